/*
 * Runnable that sets the given InterceptSpan's enabled flag back to true when it runs.
 */
package com.ellaro.rosie.profile.account

class InterceptSpanEnabler(private val span: SignInSheet.InterceptSpan) : Runnable {
    override fun run() {
        span.enabled = true
    }
}
