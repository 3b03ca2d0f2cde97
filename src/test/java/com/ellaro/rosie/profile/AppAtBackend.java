package com.ellaro.rosie.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.ellaro.rosie.R;
import com.ellaro.rosie.app.OmioApplication;
import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.react.shell.ShellActivity;
import com.ellaro.rosie.start.StartApp;
import com.facebook.react.JsRuntimeStandIn;
import com.facebook.react.bridge.ReactContext;

import java.time.Duration;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

/**
 * The real app (the manifest's Application and its Dagger graph) pointed at the backend stand-in through its own
 * environment setting (set before the app starts: tests using this run with {@code @Config(shadows =
 * StartsAtBackend.class)}); helpers that act on its screens as a user does.
 */
public final class AppAtBackend implements AutoCloseable {

    public static final String EMAIL = "anna@example.com";
    public static final String PASSWORD = "rail-2-go!";

    public final Application app;
    public final BackendServer server;

    public AppAtBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StartsAtBackend.server;
        assertNotNull("the test class needs @Config(shadows = StartsAtBackend.class)", server);
        StartsAtBackend.server = null;
        StartApp.connectWifi(app);
    }

    @Override
    public void close() {
        server.stop();
    }

    /** The main screen on its profile tab, as the app router opens the "home/profile" route. */
    public ActivityController<TopLevelActivity> openProfileTab() {
        ActivityController<TopLevelActivity> top = open(TopLevelActivity.class,
                new Intent(app, TopLevelActivity.class).putExtra("routeTo", "profile"));
        waitUntil(() -> layout(top.get()).findViewById(R.id.rv_profile) != null
                && ((RecyclerView) top.get().findViewById(R.id.rv_profile)).getAdapter() != null);
        return top;
    }

    /** The profile tab's sign-in button opens the shell's auth screen for a result; returns its intent, opened. */
    public ShadowActivity.IntentForResult openAuthScreen(ActivityController<TopLevelActivity> top) {
        Activity home = top.get();
        home.findViewById(R.id.btn_sign_in).performClick();
        idle();
        ShadowActivity.IntentForResult auth = shadowOf(home).getNextStartedActivityForResult();
        assertNotNull("the sign-in button opened nothing", auth);
        assertEquals(ShellActivity.class.getName(), resolve(auth.intent));
        assertEquals("auth-screen", auth.intent.getStringExtra("route"));
        authScreen = open(ShellActivity.class, auth.intent);
        return auth;
    }

    private ActivityController<ShellActivity> authScreen;

    /** The auth screen {@link #openAuthScreen} opened. */
    public ShellActivity authScreen() {
        return authScreen.get();
    }

    /** The auth screen closes (back) and its result reaches the profile tab. */
    public void closeAuthScreen(ActivityController<TopLevelActivity> top, ShadowActivity.IntentForResult auth) {
        authScreen.get().onBackPressed();
        idle();
        shadowOf(top.get()).receiveResult(auth.intent, shadowOf(authScreen.get()).getResultCode(), null);
        idle();
    }

    /**
     * Signs in from the profile tab as a user does: the sign-in button opens the shell's auth screen, whose
     * JavaScript calls the auth module with the e-mail and password; the screen then closes and reports back.
     * Returns the module's answer.
     */
    public String signInFromProfile(ActivityController<TopLevelActivity> top, String email, String password)
            throws Exception {
        ShadowActivity.IntentForResult auth = openAuthScreen(top);
        String answer = js("GEReactAuth", "signInWithEmail", "[\"" + email + "\",\"" + password + "\"]");
        closeAuthScreen(top, auth);
        return answer;
    }

    /** Calls a native module of the app's React host as its JavaScript would, and waits for the answer. */
    public String js(String module, String method, String jsonArgs) throws Exception {
        CompletableFuture<String> answer = jsStart(module, method, jsonArgs);
        waitUntil(answer::isDone);
        return answer.get();
    }

    /** Calls a native module as {@link #js} does, without waiting for its answer. */
    public CompletableFuture<String> jsStart(String module, String method, String jsonArgs) throws Exception {
        ReactContext context = ((OmioApplication) app).getOmioReactHost().getReactInstanceManager()
                .getCurrentReactContext();
        assertNotNull("no React context: no React screen was shown", context);
        CompletableFuture<String> answer = JsRuntimeStandIn.call(context, module, method, jsonArgs);
        idle();
        return answer;
    }

    /** Opens the activity the intent names, as the system would for the app's startActivity. */
    public <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        // A copy: the started intent stays as the starting activity recorded it, for its result.
        ActivityController<T> controller = Robolectric.buildActivity(type, new Intent(intent)).setup();
        idle();
        return controller;
    }

    /** Opens the activity that the given one started last, resolved through the manifest; it must be of the type. */
    public <T extends Activity> ActivityController<T> openStarted(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from.getClass().getSimpleName(), started);
        assertEquals(type.getName(), resolve(started));
        return open(type, started);
    }

    /** The activity class the intent starts: its component, or the manifest's handler of it. */
    public String resolve(Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        ResolveInfo handler = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return handler == null ? null : handler.activityInfo.name;
    }

    /** Runs the main looper until the condition holds (background work goes on meanwhile), at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the activity's window out on a phone-sized screen so that lists bind their rows. */
    public static View layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        return decor;
    }

    /** The first shown TextView with exactly this text under the view, or null. */
    public static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown TextView whose text contains the part, or null. */
    public static TextView findTextContaining(View view, String part) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findTextContaining(((ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Taps what shows the text, as a finger does: a row of a list gets a touch down and up at its centre (lists here
     * take their taps from touches); anything else, its nearest clickable view is clicked.
     */
    public static void tapText(Activity activity, String text) {
        TextView shown = findText(layout(activity), text);
        assertNotNull("no view shows \"" + text + "\"", shown);
        View row = shown;
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        if (row.getParent() instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) row.getParent();
            float x = row.getLeft() + row.getWidth() / 2f;
            float y = row.getTop() + row.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        } else {
            View target = shown;
            while (!target.isClickable() && target.getParent() instanceof View) {
                target = (View) target.getParent();
            }
            target.performClick();
        }
        idle();
    }
}
