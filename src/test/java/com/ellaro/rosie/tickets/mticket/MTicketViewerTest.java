package com.ellaro.rosie.tickets.mticket;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.start.AppOnBackend;
import com.ellaro.rosie.tickets.TicketsListFragment;
import com.ellaro.rosie.tickets.mticket.ui.MTicketViewerActivity;
import com.ellaro.rosie.tickets.mticket.ui.details.MTicketDetailsFragment;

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
    private final AppOnBackend app = new AppOnBackend();

    @Test
    public void theTicketsAndTheirDetailsAreShown() throws Exception {
        app.signIn("anna@example.com", "rail-2-go!");
        TopLevelActivity home = Robolectric.buildActivity(TopLevelActivity.class,
                new Intent(app.app, TopLevelActivity.class).putExtra("routeTo", "my-bookings")).setup().get();
        AppOnBackend.waitUntil(() -> app.storedBookingIds().contains("7306362"));

        Intent intent = MTicketViewerActivity.Companion.createIntent("7306362OUTBOUND", home,
                TicketsListFragment.TicketFragmentType.UPCOMING);
        MTicketViewerActivity viewer = Robolectric.buildActivity(MTicketViewerActivity.class, intent).setup().get();

        TextView title = viewer.findViewById(R.id.title);
        AppOnBackend.waitUntil(() -> title.getText().toString().contains(" - ")
                && !AppOnBackend.fragments(viewer, MTicketDetailsFragment.class).isEmpty());
        assertFalse(title.getText().toString().contains("null"));
    }
}
