/*
 * Status flags: the three check flags are nullable and default to null, while the five others must
 * be supplied.
 */
package com.ellaro.rosie.db.converter

data class MetaData(
    var checksStops: Boolean? = null,
    var checksDisruptions: Boolean? = null,
    var checksPlatforms: Boolean? = null,
    var serviceCancelled: Boolean,
    var ticketsCancelled: Boolean,
    var notificationsEnabled: Boolean,
    var notificationsDeleted: Boolean,
    var notificationsConfigured: Boolean
)
