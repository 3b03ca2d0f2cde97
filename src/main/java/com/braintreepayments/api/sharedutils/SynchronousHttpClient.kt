/*
 * Performs one blocking HTTP request on the calling thread and returns the parsed body together
 * with start and end timestamps. The method, timeouts and headers are copied from the HttpRequest
 * onto a new HttpURLConnection, and the injected socket factory is applied only when the
 * connection is HTTPS. A POST body is written before the response code is read, and the connection
 * is disconnected whether or not parsing succeeds.
 */
package com.braintreepayments.api.sharedutils

import com.braintreepayments.api.HttpResponseTiming
import java.io.IOException
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

/**
 * Internal use only. Synchronously performs http calls
 */
internal class SynchronousHttpClient(
    private val socketFactory: SSLSocketFactory,
    private val parser: HttpResponseParser
) {

    @Throws(IOException::class)
    fun request(httpRequest: HttpRequest): HttpResponse {
        // A null path fails here with IllegalArgumentException, before any connection is opened.
        requireNotNull(httpRequest.path) { "Path cannot be null" }

        val url = httpRequest.url

        // The start time is taken before the connection opens, so the timing covers connecting,
        // any POST upload and waiting for the status line.
        val startTime = System.currentTimeMillis()
        val connection = url.openConnection() as HttpURLConnection
        if (connection is HttpsURLConnection) {
            connection.sslSocketFactory = socketFactory
        }
        connection.requestMethod = httpRequest.method

        connection.readTimeout = httpRequest.readTimeout
        connection.connectTimeout = httpRequest.connectTimeout

        val headers = httpRequest.headers
        for (entry in headers) {
            connection.setRequestProperty(entry.key, entry.value)
        }

        if (httpRequest.method == "POST") {
            // This runs after the header loop, so it replaces any Content-Type header the request
            // supplied.
            connection.setRequestProperty("Content-Type", "application/json")
            connection.doOutput = true
            val outputStream = connection.outputStream
            outputStream.write(httpRequest.data)
            outputStream.flush()
            outputStream.close()
            httpRequest.dispose()
        }
        try {
            // Reading the response code blocks until the server's status line arrives.
            val responseCode = connection.responseCode

            val endTime = System.currentTimeMillis()
            return HttpResponse(
                parser.parse(responseCode, connection),
                HttpResponseTiming(startTime, endTime)
            )
        } finally {
            connection.disconnect()
        }
    }
}
