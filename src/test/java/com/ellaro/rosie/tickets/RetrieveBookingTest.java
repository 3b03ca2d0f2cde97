package com.ellaro.rosie.tickets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.start.AppOnBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Retrieving a booking made without an account: the retrieve screen opened as the bookings list
 * and the profile open it, the booking reference and the e-mail typed in, looked up through the
 * app's GraphQL client on the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RetrieveBookingTest {
    private final AppOnBackend app = new AppOnBackend();
    private Activity screen;

    @Before
    public void start() {
        Intent intent = new Intent(app.app, RetrieveAnonymousTicketsActivity.class)
                .putExtra(RetrieveAnonymousTicketsActivity.SOURCE_CONTEXT_STRING, "profile");
        screen = Robolectric.buildActivity(RetrieveAnonymousTicketsActivity.class, intent).setup().get();
    }

    @Test
    public void theRightPairRetrievesAndStoresTheBooking() throws Exception {
        View retrieve = fill("GQ5T2N", "guest@example.org");
        assertTrue(retrieve.isEnabled());
        retrieve.performClick();

        // Found: the success dialog, or with the onboarding flag on, straight back to the bookings.
        AppOnBackend.waitUntil(() -> screen.isFinishing() || ShadowDialog.getLatestDialog() != null);
        assertTrue(app.storedBookingIds().contains("9217404"));
        // Opened again, the form offers the e-mail last used.
        start();
        assertEquals("guest@example.org", ((EditText) screen.findViewById(R.id.email)).getText().toString());
    }

    @Test
    public void aWrongPairIsRefused() throws Exception {
        fill("GQ5T2N", "anna@example.com").performClick();

        String noBooking = screen.getString(R.string.retrieve_booking_error_no_booking_found);
        AppOnBackend.waitUntil(() -> AppOnBackend.findText(AppOnBackend.layout(screen), noBooking) != null);
        assertFalse(screen.isFinishing());
        assertTrue(app.storedBookingIds().isEmpty());
    }

    @Test
    public void aMalformedEmailKeepsTheButtonOff() {
        assertFalse(fill("GQ5T2N", "guest@").isEnabled());
        assertEquals(0, app.storedBookingIds().size());
    }

    private View fill(String code, String email) {
        ((EditText) screen.findViewById(R.id.bookingCode)).setText(code);
        ((EditText) screen.findViewById(R.id.email)).setText(email);
        return screen.findViewById(R.id.retrieveLink);
    }
}
