/*
 * Each constant name is the exact string that parsing by name accepts, so renaming a constant
 * changes which strings resolve.
 */
package com.ellaro.rosie.model

/**
 * Kinds of positions.
 */
enum class PositionType {
    BLANK,
    position,
    location,
    station,
    airport,
    carstation,
    busstation,
    metrostation,
    port,
    tramstation,
    undergroundstation,
    transitstop,
    city_center,
    virtual_busstation,
    ferry_terminal;

    companion object {
        /** Falls back to [location] for null or unknown names. */
        fun getValue(name: String?): PositionType {
            return try {
                // valueOf is case-sensitive, so a name such as Airport or a null name throws.
                PositionType.valueOf(name!!)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                PositionType.location
            }
        }
    }
}
