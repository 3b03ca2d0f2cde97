package com.ellaro.rosie.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ellaro.rosie.data.BackendClients;
import com.ellaro.rosie.tickets.data.api.TicketsGraphApi;
import com.ellaro.rosie.tickets.data.model.BookingReservationDto;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Retrieving a booking made without an account: the booking reference and the e-mail it was booked
 * with, looked up through the app's GraphQL client on the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrieveBookingTest {
    private BackendClients clients;
    private TicketsGraphApi api;

    @Before
    public void start() throws Exception {
        clients = new BackendClients(RuntimeEnvironment.getApplication());
        api = new TicketsGraphApi(clients.apollo());
    }

    @After
    public void stop() {
        clients.stop();
    }

    @Test
    public void theRightPairRetrievesTheBooking() {
        List<BookingReservationDto> bookings = api.getTicketsWithPnr("guest@example.org", "GQ5T2N").blockingGet();

        assertFalse(bookings.isEmpty());
        assertEquals("BT-9E21B7D4", bookings.get(0).getBookingId());
        assertFalse(bookings.get(0).isLoggedIn());
    }

    @Test
    public void aWrongPairRetrievesNothing() {
        // The screen shows "no booking found" for an empty result.
        assertTrue(api.getTicketsWithPnr("anna@example.com", "GQ5T2N").blockingGet().isEmpty());
    }
}
