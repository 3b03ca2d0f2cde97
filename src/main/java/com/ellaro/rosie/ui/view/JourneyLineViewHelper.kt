package com.ellaro.rosie.ui.view

/**
 * Places the intermediate stops of a journey segment on its drawn line.
 */
class JourneyLineViewHelper {

    /**
     * Each position is the stop's share (0 to 1) of the way along the line; the result is its height
     * on the view: [offset] plus that share of [lineHeight].
     */
    fun calculateIntermediateStopsHeights(positions: List<Float>?, offset: Float, lineHeight: Int, productId: Int): List<Float> =
        positions?.map { offset + it * lineHeight } ?: emptyList()
}
