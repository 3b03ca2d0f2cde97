/*
 * Wraps the Room recent-search DAO so that inserts and pruning run as RxJava Completables; each
 * DAO call is deferred until the returned Completable is subscribed, and nothing runs if it never
 * is.
 */
package com.ellaro.rosie.srp.data

import com.ellaro.rosie.db.AppDatabase
import com.ellaro.rosie.db.dao.RecentSearchDao
import com.ellaro.rosie.db.entity.RecentSearchEntity
import io.reactivex.Completable
import java.util.concurrent.TimeUnit

class RecentSearchLocalRoomSource(appDatabase: AppDatabase) {
    companion object {
        // 48 hours
        val MILLISECONDS_BEFORE_DEPARTURE = TimeUnit.HOURS.toMillis(48)
        // 24 hours
        val MILLISECONDS_AFTER_DEPARTURE = TimeUnit.HOURS.toMillis(24)
    }

    private val recentSearchDao: RecentSearchDao = appDatabase.recentSearchDao()

    fun insertNewEntry(recentSearchEntity: RecentSearchEntity) = Completable.fromCallable {
        recentSearchDao.insertOrUpdate(recentSearchEntity)
    }

    /**
     * currentTime is passed straight to the DAO, which decides which searches count as old.
     */
    fun deleteOldSearches(currentTime: Long) = Completable.fromCallable {
        recentSearchDao.deleteOldSearches(currentTime)
    }
}
