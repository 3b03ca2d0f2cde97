package com.ellaro.rosie.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import backend.BackendServer;
import com.ellaro.rosie.react.base.ReactFragment;
import com.ellaro.rosie.start.StartApp;
import com.facebook.react.JsRuntimeStandIn;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The app opens on its main screen, whose home tab is the React shell's home screen in a ReactFragment. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {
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

    /** The launcher activity, started as the launcher starts it. */
    private FragmentActivity launched() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setPackage(null).setComponent(new ComponentName(app, launcher.activityInfo.name));
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        FragmentActivity activity = (FragmentActivity) Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** What each React fragment of the screen shows (its module name and props). */
    private static List<String> reactScreens(FragmentActivity activity) {
        List<String> screens = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ReactFragment && ((ReactFragment) fragment).getReactView() != null) {
                TextView shown = ((ReactFragment) fragment).getReactView().findViewWithTag(JsRuntimeStandIn.TAG);
                if (shown != null && shown.isShown()) {
                    screens.add(shown.getText().toString());
                }
            }
        }
        return screens;
    }

    @Test
    public void theHomeTabShowsTheShellHomeScreenWithItsProps() throws Exception {
        List<String> screens = reactScreens(launched());

        assertEquals(String.valueOf(screens), 1, screens.size());
        String text = screens.get(0);
        assertTrue(text, text.startsWith("shell\n{"));
        assertTrue(text, text.contains("\"url\":\"rosie://shell/home-screen\""));
        assertTrue(text, text.contains("\"assignments\":{"));
    }

    @Test
    public void choosingATabTellsTheJavaScriptThroughTheEventEmitter() throws Exception {
        FragmentActivity activity = launched();
        int explore = app.getResources().getIdentifier("navigation_explore", "id", app.getPackageName());
        ((BottomNavigationView) activity.findViewById(
                app.getResources().getIdentifier("navigation", "id", app.getPackageName()))).setSelectedItemId(explore);
        shadowOf(Looper.getMainLooper()).idle();

        List<String> toJs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(JsRuntimeStandIn.TAG)) {
            if (item.msg.startsWith("JS <- RCTDeviceEventEmitter.emit")) {
                toJs.add(item.msg);
            }
        }
        assertTrue(String.valueOf(toJs),
                toJs.contains("JS <- RCTDeviceEventEmitter.emit(\"ACTIVE_TAB_CHANGED\",{\"tab\":\"explore\"})"));
        String screens = String.valueOf(reactScreens(activity));
        assertTrue(screens, screens.contains("\"url\":\"rosie://shell/explore\""));
    }
}
