package com.ellaro.rosie.discountcards;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.react.shell.ShellActivity;
import com.ellaro.rosie.react.shell.ShellLauncher;
import com.ellaro.rosie.react.shell.ShellRoutes;
import com.ellaro.rosie.srp.ui.GetPositionActivity;
import com.ellaro.rosie.start.AppOnBackend;

import java.time.LocalDate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The passengers and discount cards screen (the shell's passenger-config route, opened as the search editor opens
 * it) offers the rail cards of the carriers on the chosen route; with no route chosen it asks for none.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscountCardsTest {
    private final AppOnBackend backend = new AppOnBackend();
    private final TopLevelActivity top = backend.launch().get();

    private String openPassengerConfig(String waitFor) {
        Bundle extras = new Bundle();
        extras.putString("isFromAirportTransfer", "false");
        ShellLauncher.INSTANCE.launchModule(top, ShellRoutes.PASSENGER_CONFIG, extras, null);
        ShellActivity shell = backend.openStarted(top, ShellActivity.class).get();
        AppOnBackend.waitUntil(() -> AppOnBackend.reactScreen(shell) != null
                && AppOnBackend.reactScreen(shell).contains(waitFor));
        return AppOnBackend.reactScreen(shell);
    }

    @Test
    public void theRoutesCarriersOfferTheirCards() {
        String noRoute = openPassengerConfig("discountCards");
        assertTrue(noRoute, noRoute.contains("\"positionsSelected\":false"));
        assertFalse(noRoute, noRoute.contains("CARD-25"));

        // A search link for Berlin to Hamburg chooses the route.
        top.getRouter().routeToGetPositionActivity(1001, 1002, LocalDate.now().plusDays(5) + "T08:00:00.000", 1, 0, 0, "bdp");
        GetPositionActivity link = backend.openStarted(top, GetPositionActivity.class).get();
        AppOnBackend.waitUntil(() -> shadowOf(link).peekNextStartedActivity() != null);

        String cards = openPassengerConfig("NB-CARD-25");
        assertTrue(cards, cards.contains("Nordbahn"));
    }
}
