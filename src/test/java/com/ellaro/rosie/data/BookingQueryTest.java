package com.ellaro.rosie.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.rx2.Rx2Apollo;
import com.ellaro.rosie.graphql.MyBookingsLoadByReferenceAndEmailQuery;
import com.ellaro.rosie.graphql.MyBookingsQuery;
import com.ellaro.rosie.graphql.fragment.BookingInformationFragment;
import com.ellaro.rosie.start.AppOnBackend;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Bookings loaded through the app's Apollo client and GraphQL operations: mine when signed in, one by reference and e-mail. */
@RunWith(RobolectricTestRunner.class)
public class BookingQueryTest {
    private final AppOnBackend clients = new AppOnBackend();

    @Test
    public void aBookingIsFoundByItsReferenceAndEmail() {
        Response<MyBookingsLoadByReferenceAndEmailQuery.Data> response = load("KX7P4Q", "anna@example.com");

        BookingInformationFragment booking = response.getData().getOrder().getGetByReferenceAndEmail()
                .getFragments().getBookingInformationFragment();
        assertEquals("4172291", booking.getId());
        assertEquals("NB8841", booking.getTicketsReservations().get(0).getBookingReference());
        assertTrue(booking.getTicketsReservations().get(0).getSegments().size() > 0);
    }

    @Test
    public void theReferenceWithAnotherEmailFindsNothing() {
        Response<MyBookingsLoadByReferenceAndEmailQuery.Data> response = load("KX7P4Q", "someone@example.com");

        assertNull(response.getData().getOrder().getGetByReferenceAndEmail());
        assertTrue(response.hasErrors());
    }

    @Test
    public void mySignedInBookingsAreLoaded() {
        clients.signIn(AppOnBackend.EMAIL, AppOnBackend.PASSWORD);

        Response<MyBookingsQuery.Data> response = Rx2Apollo.from(clients.graph.apolloClient().query(new MyBookingsQuery())).blockingFirst();

        List<String> ids = new ArrayList<>();
        for (MyBookingsQuery.Order order : response.getData().getMe().getOrders()) {
            ids.add(order.getFragments().getBookingInformationFragment().getId());
        }
        assertTrue(ids.contains("4172291"));
    }

    @Test
    public void withoutSignInThereAreNoBookingsOfMine() {
        Response<MyBookingsQuery.Data> response = Rx2Apollo.from(clients.graph.apolloClient().query(new MyBookingsQuery())).blockingFirst();

        assertNull(response.getData().getMe());
        assertTrue(response.hasErrors());
    }

    private Response<MyBookingsLoadByReferenceAndEmailQuery.Data> load(String reference, String email) {
        return Rx2Apollo.from(clients.graph.apolloClient().query(new MyBookingsLoadByReferenceAndEmailQuery(reference, email)))
                .blockingFirst();
    }
}
