/*
 * Persists saved-journey summaries in the journey_overview table and reads back the ones not
 * marked deleted. save flattens a SavedJourneyOverviewViewModel into one row, storing enums and
 * currency as their string forms and dates as ISO 8601 text, and fetchAllAvailable reverses those
 * conversions for each row with deleted = 0, filling the logo size placeholder from the caller.
 * softDelete only sets the deleted flag, so rows stay in the table but drop out of later fetches.
 */
package com.ellaro.rosie.contract;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

import com.ellaro.rosie.model.Currency;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.viewmodel.SavedJourneyOverviewViewModel;
import com.ellaro.rosie.wsclient.model.SearchMode;

import hirondelle.date4j.BetterDateTime;

import java.util.List;
import java.util.Random;

import net.tribe7.common.base.Strings;
import com.google.common.collect.Lists;

public class SavedJourneyOverviewContract {

    static Random random = new Random();


    public static abstract class SavedJourneyOverviewEntry implements BaseColumns {
    }

    public static long save(SQLiteDatabase db, SavedJourneyOverviewViewModel model) {
        ContentValues cv = new ContentValues();

        // The fetch parses transport_mode and search_mode back with valueOf, which expects the
        // enum constant name, so these strings must match those names.
        cv.put("transport_mode", model.getTransportMode().toString());
        cv.put("provider_name", model.getProviderName());
        cv.put("logo_url", model.getLogoURL());
        // The price is split into cents and a currency name; makePrice recombines them when
        // reading.
        cv.put("price_cents", model.getPrice().getCents());
        cv.put("price_currency", model.getPrice().getCurrency().toString());
        cv.put("departure_station", model.getDepartureStationName());
        cv.put("departure_date", model.getDepartureDateTime().toIso8601String());
        cv.put("arrival_station", model.getArrivalStationName());
        cv.put("arrival_date", model.getArrivalDateTime().toIso8601String());
        cv.put("arrival_station", model.getArrivalStationName());
        cv.put("arrival_date", model.getArrivalDateTime().toIso8601String());
        cv.put("search_id", model.getSearchId());
        cv.put("journey_id", model.getJourneyId());
        cv.put("passenger_num", model.getPassengerNum());

        cv.put("search_mode", model.getSearchMode().toString());
        
        // With CONFLICT_REPLACE a row clashing on a unique constraint replaces the old one instead
        // of failing; the new row id is returned, or -1 on failure.
        return db.insertWithOnConflict("journey_overview", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public static List<SavedJourneyOverviewViewModel> fetchAllAvailable(SQLiteDatabase db, final String logoSize) {
        List<SavedJourneyOverviewViewModel> list = Lists.newArrayList();
        // Rows flagged by softDelete carry deleted = 1 and are skipped; with no ORDER BY, row
        // order is whatever SQLite returns.
        Cursor c = db.rawQuery("SELECT * FROM journey_overview WHERE deleted = ?", new String[]{"0"});
        if (c.moveToFirst()) {
            do {
                // A null search_mode falls back to directtrain below instead of passing null to
                // valueOf.
                String searchModeString = c.getString(c.getColumnIndexOrThrow("search_mode"));

                // logo_url is treated as a template: a null url becomes an empty string and each
                // "{size}" is replaced by logoSize, so "/logos/{size}/a.png" with "64" becomes
                // "/logos/64/a.png".
                list.add(new SavedJourneyOverviewViewModel(
                        Long.valueOf(c.getLong(c.getColumnIndexOrThrow("_ID"))),
                        TransportMode.valueOf(c.getString(c.getColumnIndexOrThrow("transport_mode"))),
                        c.getString(c.getColumnIndexOrThrow("provider_name")),
                        Strings.nullToEmpty(c.getString(c.getColumnIndexOrThrow("logo_url"))).replace("{size}", logoSize),
                        makePrice(c.getLong(c.getColumnIndexOrThrow("price_cents")),
                                c.getString(c.getColumnIndexOrThrow("price_currency"))),
                        new BetterDateTime(c.getString(c.getColumnIndexOrThrow("departure_date"))),
                        c.getString(c.getColumnIndexOrThrow("departure_station")),
                        new BetterDateTime(c.getString(c.getColumnIndexOrThrow("arrival_date"))),
                        c.getString(c.getColumnIndexOrThrow("arrival_station")),
                        c.getString(c.getColumnIndexOrThrow("fare_name")),
                        c.getString(c.getColumnIndexOrThrow("validity")),
                        c.getString(c.getColumnIndexOrThrow("cancellation")),
                        null,
                        c.getString(c.getColumnIndexOrThrow("search_id")),
                        c.getString(c.getColumnIndexOrThrow("journey_id")),
                        c.getInt(c.getColumnIndexOrThrow("passenger_num")),
                        searchModeString != null ? SearchMode.valueOf(searchModeString) : SearchMode.directtrain
                ));
            } while (c.moveToNext());
        }
        c.close();
        return list;
    }

    /**
     * Marks the row deleted rather than removing it; journeyId here is matched against the row's
     * _ID, not the journey_id column.
     */
    public static void softDelete(SQLiteDatabase db, long journeyId) {
        ContentValues cv = new ContentValues();
        cv.put("deleted", 1);

        // Only rows whose _ID matches are updated; an id with no row changes nothing.
        db.updateWithOnConflict("journey_overview", cv,
                "_ID=?", new String[]{String.valueOf(journeyId)}, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * A stored price is never an estimate.
     */
    private static Price makePrice(Long cents, String currencyName) {
        return new Price(false, cents, Currency.fromString(currencyName));
    }

}
