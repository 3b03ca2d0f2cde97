/*
 * Subscription request body; defaultGroups is true unless the caller passes false.
 */
package com.ellaro.rosie.tracking.braze

data class BrazeSubscription(val user: BrazeUserSubscription, val defaultGroups: Boolean = true)
