/*
 * Turns a user profile model into a required Snowplow user-profile context and a set of Firebase
 * user properties. In both maps, any missing field becomes an empty string.
 */
package com.ellaro.rosie.tracking.analytics.session

import com.ellaro.rosie.tracking.analytics.model.UserSessionModel

private const val USER_PROFILE_ID = "user_profile_id"

data class UserSession(val userProfile: UserSessionModel) : SnowplowContext, FirebaseSessionProperites {

    override val type = SnowplowContextType.USER_PROFILE
    override val payload: Map<String, Any> = mapOf(
        USER_PROFILE_ID to (userProfile.userId ?: "")
    )

    /**
     * Keys are Firebase user property names, and the map is filled once at construction.
     */
    override val firebaseUserProperties: Map<String, String> = mutableMapOf(
        "UserID" to (userProfile.userId ?: ""),
        "email" to (userProfile.email ?: ""),
        "Verified" to (userProfile.verified ?: ""),
        "Locale" to (userProfile.locale ?: ""),
        "DateOfBirth" to (userProfile.dateOfBirth ?: "")
    )

    companion object {
        // Builds a session from UserSessionModel.emptyModel(), run through the same empty-string
        // mapping.
        fun instanceToClear() = UserSession(UserSessionModel.emptyModel())
    }

    override val isOptional = false
}
