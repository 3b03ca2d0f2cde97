package com.ellaro.rosie.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.tracking.analytics.dispatcher.base.DispatcherType;
import com.ellaro.rosie.tracking.analytics.dispatcher.base.FirebaseDispatcherType;
import com.ellaro.rosie.tracking.analytics.dispatcher.base.SnowplowDispatcherType;
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent;
import com.ellaro.rosie.tracking.analytics.event.base.Action;
import com.ellaro.rosie.tracking.analytics.event.base.Page;
import com.ellaro.rosie.tracking.analytics.model.LocationModel;
import com.ellaro.rosie.tracking.analytics.session.snowplow.EllaroTrackingIdsContext;
import com.ellaro.rosie.tracking.analytics.session.snowplow.LocationSelectContext;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import okhttp3.OkHttpClient;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Tracking as the Application starts it: BigBrother with the Snowplow and Firebase dispatchers. */
@RunWith(RobolectricTestRunner.class)
public class BigBrotherTest {

    private static List<DispatcherType> dispatchers() {
        return Arrays.asList(
                new SnowplowDispatcherType("agent", Locale.UK, new OkHttpClient()),
                FirebaseDispatcherType.INSTANCE);
    }

    private static BigBrother started() {
        BigBrother bigBrother = new BigBrother();
        Application app = RuntimeEnvironment.getApplication();
        bigBrother.initialize(app, BigBrother.Environment.DEBUG, BigBrother.AppStore.NONE, "sub-session", dispatchers());
        return bigBrother;
    }

    private static List<String> tracked() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(BigBrother.TAG)) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void aTrackedEventReachesEveryDispatcherAndIsLogged() {
        BigBrother bigBrother = started();

        bigBrother.track(new ContentViewEvent(Page.APP, Action.SUCCEEDED, "app-launch", "assignments-load-ok",
                Collections.emptyList(), Collections.emptyList(), null));

        List<String> lines = tracked();
        assertEquals(2, lines.size());
        assertTrue(lines.get(0), lines.get(0).contains("label=app-launch"));
        assertTrue(lines.get(0), lines.get(0).endsWith("-> SnowplowDispatcher"));
        assertTrue(lines.get(1), lines.get(1).endsWith("-> FirebaseDispatcher"));
    }

    @Test
    public void trackingBeforeInitializeFails() {
        BigBrother bigBrother = new BigBrother();
        assertThrows(IllegalStateException.class, () -> bigBrother.track(
                new ContentViewEvent(Page.APP, Action.SHOWN, null, null, Collections.emptyList(), Collections.emptyList(), null)));
        assertTrue(tracked().isEmpty());
    }

    @Test
    public void aSecondInitializeFails() {
        BigBrother bigBrother = started();
        assertThrows(IllegalStateException.class, () -> bigBrother.initialize(RuntimeEnvironment.getApplication(),
                BigBrother.Environment.DEBUG, BigBrother.AppStore.NONE, "again", dispatchers()));
    }

    @Test
    public void sessionContextsGoToTheSnowplowExportWithTheMobileContextLast() throws Exception {
        // the app starts on Wi-Fi (start/StartsAtBackend)
        BigBrother bigBrother = started();
        bigBrother.addSessionProperties(new EllaroTrackingIdsContext("client-1"));
        bigBrother.addExperiment("new-home", "b");

        JSONArray contexts = new JSONArray(bigBrother.getSnowplowSessionContexts());

        assertEquals(3, contexts.length());
        assertTrue(contexts.getString(0), contexts.getString(0).contains("\"client_id\":\"client-1\""));
        assertTrue(contexts.getString(1), contexts.getString(1).contains("new-home"));
        assertTrue(contexts.getString(2), contexts.getString(2).contains("mobile_context"));
        assertTrue(contexts.getString(2), contexts.getString(2).contains("\"networkType\":\"wifi\""));
        assertFalse(contexts.getString(2).contains("client-1"));
    }

    @Test
    public void aSelectedLocationIsTrackedWithItsPositionId() {
        LocationSelectContext context = new LocationSelectContext(new LocationModel("376217", "city", 2));
        assertEquals("376217", context.getPayload().get("position-id"));
    }
}
