package com.ellaro.rosie.androidTest

import androidx.test.espresso.IdlingResource
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A very simple implementation of [IdlingResource]. Its data is accessed on multiple threads.
 */
class AndroidTestIdlingResource : IdlingResource {
    @Volatile
    private var mCallback: IdlingResource.ResourceCallback? = null

    /**
     * Starts idle so tests are not blocked before any work is reported.
     */
    private val mIsIdleNow = AtomicBoolean(true)

    override fun getName(): String {
        return AndroidTestIdlingResource::class.java.name
    }

    override fun isIdleNow(): Boolean {
        return mIsIdleNow.get()
    }

    /**
     * Since no callback is stored, Espresso learns of a switch to idle only by polling isIdleNow.
     */
    override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback) {
        // The callback is not kept
    }

    /**
     * Sets the new idle state.
     * @param isIdleNow false if there are pending operations, true if idle.
     */
    fun setIdleState(isIdleNow: Boolean) {
        // Atomic so the state set on a worker thread is seen by the test thread.
        mIsIdleNow.set(isIdleNow)
    }
}
