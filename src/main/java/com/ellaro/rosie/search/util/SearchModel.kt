package com.ellaro.rosie.search.util

import com.ellaro.rosie.model.search.PassengersDto
import java.util.Date

/**
 * A search given by position ids, as recent searches and recommendations keep it.
 */
data class SearchModel(
    val departure: Long,
    val arrival: Long,
    val deptDate: Date,
    val returnDate: Date?,
    val passengers: PassengersDto?
)
