/*
 * Keeps bookmarked destinations in the local database, storing each one by its position id alone.
 * Saving goes through the DAO's insertOrUpdate, and removal clears every bookmark at once.
 */
package com.ellaro.rosie.bdp.data.datasource

import com.ellaro.rosie.db.AppDatabase
import com.ellaro.rosie.db.entity.BookmarkedDestinationEntity

class BookmarkedDestinationsLocalSource(val appDatabase: AppDatabase) {
    private val bookmarkedDestinationsDao = appDatabase.bookmarkedDestinationDao()

    suspend fun saveBookmark(positionId: String) {
        bookmarkedDestinationsDao.insertOrUpdate(BookmarkedDestinationEntity(positionId))
    }

    suspend fun removeAllBookmarks() {
        bookmarkedDestinationsDao.deleteAllBookmarks()
    }

}
