/*
 * Room entity caching position details, one row per positionId; with no tableName set, Room names
 * the table after the class.
 */
package com.ellaro.rosie.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CachedPositionsEntity(
    @PrimaryKey var positionId: Long,
    var code: String?,
    var countryCode: String?,
    var countryNameInUserLocale: String?,
    var defaultName: String?,
    var displayName: String?,
    var inEurope: Boolean,
    var latitude: Double,
    var longitude: Double,
    var population: Long,
    var locationPositionId: Long,
    var timeZone: String?,
    var type: String?
)
