/*
 * Turns a PositionDtoV5 into a PositionDto field by field; as a Converter, it can be passed
 * straight to RxJava map.
 */
package com.ellaro.rosie.tickets.data

import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.model.PositionDtoV5
import com.ellaro.rosie.model.PositionType

class PositionV5Converter : Converter<PositionDtoV5, PositionDto>() {
    override fun convert(element: PositionDtoV5) =
        PositionDto().also {
            // A null or non-numeric positionId, such as "12a", falls back to 0 instead of failing.
            it.positionId = element.positionId?.toLongOrNull() ?: 0
            it.countryCode = element.countryCode
            it.displayName = element.name
            it.type = PositionType.getValue(element.positionType)
            it.latitude = element.latitude
            it.longitude = element.longitude
            it.code = element.iataCode
            it.countryNameInUserLocale = element.countryCode
            it.inEurope = false
        }
}
