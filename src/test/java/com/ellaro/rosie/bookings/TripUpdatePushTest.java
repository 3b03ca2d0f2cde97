package com.ellaro.rosie.bookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.ellaro.rosie.PushNotificationHandler;
import com.ellaro.rosie.R;
import com.ellaro.rosie.app.TopLevelActivity;
import com.ellaro.rosie.start.AppOnBackend;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A trip-update push delivered as the messaging service delivers it: an intent with the messaging
 * event action to the app's service that takes it, the message in its extras.
 */
@RunWith(RobolectricTestRunner.class)
public class TripUpdatePushTest {
    private final AppOnBackend app = new AppOnBackend();
    private final NotificationManager notifications = app.app.getSystemService(NotificationManager.class);

    @Test
    public void theNotificationIsShownAndItsTapOpensMyBookings() {
        deliver(message("4172291", "Your train is 12 minutes late"));

        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Your train is 12 minutes late", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("New departure 15:42", shown.get(0).extras.getString(Notification.EXTRA_TEXT));

        // The tap: the last intent of the notification's task stack, resolved as the system resolves it.
        Intent[] stack = shadowOf(shown.get(0).contentIntent).getSavedIntents();
        Intent tap = stack[stack.length - 1];
        assertEquals("4172291", tap.getData().getQueryParameter("bi"));
        ResolveInfo handler = app.app.getPackageManager().resolveActivity(tap.setPackage(app.app.getPackageName()),
                PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull(handler);
        assertEquals(TopLevelActivity.class.getName(), handler.activityInfo.name);
        tap.setComponent(new ComponentName(app.app, handler.activityInfo.name));
        TopLevelActivity home = Robolectric.buildActivity(TopLevelActivity.class, tap).setup().get();

        BottomNavigationView tabs = home.findViewById(R.id.navigation);
        assertEquals(R.id.navigation_tickets, tabs.getSelectedItemId());
        // The link's screen is my bookings ("s=mb"): the booking's own screen is not opened.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aMessageWithoutADirectionIsShown() {
        Intent intent = message("4172291", "Your train is 12 minutes late");
        intent.removeExtra("direction");
        deliver(intent);

        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void aMessageWithoutABookingIsDropped() {
        deliver(message(null, "Your train is 12 minutes late"));

        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void aCrowdsourcingRequestShowsNothing() {
        Intent intent = message("4172291", "Are you on the train?");
        intent.putExtra("stopId", "2004");
        deliver(intent);

        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    private Intent message(String bookingId, String title) {
        Intent intent = new Intent(PushNotificationHandler.MESSAGING_EVENT).setPackage(app.app.getPackageName());
        intent.putExtra("from", "1234567890");
        intent.putExtra("google.message_id", "0:1702550000000000%abc");
        if (bookingId != null) {
            intent.putExtra("bookingId", bookingId);
        }
        intent.putExtra("direction", "inbound");
        intent.putExtra("segmentId", "seg-2");
        intent.putExtra("title", title);
        intent.putExtra("line1", "New departure 15:42");
        return intent;
    }

    /** To the service the manifest names for the action, as the system starts it. */
    private void deliver(Intent intent) {
        ResolveInfo service = app.app.getPackageManager().resolveService(intent, 0);
        assertNotNull("no service takes " + intent.getAction(), service);
        assertEquals(PushNotificationHandler.class.getName(), service.serviceInfo.name);
        Robolectric.buildService(PushNotificationHandler.class, intent).create().startCommand(0, 1);
    }
}
