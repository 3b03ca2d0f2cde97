package com.ellaro.rosie;

import androidx.test.espresso.IdlingResource;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

/*
 * A simple idling resource backed by a boolean that is thread safe. While the app is
 * busy, setIdleState(false) is called; setIdleState(true) marks it idle again and notifies the callback.
 */
public class SimpleIdlingResource implements IdlingResource {

    // Idleness is controlled with this boolean.
    private AtomicBoolean mIsIdleNow = new AtomicBoolean(true);

    // Callback notified when the resource transitions to idle.
    private volatile ResourceCallback mCallback;

    @Override
    public String getName() {
        return this.getClass().getName();
    }

    @Override
    public boolean isIdleNow() {
        return mIsIdleNow.get();
    }

    @Override
    public void registerIdleTransitionCallback(ResourceCallback callback) {
        mCallback = callback;
    }

    /**
     * Sets the new idle state, may notify the callback.
     *
     * @param isIdleNow true if idle, false otherwise.
     */
    public void setIdleState(boolean isIdleNow) {
        Log.d("SimpleIdlingResource", "isIdle = " + isIdleNow);
        // The flag is set before the callback runs, so a callback that reads isIdleNow already
        // sees the new state.
        mIsIdleNow.set(isIdleNow);
        // Only a change to idle notifies; going busy is silent, and nothing is notified before a
        // callback has been registered.
        if (isIdleNow && mCallback != null) {
            mCallback.onTransitionToIdle();
        }
    }
}
