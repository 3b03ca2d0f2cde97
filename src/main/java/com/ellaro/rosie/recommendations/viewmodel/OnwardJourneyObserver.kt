package com.ellaro.rosie.recommendations.viewmodel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to [function]; two observers are equal when they wrap the same function.
 */
internal class OnwardJourneyObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) = function(t)

    /**
     * Exposing the wrapped lambda lets equality below compare delegates rather than observer
     * wrappers.
     */
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matching by delegate lets a second wrapper around the same lambda be found and removed
     * again.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    /**
     * Derived from the same delegate as equals, so equal observers hash alike.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
