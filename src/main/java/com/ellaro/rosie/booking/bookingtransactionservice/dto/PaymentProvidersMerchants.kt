/*
 * Holds one untyped value, any, with no Gson key, defaulting to null.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

data class PaymentProvidersMerchants(
		val any: Any? = null
)
