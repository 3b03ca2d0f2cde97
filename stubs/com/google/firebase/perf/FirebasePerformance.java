// Stand-in for Firebase Performance Monitoring's FirebasePerformance (com.google.firebase:firebase-perf, not served): traces and HTTP metrics that measure nothing and send nothing.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.HttpMetric;
import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {

    public static final class HttpMethod {
        public static final String GET = "GET";
        public static final String POST = "POST";

        private HttpMethod() { }
    }

    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public static Trace startTrace(String name) {
        Trace trace = new Trace(name);
        trace.start();
        return trace;
    }

    public Trace newTrace(String name) {
        return new Trace(name);
    }

    public HttpMetric newHttpMetric(String url, String httpMethod) {
        return new HttpMetric(url, httpMethod);
    }
}
