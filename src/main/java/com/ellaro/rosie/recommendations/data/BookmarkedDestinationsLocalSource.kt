/*
 * Keeps bookmarked destinations in the local database, keyed by position id. Save, single removal
 * and bulk removal each go straight to one DAO, which is fetched once when the class is built.
 */
package com.ellaro.rosie.recommendations.data

import com.ellaro.rosie.db.AppDatabase
import com.ellaro.rosie.db.entity.BookmarkedDestinationEntity

class BookmarkedDestinationsLocalSource(
    val appDatabase: AppDatabase
) {

    private val bookmarkedDestinationsDao = appDatabase.bookmarkedDestinationDao()

    suspend fun saveBookmark(positionId: String) {
        return bookmarkedDestinationsDao.insertOrUpdate(BookmarkedDestinationEntity(positionId))
    }

    suspend fun removeBookmark(positionId: String) {
        return bookmarkedDestinationsDao.deleteBookmark(positionId)
    }

    suspend fun removeAllBookmarks() {
        return bookmarkedDestinationsDao.deleteAllBookmarks()
    }
}
