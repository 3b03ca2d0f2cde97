/*
 * Sign-in callback that delegates straight to the activity's notify-and-reset sign-in handling,
 * passing no arguments.
 */
package com.ellaro.rosie.app

internal class TopLevelActivityOnDispatcherEventSignInCallback(private val activity: TopLevelActivity) :
    () -> Unit {
    override fun invoke() {
        activity.notifyAndResetSignInCallbackWithUserAuthentication()
    }
}
