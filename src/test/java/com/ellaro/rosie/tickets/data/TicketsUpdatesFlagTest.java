package com.ellaro.rosie.tickets.data;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.ellaro.rosie.db.AppDatabase;
import com.ellaro.rosie.db.DatabaseModule;
import com.ellaro.rosie.db.entity.BookingReservationEntity;
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalRoomSource;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The "new updates" flag a trip-update push stores for a booking, as the bookings tab reads it back
 * from the app's database through the tickets room source.
 */
@RunWith(RobolectricTestRunner.class)
public class TicketsUpdatesFlagTest {
    private static final String KEY = "4172291_TR-11";

    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private AppDatabase db;
    private TicketsLocalRoomSource source;

    @Before
    public void open() throws Exception {
        db = new DatabaseModule().provideDatabase(RuntimeEnvironment.getApplication());
        source = new TicketsLocalRoomSource(db);
        // The flag rows belong to a stored booking.
        io.submit(() -> source.getTicketReservationDao().insert(new BookingReservationEntity(KEY, "TR-11", "4172291",
                "VALID", "12", "outbound", "2026-12-19T09:00", "2026-12-19T11:10", "anna@example.com", false, "MOBILE",
                "ROUND_TRIP", "NB8841", "nordbahn", true))).get();
    }

    @After
    public void close() {
        db.close();
        io.shutdownNow();
    }

    @Test
    public void aBookingMarkedUpdatedShowsThatUpdatesAreAvailable() throws Exception {
        io.submit(() -> source.updateNewUpdatesFor(true, KEY)).get();

        assertEquals(Boolean.TRUE, await(source.isAnyNewUpdateAvailable(), Boolean.TRUE));
    }

    @Test
    public void aFlagClearedAgainLeavesNoUpdates() throws Exception {
        io.submit(() -> source.updateNewUpdatesFor(true, KEY)).get();
        io.submit(() -> source.updateNewUpdatesFor(false, KEY)).get();

        assertEquals(Boolean.FALSE, await(source.isAnyNewUpdateAvailable(), Boolean.FALSE));
    }

    /** Observes as the tab does and lets Room's query run until the expected value comes (or times out). */
    private static <T> T await(LiveData<T> data, T expected) throws InterruptedException {
        AtomicReference<T> last = new AtomicReference<>();
        Observer<T> observer = last::set;
        data.observeForever(observer);
        for (int i = 0; i < 300 && !expected.equals(last.get()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        data.removeObserver(observer);
        return last.get();
    }
}
