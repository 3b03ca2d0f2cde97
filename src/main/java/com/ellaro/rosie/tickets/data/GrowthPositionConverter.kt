/*
 * Builds a fresh PositionDto from a GrowthPositionDto, copying matching fields through the generic
 * Converter base. It maps localizedName to displayName and country to countryNameInUserLocale.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.wsclient.model.dto.GrowthPositionDto
import com.ellaro.rosie.wsclient.model.dto.PositionDto

class GrowthPositionConverter :
    Converter<GrowthPositionDto, PositionDto>() {
    override fun convert(element: GrowthPositionDto): PositionDto {
        return PositionDto().apply {
            positionId = element.positionId
            countryCode = element.countryCode
            displayName = element.localizedName
            countryNameInUserLocale = element.country
            type = element.type
            latitude = element.latitude
            longitude = element.longitude
            // The growth DTO has nothing to supply for code, so the result always gets null here.
            code = null
            inEurope = element.inEurope
        }
    }

}
