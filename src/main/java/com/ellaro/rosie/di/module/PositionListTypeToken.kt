/*
 * Captures List<PositionDto> together with its element type, which erasure would otherwise lose,
 * for Gson list parsing.
 */
package com.ellaro.rosie.di.module

import com.ellaro.rosie.wsclient.model.dto.PositionDto
import com.google.gson.reflect.TypeToken

class PositionListTypeToken : TypeToken<List<PositionDto>>()
