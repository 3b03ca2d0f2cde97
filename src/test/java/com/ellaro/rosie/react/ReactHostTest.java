package com.ellaro.rosie.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import com.ellaro.appnativekit.AdjustIntegration;
import com.ellaro.appnativekit.AppNativeKitEmitter;
import com.ellaro.rosie.app.OmioApplication;
import com.ellaro.rosie.model.NotificationInstanceDto;
import com.ellaro.rosie.react.modules.CalendarModule;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.facebook.react.JsRuntimeStandIn;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.CompletableFuture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The React host the Application hands out: the app package's native modules answer the JavaScript. */
@RunWith(RobolectricTestRunner.class)
public class ReactHostTest {

    private static OmioReactHost appHost() {
        Application app = RuntimeEnvironment.getApplication();
        return (OmioReactHost) ((ReactApplication) app).getReactNativeHost();
    }

    private static ReactContext resumed(ReactInstanceManager manager, Activity activity) {
        manager.createReactContextInBackground();
        manager.onHostResume(activity, () -> { });
        return manager.getCurrentReactContext();
    }

    @Test
    public void noNativeModuleBeforeTheReactContextExists() {
        assertNull(appHost().getNativeModule(CalendarModule.class));
    }

    @Test
    public void theCalendarModuleAnswersTheDatesPicked() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OmioReactHost host = appHost();
        ReactInstanceManager manager = host.getReactInstanceManager();
        ReactContext context = resumed(manager, activity);
        assertNotNull(host.getNativeModule(CalendarModule.class));

        CompletableFuture<String> answer =
                JsRuntimeStandIn.call(context, "GEReactCalendar", "showCalendar", "[\"2026-12-20\", true, \"2026-12-27\"]");

        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("action.open.calendar", opened.intent.getAction());
        assertTrue(opened.intent.getBooleanExtra("extra_round_trip", false));
        assertFalse(answer.isDone());

        manager.onActivityResult(activity, opened.requestCode, Activity.RESULT_OK,
                new Intent().putExtra("outbound", "2026-12-21").putExtra("inbound", "2026-12-28"));

        assertEquals("{\"newDates\":{\"departureDate\":\"2026-12-21\",\"returnDate\":\"2026-12-28\"}}", answer.get());
    }

    @Test
    public void aCancelledCalendarAnswersNoDatesAndOtherResultsAreIgnored() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReactInstanceManager manager = appHost().getReactInstanceManager();
        ReactContext context = resumed(manager, activity);

        CompletableFuture<String> answer =
                JsRuntimeStandIn.call(context, "GEReactCalendar", "showCalendar", "[\"2026-12-20\", false, null]");
        int requestCode = shadowOf(activity).getNextStartedActivityForResult().requestCode;

        manager.onActivityResult(activity, requestCode + 100, Activity.RESULT_OK, new Intent());
        assertFalse(answer.isDone());
        manager.onActivityResult(activity, requestCode, Activity.RESULT_CANCELED, null);
        assertEquals("{}", answer.get());
    }

    @Test
    public void aDateTheCalendarCantReadOpensNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReactContext context = resumed(appHost().getReactInstanceManager(), activity);

        InvocationTargetException thrown = assertThrows(InvocationTargetException.class,
                () -> JsRuntimeStandIn.call(context, "GEReactCalendar", "showCalendar", "[\"20.12.2026\", false, null]"));

        assertTrue(String.valueOf(thrown.getCause()), thrown.getCause() instanceof java.text.ParseException);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aSurveyTheJavaScriptAsksForIsTrackedAsShown() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReactContext context = resumed(appHost().getReactInstanceManager(), activity);

        JsRuntimeStandIn.call(context, "RNQualarooKit", "presentSurvey", "[\"post_booking\", \"4172291\", null]");

        boolean tracked = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(BigBrother.TAG)) {
            tracked |= item.msg.contains("NPS_SURVEY") && item.msg.contains("property=post_booking");
        }
        assertTrue(String.valueOf(ShadowLog.getLogsForTag(BigBrother.TAG)), tracked);
    }

    @Test
    public void theUserPrefsModuleAnswersTheFlagsTheAppKeeps() throws Exception {
        ReactContext context = resumed(appHost().getReactInstanceManager(),
                Robolectric.buildActivity(Activity.class).setup().get());
        String module = "RNUserPrefsStorage";
        assertEquals("reject: -1 User default key not found",
                JsRuntimeStandIn.call(context, module, "getItem", "[\"notifyOnTripUpdates\"]").get());
        ((OmioApplication) RuntimeEnvironment.getApplication()).getApplicationGraph().settingsService()
                .saveNotificationPreference(new NotificationInstanceDto("token", true, "en-GB"));
        assertEquals("true", JsRuntimeStandIn.call(context, module, "getItem", "[\"notifyOnTripUpdates\"]").get());

        String trip = "[\"bookingSpecificPreferenceT1\"]";
        assertEquals("false", JsRuntimeStandIn.call(context, module, "getItem", trip).get());
        assertEquals("true", JsRuntimeStandIn.call(context, module, "setItem", "[\"bookingSpecificPreferenceT1\", true]").get());
        assertEquals("true", JsRuntimeStandIn.call(context, module, "getItem", trip).get());
    }

    @Test
    public void adjustDeeplinksGoToTheEmitterOfTheReactContext() {
        OmioReactHost host = appHost();
        resumed(host.getReactInstanceManager(), Robolectric.buildActivity(Activity.class).setup().get());

        AppNativeKitEmitter emitter = host.getNativeModule(AppNativeKitEmitter.class);
        assertNotNull(emitter);
        assertSame(emitter, AdjustIntegration.INSTANCE.getEmitterInstance());
    }
}
