/*
 * Checks which failures VolleyRetryPolicy retries, and that running out of retries is reported to
 * telemetry once. Two tests go through a live VolleyTestServer with shouldRetryRequest on. The
 * third calls the policy's retry directly with made-up errors and a telemetry service that
 * discards events.
 */
package com.linkedin.audiencenetwork.networking.internal

import com.android.volley.NetworkResponse
import com.android.volley.VolleyError
import com.linkedin.audiencenetwork.core.networking.HttpRequest
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEventSeverity
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEventType
import com.linkedin.audiencenetwork.core.telemetry.TelemetryService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VolleyRetryPolicyTest {
    private fun retryRequest(server: VolleyTestServer, path: String) =
        HttpRequest(HttpRequest.Method.GET, server.url(path), shouldRetryRequest = true)

    @Test
    fun serverErrorIsRetriedToTheLimitThenReported() {
        VolleyTestServer().use { server ->
            server.answer("/busy", 503, "busy".toByteArray())
            assertEquals(503, server.send(retryRequest(server, "/busy"), String::class.java).failureStatus)
            // A 503 is retried, so the server sees five hits in all before the failure reaches the
            // listener.
            assertEquals(5, server.hits)
            // Running out of retries produces exactly one warning of type
            // NETWORK_REQUEST_RETRY_LIMIT_REACHED.
            assertEquals(1, server.telemetryEvents.size)
            assertEquals(TelemetryEventType.NETWORK_REQUEST_RETRY_LIMIT_REACHED, server.telemetryEvents[0].type)
            assertEquals(TelemetryEventSeverity.WARNING, server.telemetryEvents[0].severity)
        }
    }

    @Test
    fun notFoundIsNeitherRetriedNorReported() {
        VolleyTestServer().use { server ->
            server.answer("/missing", 404, "gone".toByteArray())
            assertEquals(404, server.send(retryRequest(server, "/missing"), String::class.java).failureStatus)
            // A 404 is final: one hit and no telemetry.
            assertEquals(1, server.hits)
            assertEquals(0, server.telemetryEvents.size)
        }
    }

    @Test
    fun statusCodesDecideTheRetry() {
        val policy = VolleyRetryPolicy(telemetryService = object : TelemetryService {
            override fun reportEvent(event: com.linkedin.audiencenetwork.core.telemetry.TelemetryEvent) {}
        })
        // A null status builds an error that has no network response.
        fun error(status: Int?) =
            if (status == null) VolleyError() else VolleyError(NetworkResponse(status, ByteArray(0), false, 0, emptyList()))
        // For each of these statuses, and for an error with no response, retry throws the error
        // back, so no retry happens. 509 is among them, although 500 and 503 are retried.
        for (status in listOf(200, 299, 304, 400, 401, 403, 404, 413, 509, null)) {
            assertThrows("$status", VolleyError::class.java) { policy.retry(error(status)) }
        }
        // Each of these statuses returns from retry and counts one retry, so four calls give a
        // count of 4.
        for (status in listOf(302, 429, 500, 503)) {
            policy.retry(error(status))
        }
        assertEquals(4, policy.currentRetryCount)
    }
}
