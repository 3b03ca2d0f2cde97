/*
 * Forwards bookmark persistence to the local source unchanged: saving one bookmark by position id,
 * or clearing every stored bookmark.
 */
package com.ellaro.rosie.bdp.data.repository

import com.ellaro.rosie.bdp.data.datasource.BookmarkedDestinationsLocalSource
import com.ellaro.rosie.bdp.di.BdpActivityScope

@BdpActivityScope
class BookmarkedDestinationsRepository(
    private val localDataSource: BookmarkedDestinationsLocalSource,
) {
    suspend fun saveBookmark(
        positionId: String,
    ) {
        localDataSource.saveBookmark(
            positionId,
        )
    }

    suspend fun removeAllBookmarks(
    ) {
        localDataSource.removeAllBookmarks()
    }
}
