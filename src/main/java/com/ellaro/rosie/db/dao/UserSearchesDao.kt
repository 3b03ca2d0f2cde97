/*
 * Room DAO for user searches. It bulk-inserts while skipping rows whose key already exists, wipes
 * the table, and observes the three rows with the highest searchId.
 */
package com.ellaro.rosie.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ellaro.rosie.db.entity.UserSearchesEntity
import io.reactivex.Observable

@Dao
interface UserSearchesDao {

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(searchList: List<UserSearchesEntity>)

    @Query("DELETE FROM user_searches")
    fun deleteAll()

    @Query("select * from user_searches ORDER BY searchId DESC LIMIT 3")
    fun getUserSearches(): Observable<List<UserSearchesEntity>>
}
