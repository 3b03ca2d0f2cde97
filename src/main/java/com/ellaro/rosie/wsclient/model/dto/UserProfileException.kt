/*
 * Profile error details that can be thrown. The Throwable's own message stays null, so the details
 * live only in these nullable fields.
 */
package com.ellaro.rosie.wsclient.model.dto

data class UserProfileException(var error_description: String? = null,
                                var error: String? = null,
                                var error_cause: String? = null,
                                var error_reason: ErrorReason? = null,
                                var error_reason_parameter: String? = null) : Throwable()
