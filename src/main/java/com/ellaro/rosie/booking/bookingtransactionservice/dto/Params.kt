/*
 * Holds one untyped value, any, which defaults to null.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

data class Params(
		val any: Any? = null
)
