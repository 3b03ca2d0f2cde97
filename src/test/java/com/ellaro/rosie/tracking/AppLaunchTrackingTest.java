package com.ellaro.rosie.tracking;

import static org.junit.Assert.assertTrue;

import com.ellaro.rosie.start.AppOnBackend;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The app's tracking as the Application starts it: a launch from the launcher is tracked to each dispatcher. */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchTrackingTest {
    @Test
    public void aLaunchFromTheLauncherIsTrackedToEveryDispatcher() throws Exception {
        new AppOnBackend().launch();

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
