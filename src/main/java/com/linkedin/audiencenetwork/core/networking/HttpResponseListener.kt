/*
 * Receives a parsed response, or a failure message with or without a status code.
 */
package com.linkedin.audiencenetwork.core.networking

interface HttpResponseListener<T> {
    fun onSuccess(response: HttpResponse<T>)

    fun onFailure(message: String)

    fun onFailure(message: String, statusCode: Int)
}
