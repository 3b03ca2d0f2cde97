/*
 * Describes a stop whose text fields and coordinates default to null, while onTime and the
 * nullable gate must always be passed.
 */
package com.ellaro.rosie.db.entity

data class MainStopEmbedded(
        val label: String? = null,
        val time: String? = null,
        val platform: String? =null,
        val timeDelayed: String? = null,
        val coordinates: CoordinatesEmbedded? = null,
        val onTime: Boolean,
        val gate: String?
)
