package com.ellaro.rosie.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;
import androidx.preference.PreferenceManager;
import com.ellaro.rosie.data.config.FirebaseConfig;
import com.ellaro.rosie.data.config.RemoteConfigTracker;
import com.ellaro.rosie.react.modules.CalendarModule;
import com.facebook.react.JsRuntimeStandIn;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.react.uimanager.ViewManager;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The app's React host: a hosted screen opens with its module name and props; a native module answers the JS. */
@RunWith(RobolectricTestRunner.class)
public class ReactHostTest {

    private static OmioReactHost host(ReactPackage... packages) {
        Application app = RuntimeEnvironment.getApplication();
        RemoteConfigTracker tracker = (RemoteConfigTracker) Proxy.newProxyInstance(ReactHostTest.class.getClassLoader(),
                new Class<?>[] {RemoteConfigTracker.class}, (proxy, method, args) -> null);
        return new OmioReactHost(app, new BundleUriManager(PreferenceManager.getDefaultSharedPreferences(app)),
                Arrays.asList(packages), new FirebaseConfig(app, tracker));
    }

    /** The app package's calendar module, as OmioReactPackage registers it. */
    private static final ReactPackage CALENDAR = new ReactPackage() {
        @Override
        public List<NativeModule> createNativeModules(ReactApplicationContext context) {
            return Collections.singletonList(new CalendarModule(context));
        }

        @Override
        public List<ViewManager> createViewManagers(ReactApplicationContext context) {
            return Collections.emptyList();
        }
    };

    @Test
    public void aHostedScreenShowsItsModuleNameAndProps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OmioReactHost host = host(new MainReactPackage());
        ReactRootView root = new ReactRootView(activity);
        activity.setContentView(root);
        Bundle props = new Bundle();
        props.putString("url", "app://shell/auth-screen");
        props.putString("route", "auth-screen");

        root.startReactApplication(host.getReactInstanceManager(), "shell", props);
        shadowOf(Looper.getMainLooper()).idle();

        TextView shown = root.findViewWithTag(JsRuntimeStandIn.TAG);
        assertNotNull(shown);
        String text = shown.getText().toString();
        assertTrue(text, text.startsWith("shell\n{"));
        assertTrue(text, text.contains("\"url\":\"app://shell/auth-screen\""));
        assertTrue(text, text.contains("\"route\":\"auth-screen\""));
        assertTrue(shown.isShown());
    }

    @Test
    public void noNativeModuleBeforeTheReactContextExists() {
        assertNull(host(CALENDAR).getNativeModule(CalendarModule.class));
    }

    private static ReactContext resumed(ReactInstanceManager manager, Activity activity) {
        manager.createReactContextInBackground();
        manager.onHostResume(activity, () -> { });
        return manager.getCurrentReactContext();
    }

    @Test
    public void theCalendarModuleAnswersTheDatesPicked() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OmioReactHost host = host(CALENDAR);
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
        ReactInstanceManager manager = host(CALENDAR).getReactInstanceManager();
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
        ReactContext context = resumed(host(CALENDAR).getReactInstanceManager(), activity);

        InvocationTargetException thrown = assertThrows(InvocationTargetException.class,
                () -> JsRuntimeStandIn.call(context, "GEReactCalendar", "showCalendar", "[\"20.12.2026\", false, null]"));

        assertTrue(String.valueOf(thrown.getCause()), thrown.getCause() instanceof java.text.ParseException);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
