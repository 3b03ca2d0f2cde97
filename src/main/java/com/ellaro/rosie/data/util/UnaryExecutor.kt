package com.ellaro.rosie.data.util

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Guarantees that the passed callback would run just one time
 */
class UnaryExecutor(var runnable: () -> Unit) {
    private val done = AtomicBoolean()
    fun reset() {
        done.set(false)
    }

    /**
     * The get check is a cheap early exit; compareAndSet makes sure only one concurrent caller
     * runs the callback until reset.
     */
    fun run() {
        if (done.get()) return
        if (done.compareAndSet(false, true)) {
            runnable()
        }
    }

}
