/*
 * Wraps one country code under the JSON key countryCode for Gson.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

class CountryOfResidenceDto {

    @SerializedName("countryCode")
    var countryCode: String? = null

}
