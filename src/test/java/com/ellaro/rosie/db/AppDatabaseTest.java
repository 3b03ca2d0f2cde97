package com.ellaro.rosie.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.EmptyResultSetException;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ellaro.rosie.HasDeprecatedInjector;
import com.ellaro.rosie.bdp.data.datasource.MTicketsLocalRoomSource;
import com.ellaro.rosie.db.dao.TicketReservationsDao;
import com.ellaro.rosie.db.entity.AirportTransferEntity;
import com.ellaro.rosie.db.entity.AirportTransferPriceEntity;
import com.ellaro.rosie.db.entity.BookingReservation;
import com.ellaro.rosie.db.entity.BookingReservationEntity;
import com.ellaro.rosie.db.entity.BookingSegmentRelationEntity;
import com.ellaro.rosie.db.entity.JourneySegment;
import com.ellaro.rosie.db.entity.JourneySegmentEntity;
import com.ellaro.rosie.db.entity.LiveJourney;
import com.ellaro.rosie.db.entity.MTicketEntity;
import com.ellaro.rosie.db.entity.OnwardJourneyEntity;
import com.ellaro.rosie.db.entity.RecentSearchEntity;
import com.ellaro.rosie.db.entity.TicketEntity;
import com.ellaro.rosie.db.entity.TicketFileEntity;
import com.ellaro.rosie.db.entity.TicketPassengerEntity;
import com.ellaro.rosie.db.entity.UserSearchesEntity;
import com.ellaro.rosie.db.migration.DatabaseMigration_2_3;
import com.ellaro.rosie.db.migration.DatabaseMigration_3_4;
import com.ellaro.rosie.tickets.data.datasource.TicketsLocalRoomSource;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's database as its graph holds it (DatabaseModule opens it at start), and the bookings DAO the bookings jobs use. */
@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {
    private static final String KEY = "4172291_TR-11";

    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private Context context;
    private AppDatabase db;

    @Before
    public void open() {
        context = RuntimeEnvironment.getApplication();
        db = ((HasDeprecatedInjector) context).getApplicationGraph().appDatabase();
    }

    @After
    public void close() {
        if (db != null) {
            db.close();
        }
        io.shutdownNow();
    }

    @Test
    public void aBookingIsStoredAndReadWithItsSegmentsTicketsAndPassengers() throws Exception {
        TicketReservationsDao dao = db.ticketReservationsDao();
        List<BookingReservation> bookings = onIo(() -> {
            storeBooking(dao);
            return dao.getAllAnonymousTickets().blockingGet();
        });

        assertEquals(1, bookings.size());
        BookingReservation booking = bookings.get(0);
        assertEquals("NB8841", booking.getBookingReservationEntity().getBookingReference());
        JourneySegment segment = booking.getJourneySegments().get(0);
        assertEquals("Nordhafen", segment.getJourneySegmentEntity().getDepartureStationName());
        assertEquals("45", segment.getTickets().get(0).getTicketEntity().getSeatNumber());
        assertEquals("PDF", segment.getTickets().get(0).getTicketFiles().get(0).getFileType());
        assertEquals(Collections.singletonList("NB-CARD-25"), booking.getTicketPassengerEntity().get(0).getDiscountCardList());
        assertEquals(Collections.singletonList(KEY), onIo(dao::getUpcomingAnonymousBookingsIds));
    }

    @Test
    public void deletingABookingDeletesItsSegments() throws Exception {
        TicketReservationsDao dao = db.ticketReservationsDao();
        onIo(() -> {
            storeBooking(dao);
            dao.deleteBooking(KEY);
            return null;
        });

        assertNull(onIo(() -> dao.getSegment("seg-1")));
        assertTrue(onIo(() -> dao.getAllTickets().blockingGet()).isEmpty());
    }

    @Test
    public void anAirportTransferCarriesOnlyItsOwnBookingsPrices() throws Exception {
        TicketReservationsDao dao = db.ticketReservationsDao();
        String other = "5530017_TR-12";
        List<BookingReservation> bookings = onIo(() -> {
            storeBooking(dao);
            dao.insert(new BookingReservationEntity(other, "TR-12", "5530017", "VALID", "12", "outbound",
                    "2026-12-20T09:00", "2026-12-20T11:10", "anna@example.com", false, "MOBILE", "ONE_WAY", "NB9017",
                    "nordbahn", true));
            for (String key : Arrays.asList(KEY, other)) {
                dao.insert(new AirportTransferEntity(key, 8000105, "Suedkreuz", "BER", "train", null, null, null));
                dao.insertOrUpdate(new AirportTransferPriceEntity(key, 8000105, "EUR", key.equals(KEY) ? 390 : 450));
            }
            return dao.getBookingsList();
        });

        assertEquals(2, bookings.size());
        for (BookingReservation booking : bookings) {
            List<AirportTransferPriceEntity> prices = booking.getAirportTransferEntity().get(0).getPrices();
            assertEquals(1, prices.size());
            assertEquals(booking.getBookingReservationEntity().getBookingCompositeKey(), prices.get(0).getBookingCompositeKey());
        }
    }

    @Test
    public void anOnwardJourneyStoredAgainReplacesTheOneStoredBefore() throws Exception {
        OnwardJourneyEntity stored = onIo(() -> {
            storeBooking(db.ticketReservationsDao());
            db.onwardJourneyDao().insert(new OnwardJourneyEntity(KEY, "app://srp/3001", 95, null, "Leipzig", "3001"));
            db.onwardJourneyDao().insert(new OnwardJourneyEntity(KEY, "app://srp/3001", 80, null, "Leipzig", "3001"));
            return db.onwardJourneyDao().getOnwardJourney(KEY, "3001");
        });

        assertEquals(80, stored.getDurationInMinutes());
    }

    @Test
    public void anUnknownBookingIsAnEmptyResult() throws Exception {
        TicketReservationsDao dao = db.ticketReservationsDao();

        Throwable error = onIo(() -> dao.getTicketWithCompositeKey("no-such-booking").test().await().errors().get(0));

        assertTrue(error instanceof EmptyResultSetException);
    }

    @Test
    public void anUnknownMTicketIsNull() throws Exception {
        MTicketsLocalRoomSource source = new MTicketsLocalRoomSource(db);

        MTicketEntity ticket = onIo(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> source.getMTicket(KEY, "no-such-ticket", continuation)));

        assertNull(ticket);
    }

    @Test
    public void anUnstoredBookingHasNoStatus() throws Exception {
        TicketsLocalRoomSource source = new TicketsLocalRoomSource(db);

        String status = onIo(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(source.getBookingStatus("no-such-booking"), continuation)));

        assertNull(status);
    }

    @Test
    public void aRecentSearchListRepeatingAnEntryIsStoredWithoutTheRepeat() throws Exception {
        UserSearchesEntity hamburg = new UserSearchesEntity("rs-1", "s-1", 2001L, "Hamburg", 2006L, "Berlin",
                "2026-12-19T09:00", null, false, "[]");
        UserSearchesEntity munich = new UserSearchesEntity("rs-2", "s-2", 2006L, "Berlin", 3002L, "Munich",
                "2026-12-20T08:00", null, false, "[]");

        List<UserSearchesEntity> stored = onIo(() -> {
            db.userSearchesDao().insertAll(Arrays.asList(hamburg, munich, hamburg));
            return db.userSearchesDao().getUserSearches().blockingFirst();
        });

        assertEquals(2, stored.size());
    }

    @Test
    public void theRecentSearchesAreTheThreeWithTheHighestSearchId() throws Exception {
        List<UserSearchesEntity> searches = new java.util.ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            searches.add(new UserSearchesEntity("rs-" + i, "s-" + i, 2001L, "Hamburg", 2006L, "Berlin",
                    "2026-12-19T09:00", null, false, "[]"));
        }

        List<UserSearchesEntity> stored = onIo(() -> {
            db.userSearchesDao().insertAll(searches);
            return db.userSearchesDao().getUserSearches().blockingFirst();
        });

        assertEquals(3, stored.size());
        assertEquals("s-4", stored.get(0).getSearchId());
    }

    @Test
    public void theLastAirportTransferSearchIsFoundAroundItsDeparture() throws Exception {
        // 2026-12-19T09:00:00+01:00, as the results screen stores the departure
        long departure = 1797667200000L;
        RecentSearchEntity search = new RecentSearchEntity("rs-1", departure - TimeUnit.DAYS.toMillis(3), "Hamburg", 2001L, "DE",
                "STATION", "Hamburg Airport", 2009L, "DE", "AIRPORT", "2026-12-19T09:00:00+01:00", null, true, false);

        RecentSearchEntity last = onIo(() -> {
            db.recentSearchDao().insertOrUpdate(search);
            return db.recentSearchDao().getLast(departure, TimeUnit.HOURS.toMillis(48), TimeUnit.HOURS.toMillis(24)).blockingGet();
        });

        assertEquals("rs-1", last.getSearchId());
    }

    @Test
    public void aVersion5DatabaseUpgradesToTheCurrentSchemaAndKeepsItsBookings() throws Exception {
        // As after an update from an old install: the file the app opens next holds a version-5
        // database. Written over the app's own (open) database, which is then closed.
        onIo(() -> {
            SupportSQLiteDatabase d = db.getOpenHelper().getWritableDatabase();
            d.execSQL("PRAGMA foreign_keys = OFF");
            for (String table : tables(d)) {
                d.execSQL("DROP TABLE `" + table + "`");
            }
            // The tables the migrations up to version 4 created, holding one booking, and the two tables of
            // the first schema (com.ellaro.db) that later migrations read and remove, holding a live journey.
            new DatabaseMigration_2_3().migrate(d);
            new DatabaseMigration_3_4().migrate(d);
            // Version 5 added the perceived arrival city; 4 to 5 has no migration, so a
            // version-4 database is rebuilt empty instead.
            d.execSQL("ALTER TABLE JourneySegmentEntity ADD COLUMN perceivedArrivalCityName TEXT NOT NULL DEFAULT ''");
            d.execSQL("CREATE TABLE IF NOT EXISTS `CancelledTicketResponse` (`index` INTEGER NOT NULL, `provider` TEXT NOT NULL, `locale` TEXT NOT NULL, `isFree` INTEGER NOT NULL, `price` INTEGER, `currency` TEXT, `header` TEXT, `isCollapsible` INTEGER NOT NULL, `sectionText` TEXT, `moreOptions` TEXT, `links` TEXT, PRIMARY KEY(`locale`, `provider`, `index`))");
            d.execSQL("CREATE TABLE IF NOT EXISTS `LiveJourneyDao` (`bookingId` TEXT NOT NULL, `segmentsResponse` TEXT NOT NULL, PRIMARY KEY(`bookingId`))");
            d.execSQL("INSERT INTO LiveJourneyDao VALUES (?, ?)", new Object[] {"4172291",
                    "{\"segments\":[{\"id\":\"seg-1\",\"label\":\"L2\",\"departure\":{\"label\":\"Nordhafen\",\"platform\":\"12\",\"onTime\":true},"
                            + "\"arrival\":{\"label\":\"Suedkreuz\",\"onTime\":false,\"timeDelayed\":\"11:25\"}}]}"});
            d.execSQL("INSERT INTO BookingReservationEntity VALUES (?,?,?,?,?,?,?,?,?,?,?,?)", new Object[] {
                    KEY, "TR-11", "4172291", "VALID", "outbound", "2026-12-19T09:00", "2026-12-19T11:10",
                    "anna@example.com", 1, "MOBILE", "ROUND_TRIP", "NB8841"});
            d.setVersion(5);
            return null;
        });
        db.close();

        db = new DatabaseModule().provideDatabase(context);
        List<BookingReservationEntity> bookings = onIo(() -> db.ticketReservationsDao().getAllSignedUserTickets().blockingGet());

        assertEquals(AppConstant.DATABASE_VERSION, onIo(() -> db.getOpenHelper().getReadableDatabase().getVersion()).intValue());
        assertEquals(1, bookings.size());
        assertEquals("NB8841", bookings.get(0).getBookingReference());
        List<LiveJourney> live = onIo(() -> db.liveJourneysDao().getLiveJourneyV2("4172291").blockingGet());
        assertEquals("Nordhafen", live.get(0).getSegmentsResponseEntity().getDeparture().getLabel());
        assertEquals("11:25", live.get(0).getSegmentsResponseEntity().getArrival().getTimeDelayed());
        assertEquals(0, onIo(() -> count(db, "sqlite_master WHERE name = 'LiveJourneyDao'")).intValue());
    }

    private static List<String> tables(SupportSQLiteDatabase d) {
        List<String> tables = new java.util.ArrayList<>();
        try (android.database.Cursor c = d.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'")) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        return tables;
    }

    private static int count(AppDatabase db, String from) {
        try (android.database.Cursor c = db.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM " + from)) {
            c.moveToFirst();
            return c.getInt(0);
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

    private <T> T onIo(Callable<T> work) throws Exception {
        // Room refuses queries on the main thread; the app runs them on its IO threads.
        try {
            return io.submit(work).get();
        } catch (ExecutionException e) {
            throw (Exception) e.getCause();
        }
    }
}
