package com.ellaro.rosie.tickets.data.mapper

/**
 * R is the GraphQL input, V the view model and D the stored model.
 */
interface BookingMapper<in R, V, D> {

    /**
     * The id defaults to an empty string when not given.
     */
    fun mapViewModelFromGraphql(it: R, id: String = ""): V

    fun mapDataModelFromViewModel(it: V): D

    fun mapViewModelFromLocalModel(it: D): V
}
