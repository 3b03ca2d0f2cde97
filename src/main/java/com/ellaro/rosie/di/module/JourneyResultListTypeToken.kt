/*
 * Captures the generic List<JourneyResultDto> type so Gson can deserialize a JSON array of journey
 * results.
 */
package com.ellaro.rosie.di.module

import com.ellaro.rosie.tickets.JourneyResultDto
import com.google.gson.reflect.TypeToken

class JourneyResultListTypeToken : TypeToken<List<JourneyResultDto>>()
