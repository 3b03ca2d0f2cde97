/*
 * Optional promotionalEmails part, read by Gson. It stays null when the key is absent.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

data class AdditionalComponents(
        @field:SerializedName("promotionalEmails")
        val promotionalEmails: PromotionalEmails? = null
)
