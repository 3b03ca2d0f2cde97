package com.ellaro.rosie.tickets.mticket;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.tickets.AppOnBackend;
import com.ellaro.rosie.tickets.TicketsListFragment;
import com.ellaro.rosie.tickets.mticket.ui.MTicketViewerActivity;
import com.ellaro.rosie.tickets.mticket.ui.details.MTicketDetailsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The m-ticket viewer, opened as the booking's ticket section opens it, for a booking the app
 * synced from the backend stand-in with its m-tickets.
 */
@RunWith(RobolectricTestRunner.class)
public class MTicketViewerTest {
    private AppOnBackend app;

    @Before
    public void start() throws Exception {
        app = new AppOnBackend();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void theTicketsAndTheirDetailsAreShown() throws Exception {
        app.signIn("anna@example.com", "rail-2-go!");
        TopLevelActivity home = Robolectric.buildActivity(TopLevelActivity.class,
                new Intent(app.app, TopLevelActivity.class).putExtra("routeTo", "my-bookings")).setup().get();
        assertTrue(AppOnBackend.waitFor(() -> app.storedBookingIds().contains("BT-7D30B6A2")));

        Intent intent = MTicketViewerActivity.Companion.createIntent("BT-7D30B6A2OUTBOUND", home,
                TicketsListFragment.TicketFragmentType.UPCOMING);
        MTicketViewerActivity viewer = Robolectric.buildActivity(MTicketViewerActivity.class, intent).setup().get();

        TextView title = viewer.findViewById(R.id.title);
        assertTrue(AppOnBackend.waitFor(() -> title.getText().toString().contains(" - ")
                && !AppOnBackend.fragments(viewer, MTicketDetailsFragment.class).isEmpty()));
        assertFalse(title.getText().toString().contains("null"));
    }
}
