/*
 * Holds a Braze reply: an optional message and an optional list of subscription groups.
 */
package com.ellaro.rosie.tracking.braze

data class BrazeSubscriptionResponse(
    val message: String?,
    val subscriptionGroups: List<SubscriptionGroup>?
)
