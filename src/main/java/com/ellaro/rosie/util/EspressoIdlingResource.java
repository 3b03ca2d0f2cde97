/*
 * Static access to one shared counting idling resource named GLOBAL. Each increment must be paired
 * with a decrement so the count gets back to zero, which is when the resource reports idle.
 */
package com.ellaro.rosie.util;

import android.util.Log;

public class EspressoIdlingResource {

    private static SimpleCountingIdlingResource mCountingIdlingResource =
            new SimpleCountingIdlingResource("GLOBAL");

    public static void increment() {
        // toString is called before the update, so this logs the count as it was before
        // incrementing.
        Log.d("EspressoIdlingResource", " mCountingIdlingResource increment " + mCountingIdlingResource.toString());
        mCountingIdlingResource.increment();
    }

    public static void decrement() {
        // Likewise this logs the count before the decrement takes effect.
        Log.d("EspressoIdlingResource", "Counter mCountingIdlingResource decrement " + mCountingIdlingResource.toString());
        mCountingIdlingResource.decrement();
    }
}
