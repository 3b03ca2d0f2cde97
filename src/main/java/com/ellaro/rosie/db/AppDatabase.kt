/*
 * Declares the app's Room database. The entity list registers 25 tables, and the schema version
 * comes from AppConstant.DATABASE_VERSION. With exportSchema on, Room writes a schema description
 * for each version at build time. Room's annotation processor generates a concrete subclass that
 * implements every abstract accessor below, each returning a DAO bound to this database.
 * DatabaseModule builds the instance and supplies the migrations that must lead up to this version
 * number.
 */
package com.ellaro.rosie.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.ellaro.rosie.db.converter.DiscountCardConverter
import com.ellaro.rosie.db.converter.LiveJourneyConverters
import com.ellaro.rosie.db.dao.BookmarkedDestinationDao
import com.ellaro.rosie.db.dao.GeoFencingDao
import com.ellaro.rosie.db.dao.LastMinuteBookingDao
import com.ellaro.rosie.db.dao.LiveJourneysDao
import com.ellaro.rosie.db.dao.MTicketsDao
import com.ellaro.rosie.db.dao.OnwardJourneyDao
import com.ellaro.rosie.db.dao.RecentSearchDao
import com.ellaro.rosie.db.dao.SegmentProgressDao
import com.ellaro.rosie.db.dao.TicketReservationsDao
import com.ellaro.rosie.db.dao.UserSearchesDao
import com.ellaro.rosie.db.entity.AirportTransferEntity
import com.ellaro.rosie.db.entity.AirportTransferPriceEntity
import com.ellaro.rosie.db.entity.BookingDisclaimerEntity
import com.ellaro.rosie.db.entity.BookingReservationEntity
import com.ellaro.rosie.db.entity.BookingSegmentRelationEntity
import com.ellaro.rosie.db.entity.BookmarkedDestinationEntity
import com.ellaro.rosie.db.entity.CachedPositionsEntity
import com.ellaro.rosie.db.entity.GeoFencingEntity
import com.ellaro.rosie.db.entity.GroundStationsEntity
import com.ellaro.rosie.db.entity.JourneySegmentEntity
import com.ellaro.rosie.db.entity.MTicketEntity
import com.ellaro.rosie.db.entity.MiddleStopEntity
import com.ellaro.rosie.db.entity.OnwardJourneyEntity
import com.ellaro.rosie.db.entity.OnwardJourneyExperimentEntity
import com.ellaro.rosie.db.entity.OnwardJourneyPriceEntity
import com.ellaro.rosie.db.entity.RecentSearchEntity
import com.ellaro.rosie.db.entity.SegmentProgressEntity
import com.ellaro.rosie.db.entity.SegmentsResponseEntity
import com.ellaro.rosie.db.entity.TicketEntity
import com.ellaro.rosie.db.entity.TicketFileEntity
import com.ellaro.rosie.db.entity.TicketPassengerEntity
import com.ellaro.rosie.db.entity.TicketsClassesEntity
import com.ellaro.rosie.db.entity.TicketsFaresEntity
import com.ellaro.rosie.db.entity.TicketsUpdateEntity
import com.ellaro.rosie.db.entity.UserSearchesEntity

// IMPORTANT: Export schema updates while adding a new migrations
@Database(
    entities = [SegmentsResponseEntity::class, MiddleStopEntity::class, BookingReservationEntity::class,
        JourneySegmentEntity::class, TicketPassengerEntity::class, TicketEntity::class, TicketFileEntity::class,
        BookingDisclaimerEntity::class, MTicketEntity::class, TicketsUpdateEntity::class,
        AirportTransferEntity::class, GroundStationsEntity::class, SegmentProgressEntity::class,
        GeoFencingEntity::class, AirportTransferPriceEntity::class, OnwardJourneyEntity::class,
        RecentSearchEntity::class, OnwardJourneyPriceEntity::class, BookmarkedDestinationEntity::class,
        OnwardJourneyExperimentEntity::class, BookingSegmentRelationEntity::class, UserSearchesEntity::class,
        CachedPositionsEntity::class, TicketsFaresEntity::class, TicketsClassesEntity::class],
    version = AppConstant.DATABASE_VERSION, exportSchema = true
)
/**
 * These converters apply to the whole database, so any entity or DAO field whose type they handle
 * is stored through them. Examples are SegmentsResponse read from a String, and List<String> to
 * and from a JSON array. A field type with no matching converter makes Room's code generation fail
 * at build time.
 */
@TypeConverters(
    LiveJourneyConverters::class,
    DiscountCardConverter::class
)
/**
 * Adding or removing an entity, or changing its columns, changes the schema identity hash that
 * Room checks when it opens the file. Such a change needs a new DATABASE_VERSION and a migration
 * registered in DatabaseModule. Otherwise the destructive fallback there drops the existing tables
 * and their data.
 */
abstract class AppDatabase : RoomDatabase() {
    // add the DAOs for the tables you need in the DB here
    abstract fun recentSearchDao(): RecentSearchDao

    /**
     * Each DAO accessor is implemented by generated code, and every DAO it returns shares this
     * database's connections and transactions.
     */
    abstract fun liveJourneysDao(): LiveJourneysDao

    abstract fun segmentProgressDao(): SegmentProgressDao

    abstract fun mticketsDao(): MTicketsDao

    abstract fun ticketReservationsDao(): TicketReservationsDao

    abstract fun lastMinuteBookingDao(): LastMinuteBookingDao

    abstract fun onwardJourneyDao(): OnwardJourneyDao

    abstract fun bookmarkedDestinationDao(): BookmarkedDestinationDao

    abstract fun userSearchesDao(): UserSearchesDao

    abstract fun geoFencingDao(): GeoFencingDao
}
