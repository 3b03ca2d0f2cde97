package com.ellaro.rosie.util;

import androidx.test.espresso.IdlingResource;
import android.util.Log;

import com.google.common.base.Preconditions;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A very simple implementation of {@link IdlingResource} that is backed behind an {@link
 * AtomicInteger}.
 */
public final class SimpleCountingIdlingResource implements IdlingResource {
    private final String mResourceName;
    private final AtomicInteger counter = new AtomicInteger(0);
    private volatile ResourceCallback resourceCallback;

    /**
     * Creates a SimpleCountingIdlingResource
     *
     * @param resourceName the resource name this resource should report to Espresso.
     */
    public SimpleCountingIdlingResource(String resourceName) {
        mResourceName = Preconditions.checkNotNull(resourceName);
    }

    @Override
    public String getName() {
        return mResourceName;
    }

    @Override
    public boolean isIdleNow() {
        return counter.get() == 0;
    }

    @Override
    public void registerIdleTransitionCallback(ResourceCallback resourceCallback) {
        // Only one callback is kept; a later registration replaces the earlier one.
        this.resourceCallback = resourceCallback;
    }

    /**
     * Increments the count of in-flight transactions to the resource being monitored.
     */
    public void increment() {
        // Atomic, so increments from any thread are counted.
        counter.getAndIncrement();
        logCounterValue();
    }

    /**
     * Decrements the count of in-flight transactions to the resource being monitored.
     *
     * <p>A counter that falls below 0 is treated as 0.
     */
    public void decrement() {
        int counterVal = counter.decrementAndGet();
        logCounterValue();
        // An unmatched decrement leaves the stored counter negative; only this local copy is
        // clamped, so the callback still fires. isIdleNow stays false until later increments bring
        // the counter back to zero.
        if (counterVal < 0) {
            counterVal = 0;
        }
        if (counterVal == 0) {
            // we're idle now. Tell espresso.
            if (null != resourceCallback) {
                resourceCallback.onTransitionToIdle();
            }
        }
    }

    private void logCounterValue() {
        Log.d("SimpleCountingIdlingR", "EspressoIdlingResource Counter:  " + counter.get());

    }

    @Override
    public String toString() {
        return "EspressoIdlingResource Counter: " + counter.get();
    }


}
