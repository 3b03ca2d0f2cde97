package com.ellaro.rosie.tracking;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import backend.BackendServer;
import com.ellaro.rosie.start.StartApp;
import com.ellaro.rosie.tracking.analytics.BigBrother;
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

/** The app's tracking as the Application starts it: a launch from the launcher is tracked to each dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchTrackingTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        StartApp.pointAppAtBackend(RuntimeEnvironment.getApplication(), backend.environmentUrls());
        StartApp.connectWifi(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void aLaunchFromTheLauncherIsTrackedToEveryDispatcher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setPackage(null).setComponent(new ComponentName(app, launcher.activityInfo.name));

        Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent).setup();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> launches = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(BigBrother.TAG)) {
            if (item.msg.contains("AppLaunchEvent")) {
                launches.add(item.msg.substring(item.msg.indexOf("-> ") + 3));
            }
        }
        assertTrue(String.valueOf(launches), launches.contains("SnowplowDispatcher"));
        assertTrue(String.valueOf(launches), launches.contains("FirebaseDispatcher"));
        assertTrue(String.valueOf(launches), launches.contains("BranchDispatcher"));
    }
}
