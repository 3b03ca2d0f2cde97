/*
 * Room DAO for the bookmarked_destination table. It saves a bookmark, replacing any row with the
 * same primary key, and deletes either one bookmark by positionId or all of them.
 */
package com.ellaro.rosie.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ellaro.rosie.db.entity.BookmarkedDestinationEntity

@Dao
interface BookmarkedDestinationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOrUpdate(bookmarkedDestinationEntity: BookmarkedDestinationEntity)

    @Query("delete from bookmarked_destination where positionId = :positionId")
    fun deleteBookmark(positionId: String)

    @Query("DELETE FROM bookmarked_destination")
    fun deleteAllBookmarks()
}
