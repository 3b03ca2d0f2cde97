package com.ellaro.rosie.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.ellaro.rosie.react.base.ReactFragment;
import com.ellaro.rosie.start.AppOnBackend;
import com.facebook.react.JsRuntimeStandIn;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The app opens on its main screen, whose home tab is the React shell's home screen in a ReactFragment. */
@RunWith(RobolectricTestRunner.class)
public class HomeShellTest {
    private final AppOnBackend backend = new AppOnBackend();
    private final Application app = backend.app;

    /** What each React fragment of the screen shows (its module name and props). */
    private static List<String> reactScreens(FragmentActivity activity) {
        List<String> screens = new ArrayList<>();
        for (ReactFragment fragment : AppOnBackend.fragments(activity, ReactFragment.class)) {
            if (fragment.getReactView() != null) {
                TextView shown = fragment.getReactView().findViewWithTag(JsRuntimeStandIn.TAG);
                if (shown != null && shown.isShown()) {
                    screens.add(shown.getText().toString());
                }
            }
        }
        return screens;
    }

    @Test
    public void theHomeTabShowsTheShellHomeScreenWithItsProps() throws Exception {
        List<String> screens = reactScreens(backend.launch().get());

        assertEquals(String.valueOf(screens), 1, screens.size());
        String text = screens.get(0);
        assertTrue(text, text.startsWith("shell\n{"));
        assertTrue(text, text.contains("\"url\":\"rosie://shell/home-screen\""));
        assertTrue(text, text.contains("\"assignments\":{"));
    }

    @Test
    public void choosingATabTellsTheJavaScriptThroughTheEventEmitter() throws Exception {
        FragmentActivity activity = backend.launch().get();
        int explore = app.getResources().getIdentifier("navigation_explore", "id", app.getPackageName());
        ((BottomNavigationView) activity.findViewById(
                app.getResources().getIdentifier("navigation", "id", app.getPackageName()))).setSelectedItemId(explore);
        AppOnBackend.idle();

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
