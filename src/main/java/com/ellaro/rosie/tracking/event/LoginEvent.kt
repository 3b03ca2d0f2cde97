/*
 * Firebase SignIn event with an empty parameter map, whatever sign-up type and user id are
 * supplied.
 */
package com.ellaro.rosie.tracking.event

import com.ellaro.rosie.tracking.analytics.event.base.FirebaseDispatchedEvent

class LoginEvent(signUpType: SignUpType, userId: String) :
    FirebaseDispatchedEvent {
    override val firebaseEventName: String = "SignIn"
    override val firebaseEventParams: Map<String, Any> = emptyMap()
}
