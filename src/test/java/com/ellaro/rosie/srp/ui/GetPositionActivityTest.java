package com.ellaro.rosie.srp.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.home.TheApp;
import com.ellaro.rosie.search.ReactSearchActivity;
import java.time.LocalDate;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A search-position link (the app router's route the app's external router builds) opens the results of that search. */
@RunWith(RobolectricTestRunner.class)
public class GetPositionActivityTest {
    private TheApp theApp;
    private TopLevelActivity top;

    @Before
    public void start() throws Exception {
        theApp = new TheApp();
        top = theApp.launch().get();
    }

    @After
    public void stop() {
        theApp.close();
    }

    private static String date() {
        return LocalDate.now().plusDays(5) + "T08:00:00.000";
    }

    @Test
    public void theLinksPlacesAreLookedUpAndTheResultsOpen() {
        top.getRouter().routeToGetPositionActivity(1001, 1002, date(), 2, 0, 0, "bdp");
        GetPositionActivity link = theApp.follow(top, GetPositionActivity.class);
        TheApp.await("the results", () -> shadowOf(link).peekNextStartedActivity() != null);

        ReactSearchActivity results = theApp.follow(link, ReactSearchActivity.class);
        String shown = TheApp.reactScreen(results);
        assertNotNull(shown);
        assertTrue(shown, shown.startsWith("srp\n"));
        assertTrue(shown, shown.contains("1001") && shown.contains("1002"));
    }

    @Test
    public void anUnknownPlaceOpensNoResults() {
        top.getRouter().routeToGetPositionActivity(1001, 987654, date(), 1, 0, 0, "bdp");
        GetPositionActivity link = theApp.follow(top, GetPositionActivity.class);
        TheApp.settle();

        assertNull(shadowOf(link).getNextStartedActivity());
    }
}
