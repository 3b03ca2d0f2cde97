/*
 * Holds one subscription group's id, name and default flag, each of them nullable.
 */
package com.ellaro.rosie.tracking.braze

data class SubscriptionGroup(
    val id: String?,
    val name: String?,
    val isDefaultGroup: Boolean?,
)
