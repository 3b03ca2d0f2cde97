/*
 * Bookmark repository scoped by BdpActivityScope. Each suspend method forwards to
 * BookmarkedDestinationsLocalSource, and bookmarks are identified by position id.
 */
package com.ellaro.rosie.bdp.data.repository

import com.ellaro.rosie.bdp.data.datasource.BookmarkedDestinationsLocalSource
import com.ellaro.rosie.bdp.di.BdpActivityScope

@BdpActivityScope
class BookmarkedDestinasionsRepository(val localDataSource: BookmarkedDestinationsLocalSource) {

    suspend fun saveBookmark(positionId: String) {
        localDataSource.saveBookmark(positionId)
    }

    suspend fun removeBookmark(positionId: String) {
        localDataSource.removeBookmark(positionId)
    }

    /**
     * Clears every bookmark at once, not just one position.
     */
    suspend fun removeAllBookmarks() {
        localDataSource.removeAllBookmarks()
    }
}
