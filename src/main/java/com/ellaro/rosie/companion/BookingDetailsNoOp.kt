/*
 * Holds a single zero-argument callback whose invocation does nothing.
 */
package com.ellaro.rosie.companion

internal object BookingDetailsNoOp : kotlin.jvm.functions.Function0<Unit> {

    override fun invoke(): Unit {
        // no-op
    }

}
