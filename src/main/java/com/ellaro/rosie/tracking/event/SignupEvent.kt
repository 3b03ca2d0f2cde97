/*
 * Firebase SignUp event with an empty parameter map, whatever sign-up type and user id are given.
 */
package com.ellaro.rosie.tracking.event

import com.ellaro.rosie.tracking.analytics.event.base.FirebaseDispatchedEvent

class SignupEvent(signUpType: SignUpType, userId: String) :
    FirebaseDispatchedEvent {
    override val firebaseEventName: String = "SignUp"
    override val firebaseEventParams: Map<String, Any> = emptyMap()
}
