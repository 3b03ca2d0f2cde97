/*
 * Analytics event sent through the Firebase event interface under the name experienceTabClicked,
 * with an empty parameter map.
 */
package com.ellaro.rosie.bdp.event

import com.ellaro.rosie.tracking.analytics.event.base.FirebaseDispatchedEvent

class ExperienceTabClickedEvent : FirebaseDispatchedEvent {
    override val firebaseEventName: String = "experienceTabClicked"
    override val firebaseEventParams: Map<String,Any> = mapOf()

}
