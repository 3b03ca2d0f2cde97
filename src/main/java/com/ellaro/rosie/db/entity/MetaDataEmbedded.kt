/*
 * Groups status flags: the three checks flags are nullable and default to null, while the
 * cancellation and notification flags are required.
 */
package com.ellaro.rosie.db.entity

/**
 * Every property is a val, so a changed flag needs copy().
 */
data class MetaDataEmbedded(
        val checksStops: Boolean? = null,
        val checksDisruptions: Boolean? = null,
        val checksPlatforms: Boolean? = null,
        val serviceCancelled: Boolean,
        val ticketsCancelled: Boolean,
        val notificationsEnabled: Boolean,
        val notificationsDeleted: Boolean,
        val notificationsConfigured: Boolean
)
