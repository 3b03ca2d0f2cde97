/*
 * Calls runnable with the argument of the first run only, and later runs do nothing until reset
 * clears the flag.
 */
package com.ellaro.rosie.data.util

import java.util.concurrent.atomic.AtomicBoolean

class UnaryExecutorWithArgs<T>(var runnable: (T) -> Unit) {
    private val done = AtomicBoolean()
    fun reset() {
        done.set(false)
    }

    fun run(s: T) {
        if (done.get()) return
        if (done.compareAndSet(false, true)) {
            runnable(s)
        }
    }
}
