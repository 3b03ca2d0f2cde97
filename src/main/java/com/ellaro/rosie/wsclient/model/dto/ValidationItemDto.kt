/*
 * Pairs a pattern with a message; data class equality compares both.
 */
package com.ellaro.rosie.wsclient.model.dto

data class ValidationItemDto(var pattern: String? = null, var message: String? = null)
