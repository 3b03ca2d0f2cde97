/*
 * Pairs a position with its selected flag in a station filter.
 */
package com.ellaro.rosie.srp.viewmodel

import com.ellaro.rosie.model.PositionDtoV5

data class StationsFilter(var isSelected: Boolean, var position: PositionDtoV5?)
