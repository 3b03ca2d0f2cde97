package com.ellaro.rosie.profile.extension

import com.ellaro.rosie.model.UserProfileDto
import com.ellaro.rosie.tracking.analytics.model.UserSessionModel

/**
 * Maps profile fields onto tracking names: firstName becomes name, locale becomes languageCode,
 * isNewsletter becomes isContacted.
 */
fun UserProfileDto.trackingSessionModel(): UserSessionModel =
    UserSessionModel(
        id = userId,
        email = email,
        name = firstName,
        lastName = lastName,
        gender = gender,
        dateOfBirth = dateOfBirth,
        countryOfResidence = countryOfResidence,
        city = city,
        title = title,
        languageCode = locale,
        isVerified = verified,
        isContacted = isNewsletter
    )
