/*
 * Declares the stored cancellation rule rows. It has one write that replaces a row on a key
 * conflict, and one read that filters rows by locale and provider using SQL LIKE patterns.
 */
package com.ellaro.rosie.model.live_journeys;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ellaro.rosie.model.live_journeys.entities.CancelledTicketResponse;

import io.reactivex.Single;

import java.util.List;

@Dao
public interface CancellationRulesDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertOrUpdate(CancelledTicketResponse cancelledTicketResponse);

    @Query("SELECT * FROM CancelledTicketResponse WHERE locale LIKE :locale AND provider LIKE :provider")
    Single<List<CancelledTicketResponse>> getAll(String locale, String provider);
}
