package com.linkedin.audiencenetwork.core.networking

/**
 * An HTTP request to send. [shouldRetryRequest] asks for retries on failure.
 */
data class HttpRequest(
    val method: Method,
    val url: String,
    val body: Body? = null,
    val headers: Map<String, String> = emptyMap(),
    val shouldRetryRequest: Boolean = false
) {
    /** The ordinal is the HTTP client's method code, so the order must not change. */
    enum class Method { GET, POST, PUT, DELETE, HEAD, OPTIONS, TRACE, PATCH }

    /** The body's MIME type, and a block that gives its text each time it is sent. */
    data class Body(val contentType: String?, val contentBlock: (() -> String?)?)
}
