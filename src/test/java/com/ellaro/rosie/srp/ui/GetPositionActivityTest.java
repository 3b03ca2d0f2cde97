package com.ellaro.rosie.srp.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.start.AppOnBackend;
import com.ellaro.rosie.search.ReactSearchActivity;
import java.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A search-position link (the app router's route the app's external router builds) opens the results of that search. */
@RunWith(RobolectricTestRunner.class)
public class GetPositionActivityTest {
    private final AppOnBackend theApp = new AppOnBackend();
    private final TopLevelActivity top = theApp.launch().get();

    private static String date() {
        return LocalDate.now().plusDays(5) + "T08:00:00.000";
    }

    @Test
    public void theLinksPlacesAreLookedUpAndTheResultsOpen() {
        top.getRouter().routeToGetPositionActivity(1001, 1002, date(), 2, 0, 0, "bdp");
        GetPositionActivity link = theApp.openStarted(top, GetPositionActivity.class).get();
        AppOnBackend.waitUntil(() -> shadowOf(link).peekNextStartedActivity() != null);

        ReactSearchActivity results = theApp.openStarted(link, ReactSearchActivity.class).get();
        String shown = AppOnBackend.reactScreen(results);
        assertNotNull(shown);
        assertTrue(shown, shown.startsWith("srp\n"));
        assertTrue(shown, shown.contains("1001") && shown.contains("1002"));
    }

    @Test
    public void anUnknownPlaceOpensNoResults() {
        top.getRouter().routeToGetPositionActivity(1001, 987654, date(), 1, 0, 0, "bdp");
        GetPositionActivity link = theApp.openStarted(top, GetPositionActivity.class).get();
        AppOnBackend.settle(500);

        assertNull(shadowOf(link).getNextStartedActivity());
    }
}
