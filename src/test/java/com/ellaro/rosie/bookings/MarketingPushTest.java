package com.ellaro.rosie.bookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.braze.Constants;
import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.start.AppOnBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A marketing push as the marketing SDK broadcasts it to the app's receiver: opening it follows
 * its deep link into the app; one only received opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketingPushTest {
    private final AppOnBackend app = new AppOnBackend();

    @Test
    public void anOpenedPushFollowsItsDeepLink() throws Exception {
        app.app.sendBroadcast(push(Constants.BRAZE_PUSH_INTENT_NOTIFICATION_OPENED));
        AppOnBackend.settle(200);

        Intent opened = shadowOf(app.app).getNextStartedActivity();
        assertEquals("ellaro://?s=mb", opened.getDataString());
        assertEquals(TopLevelActivity.class.getName(), app.app.getPackageManager()
                .resolveActivity(opened.setPackage(app.app.getPackageName()), 0).activityInfo.name);
    }

    @Test
    public void aReceivedPushOpensNothing() throws Exception {
        app.app.sendBroadcast(push(Constants.BRAZE_PUSH_INTENT_NOTIFICATION_RECEIVED));
        AppOnBackend.settle(200);

        assertNull(shadowOf(app.app).getNextStartedActivity());
    }

    private Intent push(String action) {
        Bundle extras = new Bundle();
        extras.putString("uri", "ellaro://?s=mb");
        extras.putString("t", "Your trip is coming up");
        extras.putString("a", "See your tickets");
        return new Intent(action).setPackage(app.app.getPackageName()).putExtras(extras);
    }
}
