package com.ellaro.rosie.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.ellaro.rosie.graphql.MyBookingsLoadByReferenceAndEmailQuery;
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A booking looked up by reference and e-mail through the app's Apollo client and GraphQL operation. */
@RunWith(RobolectricTestRunner.class)
public class BookingQueryTest {
    private BackendClients clients;

    @Before
    public void start() throws Exception {
        clients = new BackendClients(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        clients.stop();
    }

    @Test
    public void aBookingIsFoundByItsReferenceAndEmail() {
        Response<MyBookingsLoadByReferenceAndEmailQuery.Data> response = load("KX7P4Q", "anna@example.com");

        BookingInformationFragment booking = response.getData().getOrder().getGetByReferenceAndEmail()
                .getFragments().getBookingInformationFragment();
        assertEquals("BT-4F7A2C91", booking.getId());
        assertEquals("NB8841", booking.getTicketsReservations().get(0).getBookingReference());
        assertTrue(booking.getTicketsReservations().get(0).getSegments().size() > 0);
    }

    @Test
    public void theReferenceWithAnotherEmailFindsNothing() {
        Response<MyBookingsLoadByReferenceAndEmailQuery.Data> response = load("KX7P4Q", "someone@example.com");

        assertNull(response.getData().getOrder().getGetByReferenceAndEmail());
        assertTrue(response.hasErrors());
    }

    private Response<MyBookingsLoadByReferenceAndEmailQuery.Data> load(String reference, String email) {
        return Rx2Apollo.from(clients.apollo().query(new MyBookingsLoadByReferenceAndEmailQuery(reference, email)))
                .blockingFirst();
    }
}
