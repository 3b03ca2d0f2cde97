package com.ellaro.rosie.profile.extension

import com.ellaro.rosie.model.UserProfileDto
import com.ellaro.rosie.tracking.analytics.model.UserSessionModel

/**
 * Maps the profile fields onto the tracking session model.
 */
fun UserProfileDto.trackingSessionModel(): UserSessionModel =
    UserSessionModel(
        userId = userId,
        email = getEmail(),
        firstName = firstName,
        lastName = lastName,
        gender = gender,
        dateOfBirth = dateOfBirth,
        countryOfResidence = countryOfResidence,
        city = city,
        title = title,
        locale = locale,
        verified = verified,
        isNewsletter = isNewsletter
    )
