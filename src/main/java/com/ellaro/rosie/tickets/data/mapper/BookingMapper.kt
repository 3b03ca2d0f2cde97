package com.ellaro.rosie.tickets.data.mapper

/**
 * R is the GraphQL input, D the stored model and V the view model.
 */
interface BookingMapper<in R, D, V> {

    /**
     * The id defaults to an empty string when not given.
     */
    fun mapViewModelFromGraphql(it: R, id: String = ""): V

    fun mapDataModelFromViewModel(it: V): D

    fun mapViewModelFromLocalModel(it: D): V
}
