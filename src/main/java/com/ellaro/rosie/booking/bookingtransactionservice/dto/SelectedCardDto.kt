/*
 * Gson-mapped selection of a card config id with its list of offer ids, both nullable.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SelectedCardDto(
    @SerializedName("configId")
    val configId:String?=null,

    @SerializedName("offerIds")
    val offerIds:ArrayList<String>?=null

)
