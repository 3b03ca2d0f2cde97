/*
 * Holds the optional profile fields sent for a BrazeUserDto user, where every field may be left
 * null and optedIn defaults to false.
 */
package com.ellaro.rosie.analytics.dto

data class BrazeUserDto(
    var adjustId: String? = null,
    var email: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var dateOfBirth: String? = null,
    var country: String? = null,
    var currency: String? = null,
    var language: String? = null,
    var city: String? = null,
    var searchDomain: String? = null,
    var gender: String? = null,
    var optedIn: Boolean = false
)
