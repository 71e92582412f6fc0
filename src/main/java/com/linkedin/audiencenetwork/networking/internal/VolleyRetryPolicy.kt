/*
 * Retries a failed request only for selected HTTP status codes, passing retryable errors on to
 * DefaultRetryPolicy's retry with the constructor values (default 2500 ms, 4 retries, multiplier 2.0). When that
 * delegated retry throws, a warning telemetry event is reported and the same error is rethrown.
 * Errors that are not retryable are rethrown at once and produce no telemetry. VolleyHttpRequest
 * installs this policy only for requests whose shouldRetryRequest is true.
 */
package com.linkedin.audiencenetwork.networking.internal

import com.android.volley.DefaultRetryPolicy
import com.android.volley.VolleyError
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEvent
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEventSeverity
import com.linkedin.audiencenetwork.core.telemetry.TelemetryEventType
import com.linkedin.audiencenetwork.core.telemetry.TelemetryService

/**
 * Customized retry policy used in Volley http requests.
 *
 * @property initialTimeoutMs The initial timeout in milliseconds for a specific request.
 * @property maxNumRetries The number of attempts to retry a network request.
 * @property backoffMultiplier The time multiplier by which each subsequent connection timeout will be multiplied by.
 *
 * @param telemetryService Used to report telemetry events.
 */
internal class VolleyRetryPolicy(
    private var initialTimeoutMs: Int = 2500,
    private val maxNumRetries: Int = 4,
    private val backoffMultiplier: Float = 2.0f,
    private val telemetryService: TelemetryService
) : DefaultRetryPolicy(initialTimeoutMs, maxNumRetries, backoffMultiplier) {

    /**
     * Helper method to determine if a given HTTP status code requires retry operation.
     *
     * @param volleyError The volley error containing the HTTP status code to evaluate.
     * @return True if the HTTP status code requires retry operation; otherwise false. Errors without a network
     * response are not retried.
     */
    private fun shouldRetry(volleyError: VolleyError): Boolean {
        // The specific exclusions are checked before the broader ranges. For example, 413 gives
        // false, 429 misses the list and hits 400..499 to give true, 509 gives false, and 503
        // gives true. Codes such as 302 also fall to the else branch and are retried. If
        // there is no status code, the result is false.
        return volleyError.networkResponse?.statusCode?.let { statusCode ->
            when {
                // 2xx codes: Request was successful.
                statusCode in 200..299 -> {
                    false
                }

                // 304: Not modified.
                statusCode == 304 -> {
                    false
                }

                // 4xx codes for malformed requests or issues with authorization or permissions are not retried.
                statusCode in arrayOf(400, 401, 403, 404, 413) -> {
                    false
                }

                // Other 4xx codes: Retry client errors.
                statusCode in 400..499 -> {
                    true
                }

                // 509 is not retried.
                statusCode in arrayOf(509) -> {
                    false
                }

                // Any other code, such as the remaining 5xx codes: Retry.
                else -> {
                    true
                }
            }
        } ?: false
    }

    /**
     * Every path either delegates to super.retry or throws.
     */
    override fun retry(error: VolleyError) {
        if (shouldRetry(error)) {
            // Telemetry is sent only when super.retry itself throws.
            try {
                super.retry(error)
            } catch (volleyError: VolleyError) {
                // Report exception when max retry is reached.
                telemetryService.reportEvent(
                    TelemetryEvent(
                        TelemetryEventType.NETWORK_REQUEST_RETRY_LIMIT_REACHED,
                        TelemetryEventSeverity.WARNING,
                        System.currentTimeMillis(),
                        "Network request retry limit reached."
                    )
                )
                // The same caught error is rethrown, so the caller still sees it after the event
                // is reported.
                throw volleyError
            }
        } else {
            // Non-retryable errors are thrown unchanged, and no retry-limit event is reported for
            // them.
            throw error
        }
    }
}
