/*
 * Gson maps the hyphen-and-colon JSON key onto a legal Kotlin property, which stays null when the
 * key is absent.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

data class FrontendVersions(
        @SerializedName("booking-components:git-commit-id")
        val bookingComponentsGitCommitId: String?=null
)
