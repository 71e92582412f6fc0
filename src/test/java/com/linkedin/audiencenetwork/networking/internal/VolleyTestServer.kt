/*
 * Pairs an HTTP server on a free local port with a Volley queue that has no cache, so tests can
 * send a VolleyHttpRequest and wait for its listener. answer registers a fixed reply for each path
 * and counts every hit. send queues the request, gathers its telemetry events, and idles the main
 * looper until the listener records an Outcome or ten seconds pass. close stops the queue and the
 * server.
 */
package com.linkedin.audiencenetwork.networking.internal

import android.os.Looper
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import com.google.gson.Gson
import com.linkedin.audiencenetwork.core.networking.HttpRequest
import com.linkedin.audiencenetwork.core.networking.HttpResponse
import com.linkedin.audiencenetwork.core.networking.HttpResponseListener
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEvent
import com.linkedin.audiencenetwork.core.telemetry.TelemetryService
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import org.robolectric.Shadows.shadowOf

/** A server on 127.0.0.1 and a Volley queue that sends VolleyHttpRequests to it. */
class VolleyTestServer : AutoCloseable {
    /**
     * Port 0 lets the system pick a free port, which url reads back; the server starts at once.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }
    /**
     * With NoCache, no response is kept, so every send goes to the server and the hit counts stay
     * exact.
     */
    private val queue = RequestQueue(NoCache(), BasicNetwork(HurlStack())).apply { start() }
    val telemetryEvents = mutableListOf<TelemetryEvent>()
    /**
     * Volatile, because the server's threads increase it while the test thread reads it.
     */
    @Volatile var hits = 0

    /** What the listener got: the response, or the failure's status code (null for none). */
    class Outcome<T>(val response: HttpResponse<T>?, val failureStatus: Int?, val failed: Boolean)

    fun answer(path: String, status: Int, body: ByteArray, handler: (HttpExchange) -> Unit = {}) {
        server.createContext(path) { exchange ->
            hits++
            handler(exchange)
            // With HttpServer, a length of -1 means no body; any other value is the exact byte
            // count.
            exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
            // Closing the response body ends the exchange.
            exchange.responseBody.use { it.write(body) }
        }
    }

    fun <T : Any> send(request: HttpRequest, responseClass: Class<T>): Outcome<T> {
        var outcome: Outcome<T>? = null
        val listener = object : HttpResponseListener<T> {
            // Each callback stores its own Outcome; the two-argument failure keeps the status, and
            // the one-argument failure leaves it null.
            override fun onSuccess(response: HttpResponse<T>) { outcome = Outcome(response, null, false) }
            override fun onFailure(message: String) { outcome = Outcome(null, null, true) }
            override fun onFailure(message: String, statusCode: Int) { outcome = Outcome(null, statusCode, true) }
        }
        val telemetry = object : TelemetryService {
            override fun reportEvent(event: TelemetryEvent) { telemetryEvents.add(event) }
        }
        // Dispatchers.Unconfined runs the request's coroutine work on whichever thread resumes it,
        // without a switch.
        queue.add(VolleyHttpRequest(request, listener, responseClass, null, null, Gson(), Dispatchers.Unconfined, telemetry))
        val end = System.currentTimeMillis() + 10_000
        // Volley posts listener calls to the main looper, and Robolectric runs posted work only
        // when the looper is idled. So the loop idles it every 10 ms until an outcome arrives or
        // the deadline passes.
        while (outcome == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // If there is still no outcome after 10 seconds, the test fails here instead of hanging.
        return outcome ?: throw AssertionError("no answer from the listener")
    }

    fun url(path: String) = "http://127.0.0.1:${server.address.port}$path"

    override fun close() {
        queue.stop()
        server.stop(0)
    }
}
