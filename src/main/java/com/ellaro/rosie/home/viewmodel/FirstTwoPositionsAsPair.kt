/*
 * Pairs the first two positions of a list; a list shorter than two throws.
 */
package com.ellaro.rosie.home.viewmodel

import com.ellaro.rosie.model.PositionDto

object FirstTwoPositionsAsPair : (List<PositionDto>) -> Pair<PositionDto, PositionDto> {
    override fun invoke(it: List<PositionDto>): Pair<PositionDto, PositionDto> {
        return Pair(it[0], it[1])
    }
}
