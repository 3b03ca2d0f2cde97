/*
 * Caches last-minute stations in the app database through its last-minute booking DAO and converts
 * between PositionDto and the stored CachedPositionsEntity rows. Reads map each row back to a
 * PositionDto, writes map each DTO to a row before a single cacheList call, and clearing empties
 * the DAO's cached stations; all DAO calls are suspend functions.
 */
package com.ellaro.rosie.home.lastminute

import com.ellaro.rosie.db.AppDatabase
import com.ellaro.rosie.db.entity.CachedPositionsEntity
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.model.PositionType

private const val PREF_RECENT_CACHED_LAST_MINUTE_STATIONS = "PREF_CACHED_STATIONS"

class LastMinuteLocalSource(appDatabase: AppDatabase) {

    private val lastMinuteBookingDao = appDatabase.lastMinuteBookingDao()

    suspend fun recentCachedLastMinuteStations(): List<PositionDto> {
        return lastMinuteBookingDao.getLastCachedStations().map { mapFromEntity(it) }
    }

    suspend fun hasCachedLastMinuteStations(): Boolean {
        // the DAO query yields the number of cached stations
        return lastMinuteBookingDao.isLastCachedStationsEmpty() > 0
    }

    suspend fun saveLastMinuteStations(stations: List<PositionDto>) {
        lastMinuteBookingDao.cacheList(stations.map { mapToEntity(it) })
    }

    suspend fun clearLastCachedStations() {
        lastMinuteBookingDao.clearLastCachedStations()
    }

    /**
     * The second constructor argument is always an empty string. A null stored type becomes
     * PositionType.station; a non-null one goes through valueOf, which throws
     * IllegalArgumentException for a name that matches no constant. Example: a DTO with a null
     * type is saved as null and read back as station.
     */
    private fun mapFromEntity(entity: CachedPositionsEntity): PositionDto {
        return PositionDto(
                entity.positionId,
                "",
                code = entity.code,
                countryCode = entity.countryCode,
                countryNameInUserLocale = entity.countryNameInUserLocale,
                defaultName = entity.defaultName,
                displayName = entity.displayName,
                inEurope = entity.inEurope,
                latitude = entity.latitude,
                locationPositionId = entity.locationPositionId,
                longitude = entity.longitude,
                population = entity.population,
                timeZone = entity.timeZone,
                type = if (entity.type == null) PositionType.station else PositionType.valueOf(entity.type!!)
        )
    }

    /**
     * The enum is stored by name, so renaming a PositionType constant makes older rows fail to
     * load in mapFromEntity.
     */
    private fun mapToEntity(dto: PositionDto): CachedPositionsEntity {
        return CachedPositionsEntity(
                positionId = dto.positionId,
                code = dto.code,
                countryCode = dto.countryCode,
                countryNameInUserLocale = dto.countryNameInUserLocale,
                defaultName = dto.defaultName,
                displayName = dto.displayName,
                inEurope = dto.inEurope,
                latitude = dto.latitude,
                locationPositionId = dto.locationPositionId,
                longitude = dto.longitude,
                population = dto.population,
                timeZone = dto.timeZone,
                type = dto.type?.name
        )
    }

}
