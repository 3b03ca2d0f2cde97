package com.ellaro.rosie.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import com.ellaro.rosie.react.modules.AppEventDispatcher;
import com.ellaro.rosie.react.shell.ShellActivity;
import com.ellaro.rosie.react.shell.ShellLauncher;
import com.ellaro.rosie.react.shell.ShellRoutes;
import com.ellaro.rosie.start.AppOnBackend;
import com.facebook.react.JsRuntimeStandIn;
import java.util.concurrent.CompletableFuture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A shell route opens, in the app, its React screen with the props the native side built; its handler takes its events. */
@RunWith(RobolectricTestRunner.class)
public class ShellActivityTest {
    private final AppOnBackend backend = new AppOnBackend();

    /** The shell opened with the intent ShellLauncher sends for the route, resolved through the manifest. */
    private ShellActivity launched(ShellRoutes route, Bundle extras) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ShellLauncher.INSTANCE.launchModule(caller, route, extras, 7);
        return backend.open(ShellActivity.class, shadowOf(caller).getNextStartedActivityForResult().intent).get();
    }

    private static String shown(ShellActivity shell) {
        AppOnBackend.idle();
        TextView shown = shell.getReactRootView().findViewWithTag(JsRuntimeStandIn.TAG);
        assertNotNull(shown);
        assertTrue(shown.isShown());
        return shown.getText().toString();
    }

    @Test
    public void theAuthRouteOpensTheShellScreenWithItsProps() {
        Bundle extras = new Bundle();
        extras.putString("source", "profile");
        ShellActivity shell = launched(ShellRoutes.AUTH_SCREEN, extras);

        String text = shown(shell);
        assertTrue(text, text.startsWith("shell\n{"));
        assertTrue(text, text.contains("\"url\":\"rosie://shell/auth-screen\""));
        assertTrue(text, text.contains("\"reactNavigationRoute\":\"auth-screen\""));
        assertTrue(text, text.contains("\"routeNativeProps\":{\"/auth-screen\":{\"source\":\"profile\"}}"));
    }

    @Test
    public void theAuthScreensCloseEventFromJavaScriptClosesItWithItsResult() throws Exception {
        ShellActivity shell = launched(ShellRoutes.AUTH_SCREEN, new Bundle());

        backend.jsStart(AppEventDispatcher.NAME, "dispatchEvent", "[\"GEAppEventAuthViewClose\", {}, null]");

        assertTrue(shell.isFinishing());
        assertEquals(1, shadowOf(shell).getResultCode());
    }

    @Test
    public void aRouteWithoutItsOwnHandlerOpensWithTheSharedPropsOnly() {
        ShellActivity shell = launched(ShellRoutes.USER_REFERRALS, new Bundle());

        String text = shown(shell);
        assertTrue(text, text.contains("\"route\":\"user-referrals\""));
        assertTrue(text, !text.contains("routeNativeProps") && !text.contains("reactNavigationRoute"));
    }

    /** The passenger picker as the search form opens it (its two extras, as strings). */
    private ShellActivity openPassengerConfig() {
        Bundle extras = new Bundle();
        extras.putString("isFromAirportTransfer", "false");
        extras.putString("airportTransferKey", "");
        return launched(ShellRoutes.PASSENGER_CONFIG, extras);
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
        backend.jsStart(AppEventDispatcher.NAME, "dispatchEvent", "[\"GEAppEventPassengerConfigBack\", "
                + "{\"passengers\":[{\"id\":\"p1\",\"type\":\"youth\",\"age\":19,\"selectedDiscountCards\":[]}]}, null]");
        assertTrue(shell.isFinishing());

        text = shown(openPassengerConfig());
        assertTrue(text, text.contains("\"age\":19") && text.contains("\"type\":\"youth\""));
        assertFalse(text, text.contains("\"age\":26"));
    }

    @Test
    public void aSignInTheShellAsksForGivesItsJavaScriptTheNewTokenWhenTheSignInReturns() throws Exception {
        ShellActivity shell = launched(ShellRoutes.USER_REFERRALS, new Bundle());

        CompletableFuture<String> answer = backend.jsStart(AppEventDispatcher.NAME, "dispatchEvent",
                "[\"GEAppEventCPOpenSignInSheet\", {}]");
        ShadowActivity.IntentForResult auth = shadowOf(shell).getNextStartedActivityForResult();
        assertNotNull("the shell opened no sign-in", auth);
        assertEquals(9012, auth.requestCode);
        assertFalse(answer.isDone());

        String token = backend.signIn(AppOnBackend.EMAIL, AppOnBackend.PASSWORD).getAccess_token();
        shadowOf(shell).receiveResult(auth.intent, Activity.RESULT_OK, null);
        AppOnBackend.idle();

        assertTrue(answer.isDone());
        assertTrue(answer.get(), answer.get().contains(token));
    }
}
