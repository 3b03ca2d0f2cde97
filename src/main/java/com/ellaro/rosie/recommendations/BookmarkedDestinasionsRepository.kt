/*
 * Repository whose suspend functions pass bookmark saves, single removals and clear-all, keyed by
 * position id, straight to the local data source.
 */
package com.ellaro.rosie.recommendations

import com.ellaro.rosie.recommendations.data.BookmarkedDestinationsLocalSource

class BookmarkedDestinasionsRepository(
    private val localDataSource: BookmarkedDestinationsLocalSource
) {
    suspend fun saveBookmark(positionId: String) {
        localDataSource.saveBookmark(positionId)
    }

    suspend fun removeBookmark(positionId: String) {
        localDataSource.removeBookmark(positionId)
    }

    suspend fun removeAllBookmarks() {
        localDataSource.removeAllBookmarks()
    }
}
