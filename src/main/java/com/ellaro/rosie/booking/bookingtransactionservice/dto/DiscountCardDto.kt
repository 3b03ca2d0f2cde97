/*
 * Holds one configId string for Gson; it stays null when unset.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

class DiscountCardDto {

    @SerializedName("configId")
    var configId: String? = null

}
