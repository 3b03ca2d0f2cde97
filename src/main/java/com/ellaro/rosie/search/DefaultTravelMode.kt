/*
 * Holds four travel-mode strings, spelled like QueryMode's first four entries.
 */
package com.ellaro.rosie.search

object DefaultTravelMode {
    const val FLIGHT = "flight"
    const val TRAIN = "train"
    const val BUS = "bus"
    const val FERRY = "ferry"
}
