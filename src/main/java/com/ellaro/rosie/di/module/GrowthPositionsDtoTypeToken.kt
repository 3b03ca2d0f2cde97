/*
 * Gives Gson the GrowthPositionsDto type for parsing the whitelist sample JSON.
 */
package com.ellaro.rosie.di.module

import com.ellaro.rosie.wsclient.model.dto.GrowthPositionsDto
import com.google.gson.reflect.TypeToken

class GrowthPositionsDtoTypeToken : TypeToken<GrowthPositionsDto>()
