package com.ellaro.rosie.tickets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

import com.ellaro.rosie.HasDeprecatedInjector;
import com.ellaro.rosie.di.component.EllaRoComponent;
import com.ellaro.rosie.start.StartApp;

import java.util.function.BooleanSupplier;

/**
 * The real Application, pointed at the backend stand-in through its custom environment setting,
 * on Wi-Fi, with its base graph at hand.
 */
public final class AppOnBackend {
    public final Application app;
    public final BackendServer server;
    public final EllaRoComponent graph;

    public AppOnBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = BackendServer.start();
        StartApp.pointAppAtBackend(app, server.environmentUrls());
        StartApp.connectWifi(app);
        graph = ((HasDeprecatedInjector) app).getApplicationGraph();
    }

    /** Runs the main looper while background work goes on, until the condition holds (or 10 s pass). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Lets that much time pass with the main looper running. */
    public static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Signs the user in as the sign-in screen leaves it: the token from the stand-in's e-mail and
     * password sign-in kept in the app's account store.
     */
    public void signIn(String email, String password) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(server.environmentUrls().get("userProfileURL") + "oauth/email-password/token")
                .post(new okhttp3.FormBody.Builder().add("username", email).add("password", password).build())
                .build();
        try (okhttp3.Response response = graph.okHttpClient().newCall(request).execute()) {
            com.ellaro.rosie.data.auth.AccessTokenDto token = new com.google.gson.Gson()
                    .fromJson(response.body().string(), com.ellaro.rosie.data.auth.AccessTokenDto.class);
            graph.authTokenProvider().addOrFindAccount(email, token);
        }
    }

    /** The fragments of that type the activity holds, at any depth. */
    public static <T extends androidx.fragment.app.Fragment> java.util.List<T> fragments(
            androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        java.util.List<T> found = new java.util.ArrayList<>();
        collect(activity.getSupportFragmentManager(), type, found);
        return found;
    }

    private static <T> void collect(androidx.fragment.app.FragmentManager manager, Class<T> type, java.util.List<T> found) {
        for (androidx.fragment.app.Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                found.add(type.cast(fragment));
            }
            if (fragment.isAdded()) {
                collect(fragment.getChildFragmentManager(), type, found);
            }
        }
    }

    /** Whether the activity shows a text view with exactly that text. */
    public static boolean shows(android.app.Activity activity, CharSequence text) {
        return shows(activity.getWindow().getDecorView(), text.toString());
    }

    private static boolean shows(android.view.View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The booking ids the app has stored in its database. */
    public java.util.List<String> storedBookingIds() {
        java.util.List<String> ids = new java.util.ArrayList<>();
        try (android.database.Cursor cursor = graph.appDatabase().getOpenHelper().getReadableDatabase()
                .query("SELECT DISTINCT bookingId FROM BookingReservationEntity")) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getString(0));
            }
        }
        return ids;
    }

    public void stop() {
        server.stop();
    }
}
