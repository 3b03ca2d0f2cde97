/*
 * Abstract base that makes each subclass supply a nullable label and coordinates, as MiddleStop
 * does.
 */
package com.ellaro.rosie.db.converter

abstract class Stop {
    abstract var label: String?
    abstract var coordinates: Coordinates?
}
