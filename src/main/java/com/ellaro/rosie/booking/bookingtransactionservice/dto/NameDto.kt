/*
 * Gson-mapped name record; each field is nullable and stays null when its JSON key is absent.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

import com.google.gson.annotations.SerializedName

data class NameDto(

		@SerializedName("configId")
	val configId: String? = null,

		@SerializedName("titleKey")
	val titleKey: String? = null,

		@SerializedName("first")
	val first: String? = null,

		@SerializedName("last")
	val last: String? = null
)
