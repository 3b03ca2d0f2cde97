package com.ellaro.rosie.db.migration;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseMigrationTest {
    private SupportSQLiteOpenHelper helper;
    private SupportSQLiteDatabase db;

    @Before
    public void open() {
        helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(RuntimeEnvironment.getApplication())
                        .name(null)
                        .callback(new SupportSQLiteOpenHelper.Callback(21) {
                            @Override public void onCreate(SupportSQLiteDatabase d) {
                                d.execSQL("CREATE TABLE BookingReservationEntity (bookingCompositeKey TEXT NOT NULL PRIMARY KEY)");
                            }
                            @Override public void onUpgrade(SupportSQLiteDatabase d, int oldVersion, int newVersion) { }
                        }).build());
        db = helper.getWritableDatabase();
    }

    @After
    public void close() {
        helper.close();
    }

    @Test
    public void onwardJourneyExperimentsFollowTheirBooking() {
        new DatabaseMigration_21_22().migrate(db);
        db.execSQL("PRAGMA foreign_keys = ON");
        db.execSQL("INSERT INTO BookingReservationEntity VALUES (?)", new Object[] {"b1"});
        db.execSQL("INSERT INTO OnwardJourneyExperimentEntity VALUES (?, ?, ?)", new Object[] {"b1", "CPL-356", "on"});
        assertEquals(1, count("OnwardJourneyExperimentEntity"));

        db.execSQL("DELETE FROM BookingReservationEntity WHERE bookingCompositeKey = ?", new Object[] {"b1"});
        assertEquals(0, count("OnwardJourneyExperimentEntity"));
    }

    private int count(String table) {
        try (Cursor c = db.query("SELECT COUNT(*) FROM " + table)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
