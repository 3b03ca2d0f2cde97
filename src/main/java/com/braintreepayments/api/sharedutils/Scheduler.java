/*
 * Contract for running tasks either on the main thread or off it.
 */
package com.braintreepayments.api.sharedutils;

public interface Scheduler {
    void runOnMain(Runnable task);
    void runOnBackground(Runnable task);
}
