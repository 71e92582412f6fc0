/*
 * Drives VolleyHttpRequest against a local VolleyTestServer. It checks how the response body is
 * parsed by the requested class, what a POST sends, and which failures reach the listener. Each
 * test first registers paths with fixed answers, then sends requests and reads the Outcome that
 * the listener recorded.
 */
package com.linkedin.audiencenetwork.networking.internal

import com.linkedin.audiencenetwork.core.data.DataModel
import com.linkedin.audiencenetwork.core.networking.HttpRequest
import com.linkedin.audiencenetwork.core.networking.HttpRequest.Method
import java.io.InputStream
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VolleyHttpRequestTest {
    /**
     * Marked as DataModel so that a body can be parsed into it with Gson.
     */
    data class Player(val name: String, val level: Int) : DataModel

    private val server = VolleyTestServer()

    /**
     * Stops the server and queue after each test, so their port and threads do not carry over.
     */
    @After
    fun close() = server.close()

    private fun get(path: String) = HttpRequest(Method.GET, server.url(path))

    @Test
    fun bodyIsParsedAsTheResponseClass() {
        server.answer("/text", 200, "hello".toByteArray())
        server.answer("/json", 200, """{"level":3}""".toByteArray())
        server.answer("/empty", 200, ByteArray(0))
        server.answer("/player", 200, """{"name":"ann","level":7}""".toByteArray())
        server.answer("/bytes", 200, byteArrayOf(1, 2, 3))

        // Asked for as String, the body comes back as its text.
        val text = server.send(get("/text"), String::class.java).response!!
        assertEquals(200, text.statusCode)
        assertEquals("hello", text.data)
        assertEquals(3, server.send(get("/json"), JSONObject::class.java).response!!.data!!.getInt("level"))
        // An empty body parsed as JSONObject gives null data, not a failure.
        assertNull(server.send(get("/empty"), JSONObject::class.java).response!!.data)
        assertEquals(Player("ann", 7), server.send(get("/player"), Player::class.java).response!!.data)
        assertArrayEquals(byteArrayOf(1, 2, 3), server.send(get("/bytes"), ByteArray::class.java).response!!.data)
        // The same three bytes can also be read back through an InputStream.
        assertArrayEquals(byteArrayOf(1, 2, 3), server.send(get("/bytes"), InputStream::class.java).response!!.data!!.readBytes())
    }

    @Test
    fun postSendsBodyContentTypeAndHeaders() {
        var received = ""
        // The handler runs before the answer is sent, so received is filled before the listener is
        // called.
        server.answer("/post", 201, ByteArray(0)) { exchange ->
            received = exchange.requestMethod + " " + exchange.requestHeaders.getFirst("Content-Type") + " " +
                exchange.requestHeaders.getFirst("X-Game") + " " + exchange.requestBody.readBytes().decodeToString()
        }
        // The body block supplies the JSON text when the request is sent.
        val body = HttpRequest.Body("application/json") { """{"a":1}""" }
        val response = server.send(HttpRequest(Method.POST, server.url("/post"), body, mapOf("X-Game" to "1")), String::class.java)
        assertEquals(201, response.response!!.statusCode)
        // The method, content type, extra header and body all reach the server.
        assertEquals("""POST application/json 1 {"a":1}""", received)
    }

    @Test
    fun errorsReachOnFailure() {
        server.answer("/missing", 404, "gone".toByteArray())
        server.answer("/bad-json", 200, "not json".toByteArray())
        // A 404 reaches onFailure together with its status code.
        assertEquals(404, server.send(get("/missing"), String::class.java).failureStatus)
        val unparsable = server.send(get("/bad-json"), JSONObject::class.java)
        assertTrue(unparsable.failed)
        // JSON that cannot be parsed fails through the message-only onFailure, so no status is
        // recorded.
        assertNull(unparsable.failureStatus)
    }
}
