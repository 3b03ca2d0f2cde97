package com.ellaro.rosie.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import backend.BackendServer;
import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.start.StartApp;
import com.facebook.react.JsRuntimeStandIn;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The real app for the area's tests: the manifest's Application pointed at the backend stand-in the way a tester
 * does (the developer options' custom environment), on Wi-Fi; screens opened from the intents the app sends.
 */
public final class TheApp implements AutoCloseable {
    public final Application app;
    public final BackendServer backend;

    public TheApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = BackendServer.start();
        StartApp.pointAppAtBackend(app, backend.environmentUrls());
        StartApp.connectWifi(app);
    }

    @Override
    public void close() {
        backend.stop();
    }

    /** Starts the launcher activity as the phone does. */
    public ActivityController<TopLevelActivity> launch() {
        ActivityController<TopLevelActivity> top = Robolectric.buildActivity(TopLevelActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClass(app, TopLevelActivity.class)).setup().visible();
        settle();
        return top;
    }

    /** Lets the main looper run and background work go on for a moment. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep();
        }
    }

    /** Runs the main looper (background work goes on meanwhile) until the condition holds, at most 10 s. */
    public static void await(String what, BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            sleep();
        }
        fail("waited in vain for " + what);
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The next activity the given one started: resolved through the manifest (explicit or by its action), created. */
    public <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        return open(next, expected);
    }

    /** Opens the intent as the system would: its component, or the manifest's activity for its action. */
    public <T extends Activity> T open(Intent started, Class<T> expected) {
        Intent intent = new Intent(started);
        if (intent.getComponent() == null) {
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            assertEquals("one activity in the manifest for " + intent.getAction(), 1, found.size());
            intent.setComponent(new ComponentName(app, found.get(0).activityInfo.name));
        }
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, intent).setup().visible().get();
        settle();
        return activity;
    }

    /** What the React stand-in shows for a hosted screen: its module name, then its initial props. */
    public static String reactScreen(Activity activity) {
        View shown = activity.getWindow().getDecorView().findViewWithTag(JsRuntimeStandIn.TAG);
        return shown instanceof TextView ? ((TextView) shown).getText().toString() : null;
    }

    /** Clicks the shown view whose text starts with the given text (or its clickable parent); false if none. */
    public static boolean tapText(View root, String start) {
        View found = find(root, start);
        if (found == null) {
            return false;
        }
        View view = found;
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view.performClick();
    }

    private static View find(View view, String start) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(start)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), start);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of the shown views under the view, in order. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
