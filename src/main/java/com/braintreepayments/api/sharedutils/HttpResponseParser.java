/*
 * Contract for turning a status code and an open connection into a body string.
 */
package com.braintreepayments.api.sharedutils;

import java.net.HttpURLConnection;

public interface HttpResponseParser {
    String parse(int responseCode, HttpURLConnection connection) throws Exception;
}
