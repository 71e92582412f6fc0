/*
 * A status code, optional headers and the body parsed into T, possibly null.
 */
package com.linkedin.audiencenetwork.core.networking

data class HttpResponse<T>(val statusCode: Int, val headers: Map<String, String>?, val data: T?)
