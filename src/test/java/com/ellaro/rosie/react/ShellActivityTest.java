package com.ellaro.rosie.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;
import backend.BackendServer;
import com.ellaro.rosie.app.OmioApplication;
import com.ellaro.rosie.navigation.Navigator;
import com.ellaro.rosie.react.modules.AppEventDispatcher;
import com.ellaro.rosie.react.shell.ShellActivity;
import com.ellaro.rosie.react.shell.ShellLauncher;
import com.ellaro.rosie.react.shell.ShellRoutes;
import com.ellaro.rosie.start.StartApp;
import com.facebook.react.JsRuntimeStandIn;
import com.facebook.react.ReactApplication;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A shell route opens, in the app, its React screen with the props the native side built; its handler takes its events. */
@RunWith(RobolectricTestRunner.class)
public class ShellActivityTest {
    private Application app;
    private BackendServer backend;

    @Before
    public void startTheApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = BackendServer.start();
        StartApp.pointAppAtBackend(app, backend.environmentUrls());
        StartApp.connectWifi(app);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** The intent ShellLauncher sends for the route, checked to resolve to the shell through the manifest. */
    private Intent launched(ShellRoutes route, Bundle extras) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ShellLauncher.INSTANCE.launchModule(caller, route, extras, 7);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        ResolveInfo handler = app.getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no activity takes " + intent.getData(), handler);
        assertEquals(ShellActivity.class.getName(), handler.activityInfo.name);
        return intent;
    }

    private static String shown(ShellActivity shell) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView shown = shell.getReactRootView().findViewWithTag(JsRuntimeStandIn.TAG);
        assertNotNull(shown);
        assertTrue(shown.isShown());
        return shown.getText().toString();
    }

    @Test
    public void theAuthRouteOpensTheShellScreenWithItsProps() {
        Bundle extras = new Bundle();
        extras.putString("source", "profile");
        ShellActivity shell = Robolectric.buildActivity(ShellActivity.class,
                launched(ShellRoutes.AUTH_SCREEN, extras)).setup().get();

        String text = shown(shell);
        assertTrue(text, text.startsWith("shell\n{"));
        assertTrue(text, text.contains("\"url\":\"rosie://shell/auth-screen\""));
        assertTrue(text, text.contains("\"reactNavigationRoute\":\"auth-screen\""));
        assertTrue(text, text.contains("\"routeNativeProps\":{\"/auth-screen\":{\"source\":\"profile\"}}"));
    }

    @Test
    public void theAuthScreensCloseEventFromJavaScriptClosesItWithItsResult() throws Exception {
        ShellActivity shell = Robolectric.buildActivity(ShellActivity.class,
                launched(ShellRoutes.AUTH_SCREEN, new Bundle())).setup().get();

        JsRuntimeStandIn.call(((ReactApplication) app).getReactNativeHost().getReactInstanceManager()
                .getCurrentReactContext(), AppEventDispatcher.NAME, "dispatchEvent", "[\"GEAppEventAuthViewClose\", {}, null]");
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shell.isFinishing());
        assertEquals(1, shadowOf(shell).getResultCode());
    }

    @Test
    public void aRouteWithoutItsOwnHandlerOpensWithTheSharedPropsOnly() {
        ShellActivity shell = Robolectric.buildActivity(ShellActivity.class,
                launched(ShellRoutes.USER_REFERRALS, new Bundle())).setup().get();

        String text = shown(shell);
        assertTrue(text, text.contains("\"route\":\"user-referrals\""));
        assertTrue(text, !text.contains("routeNativeProps") && !text.contains("reactNavigationRoute"));
    }

    /** The passenger picker as the search form opens it (its two extras, as strings). */
    private ShellActivity openPassengerConfig() {
        Bundle extras = new Bundle();
        extras.putString("isFromAirportTransfer", "false");
        extras.putString("airportTransferKey", "");
        return Robolectric.buildActivity(ShellActivity.class, launched(ShellRoutes.PASSENGER_CONFIG, extras)).setup().get();
    }

    @Test
    public void thePassengerConfigShowsTheSavedPassengersAndKeepsWhatTheScreenSendsBack() throws Exception {
        String text = shown(openPassengerConfig());
        assertTrue(text, text.contains("\"route\":\"passenger-config\""));
        assertTrue(text, text.contains("\"routeNativeProps\":{\"/passenger-config\":{"));
        assertTrue(text, text.contains("\"positionsSelected\":false"));
        assertTrue(text, text.contains("\"discountCards\":[]"));
        assertTrue(text, text.contains("\"age\":26"));

        ShellActivity shell = openPassengerConfig();
        JsRuntimeStandIn.call(((ReactApplication) app).getReactNativeHost().getReactInstanceManager()
                .getCurrentReactContext(), AppEventDispatcher.NAME, "dispatchEvent", "[\"GEAppEventPassengerConfigBack\", "
                + "{\"passengers\":[{\"id\":\"p1\",\"type\":\"youth\",\"age\":19,\"selectedDiscountCards\":[]}]}, null]");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shell.isFinishing());

        text = shown(openPassengerConfig());
        assertTrue(text, text.contains("\"age\":19") && text.contains("\"type\":\"youth\""));
        assertFalse(text, text.contains("\"age\":26"));
    }

    @Test
    public void theInboxOpensFromTheProfilesNavigatorAndBackClosesItWithItsResult() {
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        ((OmioApplication) app).getApplicationGraph().navigator().navigate(profile, Navigator.Screen.INBOX_V2);
        Intent intent = shadowOf(profile).getNextStartedActivity();
        assertEquals(ShellActivity.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        ShellActivity shell = Robolectric.buildActivity(ShellActivity.class, intent).setup().get();

        String text = shown(shell);
        assertTrue(text, text.startsWith("shell\n{"));
        assertTrue(text, text.contains("\"url\":\"rosie://shell/app-inbox\""));
        assertFalse(text, text.contains("routeNativeProps"));

        shell.onBackPressed();
        assertTrue(shell.isFinishing());
        assertEquals(1, shadowOf(shell).getResultCode());
    }
}
