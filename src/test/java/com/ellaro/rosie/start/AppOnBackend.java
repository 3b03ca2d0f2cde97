package com.ellaro.rosie.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaro.rosie.R;
import com.ellaro.rosie.app.OmioApplication;
import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.data.auth.AccessTokenDto;
import com.ellaro.rosie.data.auth.OAuthService;
import com.ellaro.rosie.data.networking.CoroutinesSmartRetryRequestInterceptor;
import com.ellaro.rosie.data.networking.RetrofitBuilderProvider;
import com.ellaro.rosie.data.networking.RetryRequestInterceptor;
import com.ellaro.rosie.data.networking.SmartRetryRequestInterceptor;
import com.ellaro.rosie.di.component.EllaRoComponent;
import com.ellaro.rosie.profile.di.UserProfileModule;
import com.ellaro.rosie.react.shell.ShellActivity;
import com.facebook.react.JsRuntimeStandIn;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import backend.BackendServer;

/**
 * The real app (the manifest's Application and its Dagger graph) that {@link StartsAtBackend} pointed at the backend
 * stand-in as it started, and helpers that act on its screens as a user does.
 */
public final class AppOnBackend {

    public static final String EMAIL = "anna@example.com";
    public static final String PASSWORD = "rail-2-go!";

    public final Application app = RuntimeEnvironment.getApplication();
    public final BackendServer server = StartsAtBackend.server;
    public final EllaRoComponent graph = ((OmioApplication) app).getApplicationGraph();
    /** The Retrofit builders the app's modules build on: the app's one client (headers, token refresh, cookies). */
    public final RetrofitBuilderProvider retrofit = new RetrofitBuilderProvider(graph.okHttpClient(),
            new RetryRequestInterceptor(), new SmartRetryRequestInterceptor(), new CoroutinesSmartRetryRequestInterceptor());

    /** The OAuth client as the profile module builds it. */
    public OAuthService oAuthService() {
        return new UserProfileModule().provideOAuthService$rosie(retrofit, graph.envURLsService());
    }

    /** Signs in as the sign-in screens do: the stand-in's token for the e-mail and password kept in the account store. */
    public AccessTokenDto signIn(String email, String password) {
        AccessTokenDto token = oAuthService().getAccessToken(email, password).blockingGet();
        graph.authTokenProvider().addOrFindAccount(email, token);
        return token;
    }

    /** The booking ids the app has stored in its database. */
    public List<String> storedBookingIds() {
        List<String> ids = new ArrayList<>();
        try (Cursor cursor = graph.appDatabase().getOpenHelper().getReadableDatabase()
                .query("SELECT DISTINCT bookingId FROM BookingReservationEntity")) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        return ids;
    }

    /** Starts the launcher activity as the phone does. */
    public ActivityController<TopLevelActivity> launch() {
        return open(TopLevelActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** The main screen on its profile tab, as the app router opens the "home/profile" route. */
    public ActivityController<TopLevelActivity> openProfileTab() {
        ActivityController<TopLevelActivity> top = open(TopLevelActivity.class,
                new Intent(app, TopLevelActivity.class).putExtra("routeTo", "profile"));
        waitUntil(() -> layout(top.get()).findViewById(R.id.rv_profile) != null
                && ((RecyclerView) top.get().findViewById(R.id.rv_profile)).getAdapter() != null);
        return top;
    }

    private ActivityController<ShellActivity> authScreen;

    /** The profile tab's sign-in button opens the shell's auth screen for a result; returns its intent, opened. */
    public ShadowActivity.IntentForResult openAuthScreen(ActivityController<TopLevelActivity> top) {
        top.get().findViewById(R.id.btn_sign_in).performClick();
        idle();
        ShadowActivity.IntentForResult auth = shadowOf(top.get()).getNextStartedActivityForResult();
        assertNotNull("the sign-in button opened nothing", auth);
        assertEquals("auth-screen", auth.intent.getStringExtra("route"));
        authScreen = open(ShellActivity.class, auth.intent);
        return auth;
    }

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
        CompletableFuture<String> answer = JsRuntimeStandIn.call(((OmioApplication) app).getOmioReactHost()
                .getReactInstanceManager().getCurrentReactContext(), module, method, jsonArgs);
        idle();
        return answer;
    }

    /** Opens the activity the intent starts, as the system would for the app's startActivity; it must be of the type. */
    public <T extends Activity> ActivityController<T> open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), resolve(intent));
        // A copy: the started intent stays as the starting activity recorded it, for its result.
        ActivityController<T> controller = Robolectric.buildActivity(type,
                new Intent(intent).setClassName(app, type.getName())).setup();
        idle();
        return controller;
    }

    /** Opens the activity that the given one (or else the app) started last; it must be of the type. */
    public <T extends Activity> ActivityController<T> openStarted(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        if (started == null) {
            started = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull("nothing was started from " + from.getClass().getSimpleName(), started);
        return open(type, started);
    }

    /** The activity class the intent starts: its component, or the manifest's one activity that handles it. */
    public String resolve(Intent intent) {
        if (intent.getComponent() != null) {
            return intent.getComponent().getClassName();
        }
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals("activities in the manifest for " + intent, 1, found.size());
        return found.get(0).activityInfo.name;
    }

    /** Runs the main looper for that long in step with real time (background work goes on meanwhile). */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        while (System.currentTimeMillis() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    public static void idle() {
        settle(0);
    }

    /** Runs the main looper (background work goes on meanwhile) until the condition holds, at most 10 s. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            settle(10);
        }
        idle();
    }

    /** The fragments of that type the activity holds, at any depth. */
    public static <T> List<T> fragments(FragmentActivity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(activity.getSupportFragmentManager(), type, found);
        return found;
    }

    private static <T> void collect(FragmentManager manager, Class<T> type, List<T> found) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                found.add(type.cast(fragment));
            }
            if (fragment.isAdded()) {
                collect(fragment.getChildFragmentManager(), type, found);
            }
        }
    }

    /** What the React stand-in shows for a hosted screen: its module name, then its initial props. */
    public static String reactScreen(Activity activity) {
        View shown = activity.getWindow().getDecorView().findViewWithTag(JsRuntimeStandIn.TAG);
        return shown instanceof TextView ? ((TextView) shown).getText().toString() : null;
    }

    /** Lays the activity's window out on a phone-sized screen so that lists bind their rows. */
    public static View layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        return decor;
    }

    /** The texts of the shown views under the view, in order, a line each. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        for (TextView text : shownTexts(view, new ArrayList<>())) {
            out.append(text.getText()).append('\n');
        }
        return out.toString();
    }

    /** The first shown TextView with exactly this text under the view, or null. */
    public static TextView findText(View view, String text) {
        for (TextView shown : shownTexts(view, new ArrayList<>())) {
            if (text.contentEquals(shown.getText())) {
                return shown;
            }
        }
        return null;
    }

    private static List<TextView> shownTexts(View view, List<TextView> out) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add((TextView) view);
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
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
            float x = row.getLeft() + row.getWidth() / 2f;
            float y = row.getTop() + row.getHeight() / 2f;
            long now = SystemClock.uptimeMillis();
            ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            ((View) row.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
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
