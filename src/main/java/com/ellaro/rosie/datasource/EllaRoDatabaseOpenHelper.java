package com.ellaro.rosie.datasource;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The saved-journeys database: the journey_overview rows of contract.SavedJourneyOverviewContract
 * (soft-deleted through their deleted flag) and the route_cell_details rows of
 * contract.JourneyDetailsRouteContract, keyed by their journey's id.
 */
public class EllaRoDatabaseOpenHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "saved_journeys.db";
    private static final int DATABASE_VERSION = 1;

    public EllaRoDatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE journey_overview (_ID INTEGER PRIMARY KEY AUTOINCREMENT, transport_mode TEXT,"
                + " provider_name TEXT, logo_url TEXT, price_cents INTEGER, price_currency TEXT, departure_station TEXT,"
                + " departure_date TEXT, arrival_station TEXT, arrival_date TEXT, fare_name TEXT, validity TEXT,"
                + " cancellation TEXT, search_id TEXT, journey_id TEXT, passenger_num INTEGER, search_mode TEXT,"
                + " deleted INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE route_cell_details (_ID INTEGER PRIMARY KEY AUTOINCREMENT, journey_id INTEGER,"
                + " parent_cell_id INTEGER, transport_mode TEXT, departure_station TEXT, departure_date TEXT,"
                + " arrival_station TEXT, arrival_date TEXT, provider_name TEXT, vehicle_num TEXT, duration TEXT,"
                + " vehicle_id TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
