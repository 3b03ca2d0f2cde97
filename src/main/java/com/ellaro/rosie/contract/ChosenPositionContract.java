/*
 * Records chosen position ids in the chosen_position_new table and reads back the most recent
 * distinct ones. save writes one row per call with replace on conflict, while the fetch wraps its
 * query in an Observable, so the query runs each time it is subscribed rather than when the method
 * is called.
 */
package com.ellaro.rosie.contract;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import com.google.common.collect.Lists;

import rx.Observable;
import rx.Subscriber;

public final class ChosenPositionContract {

    public static abstract class ChosenPositionEntry  {
    }

    public static Long save(SQLiteDatabase db, long positionID) {
        ContentValues cv = new ContentValues();
        cv.put("position_id", positionID);
        // Returns the new row id, or -1 if SQLite reports a failed insert.
        return db.insertWithOnConflict("chosen_position_new", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static Observable<List<Long>> ftechAllMostRecentFirst(final SQLiteDatabase db) {
        return Observable.create(new Observable.OnSubscribe<List<Long>>() {
            @Override
            public void call(Subscriber<? super List<Long>> subscriber) {
                final List<Long> positionIds = Lists.newArrayList();

                // DISTINCT with descending _ID and LIMIT 3 yields up to three ids; an empty table
                // leaves the list empty.
                Cursor c = db.rawQuery("SELECT DISTINCT position_id FROM chosen_position_new ORDER BY _ID DESC LIMIT 3",
                        null);
                if (c.moveToFirst()) {
                    do {
                        positionIds.add(c.getLong(0));
                    } while (c.moveToNext());
                }
                c.close();

                // Emits one list, possibly empty, and then completes.
                subscriber.onNext(positionIds);
                subscriber.onCompleted();
            }
        });
    }
}
