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

// IMPORTANT: Export schema updates while adding a new migrations
@Database(
    entities = [DestinationEntity::class, RecentSearchEntity::class, LiveJourneyEntity::class,
        MTicketsEntity::class, LastMinuteBookingEntity::class, SegmentProgressEntity::class,
        OnwardJourneyEntity::class, TicketReservationsEntity::class, BookmarkedDestinationEntity::class,
        GeofencingCircleEntity::class, UserSearchEntity::class],
    version = AppConstant.DATABASE_VERSION, exportSchema = true
)
/**
 * Room looks up a converter for each field type that has no built-in column mapping, so removing a
 * class here breaks compilation of every entity field that relies on it.
 */
@TypeConverters(
    LiveJourneyConverters::class,
    GsonTypeConverter::class,
    ObjectTypeConverter::class,
    DiscountCardConverter::class,
    ArrayListTypeConverter::class,
    MyJourneyTypeConverter::class
)
/**
 * Room generates the implementation of this class and of each DAO getter. A new entity must also
 * be listed in the entities array and needs a version bump with a matching migration.
 */
abstract class AppDatabase : RoomDatabase() {
    // add the DAOs for the tables you need in the DB here
    abstract fun recentSearchDao(): RecentSearchDao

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
