/*
 * Declares storage for live journey records keyed by booking id. It has a replace-on-conflict
 * write, a delete that reports how many rows it removed, and a read of one record. Every booking
 * id match uses SQL LIKE.
 */
package com.ellaro.rosie.model.live_journeys;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ellaro.rosie.model.live_journeys.entities.v2.LiveJourneyDao;

import io.reactivex.Single;

@Dao
public interface LiveJourneysDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(LiveJourneyDao liveJourneyDao);

    @Query("DELETE FROM LiveJourneyDao WHERE bookingID LIKE :uniqueId")
    int deleteLiveJourney(String uniqueId);

    @Query("SELECT * FROM LiveJourneyDao WHERE bookingID LIKE :uniqueId")
    Single<LiveJourneyDao> getLiveJourneyV2(String uniqueId);
}
