/*
 * Event model for user profile events, carrying the profile, user context, action and screen
 * names, property and user id.
 */
package com.ellaro.rosie.tracking.model

import com.ellaro.rosie.wsclient.model.dto.UserProfileDto
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson

import java.util.Locale

/**
 * gAString is a private constructor property, so only code inside the class can read it.
 */
class UserProfileModel(uuid: String,
                       locale: Locale,
                       val userProfileDto: UserProfileDto?,
                       val userContext: SelfDescribingJson?,
                       val actionName: String?,
                       val screenName: String?,
                       val property: String?,
                       val userId: String?,
                       private val gAString: Int): TrackingEventsBaseModel(uuid, locale)
