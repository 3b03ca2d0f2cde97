package com.ellaro.rosie.tracking.braze

/**
 * The user a subscription request is for, known to the service by e-mail.
 */
data class BrazeUserSubscription(val email: String)
