/*
 * Concatenates two position lists into a new list, with the first list's items first.
 */
package com.ellaro.rosie.home.viewmodel

import com.ellaro.rosie.model.PositionDto

object PositionListConcat : (List<PositionDto>, List<PositionDto>) -> List<PositionDto> {
    override fun invoke(positionDto: List<PositionDto>, positionDto2: List<PositionDto>): List<PositionDto> {
        return positionDto + positionDto2
    }
}
