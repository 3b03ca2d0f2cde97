/*
 * Carries one set of journey filter choices: an optional ordering, departure and arrival time
 * bounds, a price cap, change-count flags, station, airport, port and provider lists, and a ferry
 * flag. Equality and hashing are hand-written over the constructor values, so two instances
 * holding the same choices compare equal and hash alike.
 */
package com.ellaro.rosie.model.internal

import com.ellaro.rosie.model.OrderingContainer

class FilteringDto(
    val orderingContainer: OrderingContainer?,
    val fromDepartureTime: Int,
    val toDepartureTime: Int,
    val fromArrivalTime: Int,
    val toArrivalTime: Int,
    val maxPrice: Int,
    val isDirect: Boolean,
    val isOneChange: Boolean,
    val isMoreChanges: Boolean,
    val trainStations: List<String>,
    val busStations: List<String>,
    val airports: List<String>,
    val ports: List<String>,
    val providers: List<String>?,
    val onlyVehicleFerries: Boolean
) {
    /**
     * Mutable and left out of equals, hashCode and toString, so setting it never changes equality
     * or hash; it starts false.
     */
    var isChangeFilterActive: Boolean = false

    /**
     * Lists compare element by element in order, so the same stations in another order make
     * instances unequal; a null providers list only equals another null.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is FilteringDto && orderingContainer == other.orderingContainer &&
                fromDepartureTime == other.fromDepartureTime && toDepartureTime == other.toDepartureTime &&
                fromArrivalTime == other.fromArrivalTime && toArrivalTime == other.toArrivalTime &&
                maxPrice == other.maxPrice && isDirect == other.isDirect && isOneChange == other.isOneChange &&
                isMoreChanges == other.isMoreChanges && trainStations == other.trainStations &&
                busStations == other.busStations && airports == other.airports && ports == other.ports &&
                providers == other.providers && onlyVehicleFerries == other.onlyVehicleFerries

    override fun hashCode(): Int {
        // Folds each value in with multiplier 31; a null container or providers list counts as 0
        // and each true flag as 1.
        var result = orderingContainer?.hashCode() ?: 0
        result = 31 * result + fromDepartureTime
        result = 31 * result + toDepartureTime
        result = 31 * result + fromArrivalTime
        result = 31 * result + toArrivalTime
        result = 31 * result + maxPrice
        result = 31 * result + (if (isDirect) 1 else 0)
        result = 31 * result + (if (isOneChange) 1 else 0)
        result = 31 * result + (if (isMoreChanges) 1 else 0)
        result = 31 * result + trainStations.hashCode()
        result = 31 * result + busStations.hashCode()
        result = 31 * result + airports.hashCode()
        result = 31 * result + ports.hashCode()
        result = 31 * result + (providers?.hashCode() ?: 0)
        result = 31 * result + (if (onlyVehicleFerries) 1 else 0)
        return result
    }

    /**
     * Prints every constructor value, but not isChangeFilterActive.
     */
    override fun toString(): String {
        return "FilteringDto(orderingContainer=$orderingContainer, fromDepartureTime=$fromDepartureTime, toDepartureTime=$toDepartureTime, fromArrivalTime=$fromArrivalTime, toArrivalTime=$toArrivalTime, maxPrice=$maxPrice, isDirect=$isDirect, isOneChange=$isOneChange, isMoreChanges=$isMoreChanges, trainStations=$trainStations, busStations=$busStations, airports=$airports, ports=$ports, providers=$providers, onlyVehicleFerries=$onlyVehicleFerries)"
    }


}
