/*
 * Adapts an HttpRequest into Volley's Request base type: the body, content type and headers are read from
 * the HttpRequest, the raw response bytes are turned into T by a dispatch on responseClass, and
 * results or errors are handed to the HttpResponseListener. Parsing runs in parseNetworkResponse,
 * which wraps the value with Response.success, or with Response.error on failure. deliverResponse and deliverError
 * then each launch a coroutine on ioCoroutineContext to call the listener. A VolleyRetryPolicy is
 * installed only when the request asks for retries.
 */
package com.linkedin.audiencenetwork.networking.internal

import com.android.volley.NetworkResponse
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.HttpHeaderParser
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.data.DataModel
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.logging.Logger
import com.linkedin.audiencenetwork.core.networking.HttpRequest
import com.linkedin.audiencenetwork.core.networking.HttpResponse
import com.linkedin.audiencenetwork.core.networking.HttpResponseListener
import com.linkedin.audiencenetwork.core.telemetry.TelemetryService
import java.io.ByteArrayInputStream
import java.nio.charset.Charset
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * An HTTP request using a Volley client that can be used to communicate with the server.
 *
 * @param T The structure of the data to parse. Special cases are supported for [ByteArrayInputStream], [ByteArray],
 * [JSONObject], and [String].
 */
class VolleyHttpRequest<T : Any>(
    private val request: HttpRequest,
    private val listener: HttpResponseListener<T>,
    private val responseClass: Class<T>,
    private val liUncaughtExceptionHandler: LiUncaughtExceptionHandler?,
    private val logger: Logger?,
    private val gson: Gson,
    @CoroutineContextType("IO_COROUTINE_CONTEXT") private val ioCoroutineContext: CoroutineContext,
    telemetryService: TelemetryService
) : Request<HttpResponse<T>>(request.method.ordinal, request.url, { }) {
    // The error listener passed above is empty; errors are delivered through deliverError().

    init {
        // When shouldRetryRequest is false, this class applies none of these three settings.
        if (request.shouldRetryRequest) {
            // Set our custom retry policy.
            setRetryPolicy(VolleyRetryPolicy(telemetryService = telemetryService))

            // Retry connection errors.
            @Suppress("DEPRECATION")
            setShouldRetryConnectionErrors(true)

            // Retry server errors.
            @Suppress("DEPRECATION")
            setShouldRetryServerErrors(true)
        }
    }

    /**
     * Delivers the error to the listener on the IO coroutine context.
     */
    override fun deliverError(error: VolleyError?) {
        // Each call builds a new scope from ioCoroutineContext and returns at once, so the
        // listener runs later in that context, not on the calling thread.
        CoroutineScope(ioCoroutineContext).launch {
            // A null error reaches no listener at all.
            error?.let { volleyError ->
                val statusCode = volleyError.networkResponse?.statusCode
                // The full stack trace text is sent, not just the exception message.
                val errorMessage = volleyError.stackTraceToString()
                // The two-argument onFailure is used only when the status code is non-null;
                // otherwise the one-argument form is called.
                statusCode?.let { listener.onFailure(errorMessage, it) } ?: listener.onFailure(errorMessage)
            }
        }
    }

    /**
     * Delivers the response to the listener on the IO coroutine context.
     */
    protected override fun deliverResponse(response: HttpResponse<T>) {
        CoroutineScope(ioCoroutineContext).launch {
            listener.onSuccess(response)
        }
    }

    /**
     * @return the byte array conversion of the body of the [HttpRequest], or [ByteArray]() if none is set.
     */
    override fun getBody(): ByteArray {
        // The contentBlock lambda runs again on every getBody call and is encoded with the
        // platform default charset. A missing body, a missing contentBlock or a null result from
        // the lambda all give an empty array.
        return request.body?.contentBlock?.let { body ->
            body.invoke()?.toByteArray(Charset.defaultCharset())
        } ?: ByteArray(0)
    }

    /**
     * @return the MIME type of the body data associated with the [HttpRequest].
     */
    override fun getBodyContentType(): String {
        // The base class value is used only when there is no body or its contentType is null.
        return request.body?.contentType ?: super.getBodyContentType()
    }

    /**
     * @return the headers of the [HttpRequest].
     */
    override fun getHeaders(): Map<String, String> {
        // The request's headers are returned as they are; nothing is added here.
        return request.headers
    }

    /**
     * Parses a network response and returns a Volley data structure corresponding to the type of the provided response.
     * The parsed response is returned as a generic type to the provided [responseClass]. If parsing fails, an error
     * is returned.
     */
    override fun parseNetworkResponse(response: NetworkResponse?): Response<HttpResponse<T>> {
        // There are three outcomes: Response.success for parsed data, Response.error wrapping the
        // exception if parsing throws, and Response.error wrapping the null response when response is null. The elvis only
        // triggers in that last case, because both try and catch otherwise yield non-null values.
        return try {
            response?.let { nonNullResponse ->
                logger?.debug("VolleyHttpRequest", { "parseNetworkResponse() called; response: ${nonNullResponse.data}" })
                // The parsed data can be null, for example when the body is empty and T is
                // JSONObject.
                val parsedData = parseNetworkResponse(nonNullResponse, responseClass)
                Response.success(
                    HttpResponse(nonNullResponse.statusCode, nonNullResponse.headers, parsedData),
                    HttpHeaderParser.parseCacheHeaders(nonNullResponse)
                )
            }
        } catch (parseException: Exception) {
            // Report the exception to the handler in any cases that we fail to parse the response.
            liUncaughtExceptionHandler?.reportNonFatalAndThrowInDebug(
                "VolleyHttpRequest",
                exception = parseException
            )
            // A parse failure becomes an error result instead of escaping, so it later reaches
            // deliverError.
            Response.error(ParseError(parseException))
        } ?: Response.error(ParseError(response))
    }

    /**
     * Parses the data of a network response as the provided [responseClass].
     */
    private fun parseNetworkResponse(response: NetworkResponse, responseClass: Class<T>): T? {
        // The order of the branches matters, because isInstance also matches supertypes. For
        // example, responseClass Any::class.java passes isInstance(""), so the caller gets a
        // String and the JSONObject branch is never reached.
        @Suppress("UNCHECKED_CAST")
        return when {
            responseClass.isInstance("") -> {
                logger?.debug("VolleyHttpRequest", { "Parsing response as String" })
                String(response.data, Charsets.UTF_8) as T
            }
            responseClass.isInstance(JSONObject()) -> {
                logger?.debug("VolleyHttpRequest", { "Parsing response as JSONObject" })
                val jsonObject = String(response.data, Charsets.UTF_8).let {
                    // An empty body gives null instead of calling JSONObject(""), which would
                    // throw. Non-empty text that is not valid JSON still throws, and the caller
                    // turns that into an error result.
                    if (it.isNotEmpty()) {
                        JSONObject(it)
                    } else {
                        null
                    }
                }
                jsonObject as T?
            }
            // isAssignableFrom lets any DataModel subtype match. Exceptions from the gson calls go
            // to the catch in the caller.
            DataModel::class.java.isAssignableFrom(responseClass) -> {
                logger?.debug("VolleyHttpRequest", { "Parsing response as ${responseClass.simpleName}} data model" })
                val respJson = gson.fromJson(String(response.data, Charsets.UTF_8), JsonElement::class.java)
                gson.fromJson(respJson, responseClass)
            }
            ByteArray::class.java.isAssignableFrom(responseClass) -> {
                logger?.debug("VolleyHttpRequest", { "Parsing response as ByteArray" })
                response.data as? T
            }
            else -> {
                // Every class not matched above ends here, so the result is a stream over the
                // bytes whatever responseClass is.
                logger?.debug("VolleyHttpRequest", { "Parsing response as ByteArrayInputStream" })
                response.data.inputStream() as T
            }
        }
    }
}
