/*
 * Base type giving stops a nullable label and nullable coordinates.
 */
package com.ellaro.rosie.companion.v2.dto

abstract class Stop{
    abstract var label: String?
    abstract var coordinates: Coordinates?
}
