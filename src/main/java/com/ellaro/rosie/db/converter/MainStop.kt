/*
 * A Stop with times, platform, gate and coordinates; only onTime and gate have no defaults.
 */
package com.ellaro.rosie.db.converter

data class MainStop(
    override var label: String? = null,
    var time: String? = null,
    var platform: String? = null,
    var timeDelayed: String? = null,
    override var coordinates: Coordinates? = null,
    var onTime: Boolean,
    val gate: String?
) : Stop()
