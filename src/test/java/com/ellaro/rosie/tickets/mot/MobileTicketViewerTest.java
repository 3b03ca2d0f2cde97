package com.ellaro.rosie.tickets.mot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.ellaro.rosie.start.AppOnBackend;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The provider mobile ticket screen: opened with the ticket's address, it shows the ticket image
 * loaded from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileTicketViewerTest {
    private final AppOnBackend app = new AppOnBackend();

    @Test
    public void theMobileTicketIsShownAtFullBrightness() throws Exception {
        // As the booking screen opens a mobile ticket.
        MobileTicketViewerActivity viewer = open(new Intent(app.app, MobileTicketViewerActivity.class)
                .putExtra(MobileTicketViewerActivity.PARAM_URL, app.server.baseUrl() + "img/mot-NB8841.png"));

        AppOnBackend.waitUntil(() -> shownTicket(viewer) != null && shownTicket(viewer).imgMot.getDrawable() != null);
        // At full brightness while shown.
        assertEquals(1f, viewer.getWindow().getAttributes().screenBrightness, 0f);
    }

    @Test
    public void aTicketUrlThatAnswersNoImageLeavesTheViewEmpty() throws Exception {
        MobileTicketViewerActivity viewer = open(new Intent(app.app, MobileTicketViewerActivity.class)
                .putExtra(MobileTicketViewerActivity.PARAM_URL, app.server.baseUrl() + "img/not an image"));

        AppOnBackend.settle(1000);
        assertNotNull(shownTicket(viewer));
        assertNull(shownTicket(viewer).imgMot.getDrawable());
    }

    private static MobileTicketViewerActivity open(Intent intent) {
        return Robolectric.buildActivity(MobileTicketViewerActivity.class, intent).setup().get();
    }

    private static MobileTicketViewFragment shownTicket(MobileTicketViewerActivity viewer) {
        List<MobileTicketViewFragment> shown = AppOnBackend.fragments(viewer, MobileTicketViewFragment.class);
        return shown.isEmpty() ? null : shown.get(0);
    }
}
