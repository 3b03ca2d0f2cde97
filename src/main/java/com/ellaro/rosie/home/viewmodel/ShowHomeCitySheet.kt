/*
 * View event carrying the departure position that matched the user's home city.
 */
package com.ellaro.rosie.home.viewmodel

import com.ellaro.rosie.model.PositionDto

data class ShowHomeCitySheet(val positionDto: PositionDto) : ViewEvent()
