package com.ellaro.rosie.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
}
