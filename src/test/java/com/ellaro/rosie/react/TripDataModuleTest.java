package com.ellaro.rosie.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import com.ellaro.rosie.db.AppDatabase;
import com.ellaro.rosie.db.DatabaseModule;
import com.ellaro.rosie.db.dao.TicketReservationsDao;
import com.ellaro.rosie.db.entity.BookingReservationEntity;
import com.ellaro.rosie.db.entity.BookingSegmentRelationEntity;
import com.ellaro.rosie.db.entity.JourneySegmentEntity;
import com.ellaro.rosie.db.entity.TicketEntity;
import com.ellaro.rosie.db.entity.TicketFileEntity;
import com.ellaro.rosie.db.entity.TicketPassengerEntity;
import com.facebook.react.JsRuntimeStandIn;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The trip screens' native module answers the JavaScript with the bookings stored on the device. */
@RunWith(RobolectricTestRunner.class)
public class TripDataModuleTest {
    private static final String KEY = "4172291_TR-11";

    private AppDatabase db;

    @After
    public void close() {
        if (db != null) {
            db.close();
        }
    }

    private static void storeBooking(TicketReservationsDao dao) {
        dao.insert(new BookingReservationEntity(KEY, "TR-11", "4172291", "VALID", "12", "outbound",
                "2026-12-19T09:00", "2026-12-19T11:10", "anna@example.com", false, "MOBILE", "ROUND_TRIP", "NB8841",
                "nordbahn", true));
        dao.insert(new JourneySegmentEntity("seg-1", KEY, "2006", "Suedkreuz", "DE", "2006", "20", "Berlin",
                "2026-12-19T11:10", "Berlin", "2001", "Nordhafen", "DE", "2001", "10", "Hamburg", "2026-12-19T09:00",
                "outbound", "NB", "Nordbahn", "", "train", "L2"));
        dao.insertOrUpdate(new BookingSegmentRelationEntity(KEY, "seg-1"));
        dao.insert(new TicketEntity("t-1", "seg-1", "VALID", "NB8841", "45", "pd-1", "7"));
        dao.insertOrUpdate(new TicketFileEntity("f-1", "t-1", "seg-1", "PDF", "ticket-files/t-1.pdf"));
        dao.insertOrUpdate(new TicketPassengerEntity("pd-1", "4172291", "Anna", "Berg", "ADULT", null, null, null, 34,
                Collections.singletonList("NB-CARD-25")));
    }

    /** Calls the native module's method as the JavaScript would and waits for its answer. */
    private static String call(Application app, String module, String method, String args) throws Exception {
        ReactInstanceManager manager = ((ReactApplication) app).getReactNativeHost().getReactInstanceManager();
        manager.createReactContextInBackground();
        manager.onHostResume(Robolectric.buildActivity(Activity.class).setup().get(), () -> { });
        ReactContext context = manager.getCurrentReactContext();
        CompletableFuture<String> answer = JsRuntimeStandIn.call(context, module, method, args);
        long until = System.currentTimeMillis() + 10_000;
        while (!answer.isDone() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return answer.get(1, TimeUnit.SECONDS);
    }

    @Test
    public void fetchAllTripsAnswersTheStoredBookingWithItsSegments() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        db = new DatabaseModule().provideDatabase(app);
        Executors.newSingleThreadExecutor().submit(() -> storeBooking(db.ticketReservationsDao())).get();
        String trips = call(app, "GETripXpData", "fetchAllTrips", "[]");
        assertTrue(trips, trips.startsWith("{\"trips\":[{"));
        assertTrue(trips, trips.contains("\"bookingReference\":\"NB8841\""));
        assertTrue(trips, trips.contains("\"bookingEmail\":\"anna@example.com\""));
        assertTrue(trips, trips.contains("Nordhafen"));
        assertTrue(trips, trips.contains("Suedkreuz"));
    }

    @Test
    public void aTripAskedInADirectionNoneOfItsReservationsHasAnswersNull() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        db = new DatabaseModule().provideDatabase(app);
        Executors.newSingleThreadExecutor().submit(() -> {
            TicketReservationsDao dao = db.ticketReservationsDao();
            storeBooking(dao);
            // a second ticket of the same one-way booking
            dao.insert(new BookingReservationEntity("4172291_TR-12", "TR-12", "4172291", "VALID", "12", "outbound",
                    "2026-12-19T12:00", "2026-12-19T13:10", "anna@example.com", false, "MOBILE", "ONE_WAY", "NB8842",
                    "nordbahn", true));
            dao.insert(new JourneySegmentEntity("seg-2", "4172291_TR-12", "2010", "Potsdam", "DE", "2010", "21", "Potsdam",
                    "2026-12-19T13:10", "Potsdam", "2006", "Suedkreuz", "DE", "2006", "20", "Berlin", "2026-12-19T12:00",
                    "outbound", "NB", "Nordbahn", "", "train", "L3"));
            dao.insertOrUpdate(new BookingSegmentRelationEntity("4172291_TR-12", "seg-2"));
        }).get();
        String trip = call(app, "GETripXpData", "fetchTripByIdAndDirection", "[\"4172291\", \"inbound\", false]");
        assertEquals("null", trip);
    }

    @Test
    public void fetchMyTripsAnswersTheStoredBookingUnderTrips() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        db = new DatabaseModule().provideDatabase(app);
        Executors.newSingleThreadExecutor().submit(() -> storeBooking(db.ticketReservationsDao())).get();
        String trips = call(app, "GEFetchMyTrips", "fetchMyTrips", "[]");
        assertTrue(trips, trips.startsWith("{\"trips\":[{"));
        assertTrue(trips, trips.contains("\"bookingReference\":\"NB8841\""));
    }
}
