// Stand-in for Firebase Performance Monitoring's HttpMetric (com.google.firebase:firebase-perf, not served): a request metric that keeps its attributes and sends nothing.
package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

public class HttpMetric {
    private final String url;
    private final String httpMethod;
    private final Map<String, String> attributes = new HashMap<>();
    private int responseCode;

    public HttpMetric(String url, String httpMethod) {
        this.url = url;
        this.httpMethod = httpMethod;
    }

    public void start() { }

    public void stop() { }

    public void setHttpResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }
}
