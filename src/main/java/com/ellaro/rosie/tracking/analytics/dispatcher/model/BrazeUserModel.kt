/*
 * Mutable holder of user profile fields; every field is nullable and defaults to null, except
 * optedIn, which defaults to false.
 */
package com.ellaro.rosie.tracking.analytics.dispatcher.model

import java.util.Locale

data class BrazeUserModel(
    var adjustId: String? = null,
    var email: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var dateOfBirth: String? = null,
    var currency: String? = null,
    var country: String? = null,
    var homeCity: String? = null,
    var gender: String? = null,
    var searchDomain: String? = null,
    var optedIn: Boolean = false,
    var locale: Locale? = null,
    var appInboxVersion: String? = null
)
