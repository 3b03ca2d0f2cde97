/*
 * Lists named sort-default choices, each carrying a lowercase string key.
 */
package com.ellaro.rosie.model

enum class SortDefaultingEntries(val value: String) {
    RECOMMENDED("recommended"),
    DEPARTURE_TIME("departure_time"),
    DEFAULT("default")
}
