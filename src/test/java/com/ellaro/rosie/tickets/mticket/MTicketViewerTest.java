package com.ellaro.rosie.tickets.mticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.start.AppOnBackend;
import com.ellaro.rosie.tickets.TicketsListFragment;
import com.ellaro.rosie.tickets.mticket.ui.MTicketViewerActivity;
import com.ellaro.rosie.tickets.mticket.data.MTicketDto;
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Expired;
import com.ellaro.rosie.tickets.mticket.ui.details.MTicketDetailsFragment;
import com.ellaro.rosie.tickets.mticket.ui.ticket.MTicketFragment;
import com.ellaro.rosie.tickets.mticket.ui.ticket.MTicketsViewAdapter;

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

    /** The viewer of the signed-in user's synced booking 7306362, opened from the bookings tab. */
    private MTicketViewerActivity openedViewer() {
        app.signIn("anna@example.com", "rail-2-go!");
        TopLevelActivity home = Robolectric.buildActivity(TopLevelActivity.class,
                new Intent(app.app, TopLevelActivity.class).putExtra("routeTo", "my-bookings")).setup().get();
        AppOnBackend.waitUntil(() -> app.storedBookingIds().contains("7306362"));

        Intent intent = MTicketViewerActivity.Companion.createIntent("7306362OUTBOUND", home,
                TicketsListFragment.TicketFragmentType.UPCOMING);
        return Robolectric.buildActivity(MTicketViewerActivity.class, intent).setup().get();
    }

    @Test
    public void theTicketsAndTheirDetailsAreShown() throws Exception {
        MTicketViewerActivity viewer = openedViewer();

        TextView title = viewer.findViewById(R.id.title);
        AppOnBackend.waitUntil(() -> title.getText().toString().contains(" - ")
                && !AppOnBackend.fragments(viewer, MTicketDetailsFragment.class).isEmpty());
        assertFalse(title.getText().toString().contains("null"));
    }

    @Test
    public void theTicketTabHoldsTheTicketsAndOnlyTheOtherTabTheirDetails() throws Exception {
        MTicketViewerActivity viewer = openedViewer();

        AppOnBackend.waitUntil(() -> !AppOnBackend.fragments(viewer, MTicketDetailsFragment.class).isEmpty());
        assertEquals(1, AppOnBackend.fragments(viewer, MTicketFragment.class).size());
        assertEquals(1, AppOnBackend.fragments(viewer, MTicketDetailsFragment.class).size());
    }

    @Test
    public void aTicketRowBoundToAnotherTicketStopsFollowingTheOneItShowedBefore() throws Exception {
        MTicketViewerActivity viewer = openedViewer();
        TextView title = viewer.findViewById(R.id.title);
        AppOnBackend.waitUntil(() -> title.getText().toString().contains(" - "));

        // The booking's two m-tickets, shown by one row in turn, as a scrolled list reuses it.
        MTicketsViewModel viewModel = new ViewModelProvider(viewer).get(MTicketsViewModel.class);
        MutableLiveData<MTicketDto> first = new MutableLiveData<>(new MTicketDto("7306362OUTBOUND", "TR-21",
                "NB9902000001", "2026-12-18T10:37:00", new Expired(), null, true, false));
        MutableLiveData<MTicketDto> second = new MutableLiveData<>(new MTicketDto("7306362OUTBOUND", "TR-21",
                "NB9902000002", "2026-12-18T10:37:00", new Expired(), null, true, false));
        viewModel.getMTickets().put("NB9902000001", first);
        viewModel.getMTickets().put("NB9902000002", second);
        int firstPosition = viewModel.getNotCancelledTickets().indexOf(first);
        MTicketsViewAdapter adapter = new MTicketsViewAdapter(viewModel);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(viewer), 0);
        adapter.onBindViewHolder(row, firstPosition);
        assertTrue(first.hasObservers());

        adapter.onBindViewHolder(row, viewModel.getNotCancelledTickets().indexOf(second));

        assertFalse(first.hasObservers());
    }
}
