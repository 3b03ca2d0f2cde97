/*
 * Room database declaring two DAOs, one for cancellation rules and one for live journeys, for
 * callers to obtain.
 */
package com.ellaro.db;

import androidx.room.RoomDatabase;

import com.ellaro.rosie.model.live_journeys.CancellationRulesDao;
import com.ellaro.rosie.model.live_journeys.LiveJourneysDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract CancellationRulesDao cancellationRulesDao();
    public abstract LiveJourneysDao liveJourneysDao();
}
