/*
 * Turns an HttpURLConnection response into a body string or a typed exception. parse first reads
 * the body through parseBody, which reads the input stream for 200, 201 and 202 and the error
 * stream for other codes. It then maps the status code either to returning that body or to
 * throwing an exception that carries it. readStream does the byte copying, unwraps gzip when the
 * Content-Encoding header asks for it, and closes the stream it read.
 */
package com.braintreepayments.api.sharedutils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

public class BaseHttpResponseParser implements HttpResponseParser {

    @Override
    public String parse(int statusCode, HttpURLConnection connection) throws Exception {
        // The body is read before the switch so each exception below can carry the server's text;
        // for 429 it is null.
        String body = parseBody(statusCode, connection);

        switch (statusCode) {
            case HttpURLConnection.HTTP_ACCEPTED:
            case HttpURLConnection.HTTP_CREATED:
            case HttpURLConnection.HTTP_OK:
                return body;
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                throw new AuthenticationException(body);
            case HttpURLConnection.HTTP_FORBIDDEN:
                throw new AuthorizationException(body);
            case HttpURLConnection.HTTP_BAD_REQUEST:
            // Both 400 and 422 surface as UnprocessableEntityException.
            case 422:
                throw new UnprocessableEntityException(body);
            case 426:
                throw new UpgradeRequiredException(body);
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                throw new ServerException(body);
            case 503:
                throw new ServiceUnavailableException(body);
            case 429:
                throw new RateLimitException("You are being rate-limited. Please try again in a few minutes.");
        }

        // Any code not listed, such as 404 or 302, ends here with its error-stream body.
        throw new UnexpectedException(body);
    }

    public final String parseBody(int statusCode, HttpURLConnection connection) throws IOException {
        // Only an exact, case-sensitive "gzip" value turns on decompression; a missing header
        // gives null and plain reading.
        boolean isGzip = "gzip".equals(connection.getContentEncoding());

        String body = null;
        switch (statusCode) {
            case HttpURLConnection.HTTP_ACCEPTED:
            case HttpURLConnection.HTTP_CREATED:
            case HttpURLConnection.HTTP_OK:
                body = readStream(connection.getInputStream(), isGzip);
                break;
            default:
                body = readStream(connection.getErrorStream(), isGzip);
                break;
            case 429:
                // 429 responses have special handling in parse; the error stream is not read.
                body = null;
                break;
        }
        return body;
    }

    public final String readStream(InputStream inputStream, boolean isGzip) throws IOException {
        if (inputStream == null) {
            return null;
        }

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        try {
            if (isGzip) {
                inputStream = new GZIPInputStream(inputStream);
            }

            byte[] buffer = new byte[1024];
            int read;

            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }

            // Bytes are decoded as UTF-8 whatever charset the response declares.
            return new String(outputStream.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
