/*
 * Wraps one untyped value, and with no annotation its JSON key is the property name any.
 */
package com.ellaro.rosie.booking.bookingtransactionservice.dto

data class Data(
    val any: Any? = null
)
