// Stand-in for Firebase Performance Monitoring's Trace (com.google.firebase:firebase-perf, not served): a named trace that is only started and stopped.
package com.google.firebase.perf.metrics;

public class Trace {
    private final String name;

    public Trace(String name) {
        this.name = name;
    }

    public void start() { }

    public void stop() { }
}
