package com.ellaro.rosie.bookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.start.AppOnBackend;
import com.ellaro.rosie.tickets.TicketsListFragment;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My bookings: the main screen opened on its "my-bookings" route, as the app router opens it; the
 * signed-in user's bookings come from the backend stand-in through the GraphQL client, are stored
 * in the database and listed.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBookingsTest {
    private final AppOnBackend app = new AppOnBackend();

    @Test
    public void theSignedInUsersBookingsAreStoredAndListed() throws Exception {
        app.signIn("anna@example.com", "rail-2-go!");

        TopLevelActivity home = open();

        List<String> annas = Arrays.asList("4172291", "7306362");
        AppOnBackend.waitUntil(() -> app.storedBookingIds().containsAll(annas));
        // A guest's booking is not the user's.
        assertFalse(app.storedBookingIds().contains("9217404"));
        AppOnBackend.waitUntil(() -> upcoming(home) != null && upcoming(home).isShown()
                && upcoming(home).getAdapter().getItemCount() >= 2);
    }

    @Test
    public void signedOutNothingIsLoaded() throws Exception {
        TopLevelActivity home = open();

        AppOnBackend.waitUntil(() -> upcoming(home) != null);
        AppOnBackend.settle(500);
        assertTrue(app.storedBookingIds().isEmpty());
        // The empty state with its retrieve button instead of a list.
        assertEquals(android.view.View.GONE, upcoming(home).getVisibility());
    }

    private TopLevelActivity open() {
        Intent intent = new Intent(app.app, TopLevelActivity.class).putExtra("routeTo", "my-bookings");
        return Robolectric.buildActivity(TopLevelActivity.class, intent).setup().get();
    }

    /** The upcoming bookings list. */
    private static RecyclerView upcoming(TopLevelActivity home) {
        for (TicketsListFragment list : AppOnBackend.fragments(home, TicketsListFragment.class)) {
            if (list.getView() != null && "UPCOMING".equals(String.valueOf(list.getArguments() == null ? null
                    : list.getArguments().get("bundle_extra_fragment_type")))) {
                return list.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }
}
