/*
 * Optional longitude and latitude pair, both null by default.
 */
package com.ellaro.rosie.db.converter

data class Coordinates(var lon: Double? = null, var lat: Double? = null)
