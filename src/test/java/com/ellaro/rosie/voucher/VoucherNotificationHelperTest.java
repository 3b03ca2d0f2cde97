package com.ellaro.rosie.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A voucher-expiry alarm, with the extras the booking's journey tab schedules it with, shows its
 * notification; a tap opens the booking in my bookings.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherNotificationHelperTest {

    @Test
    public void anExpiryAlarmShowsItsNotificationThatOpensTheBooking() {
        Context context = RuntimeEnvironment.getApplication();
        Intent alarm = new Intent()
                .putExtra(VoucherNotificationHelper.BOOKING_ID, "BT-4F7A2C91")
                .putExtra(VoucherNotificationHelper.ALARM_TIME, "24")
                .putExtra(VoucherNotificationHelper.DIRECTION, "OUTBOUND")
                .putExtra(VoucherNotificationHelper.TITLE_EXTRA, "Your 10 EUR voucher expires soon")
                .putExtra(VoucherNotificationHelper.BODY_EXTRA, "It expires in 1 day")
                .putExtra(VoucherNotificationHelper.NOTIFICATION_ID, 42);

        new VoucherNotificationHelper(context).handleNotification(alarm);

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(42);
        assertNotNull(notification);
        assertEquals("Your 10 EUR voucher expires soon", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("It expires in 1 day", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
        String link = opened[opened.length - 1].getDataString();
        assertTrue(link, link.startsWith("ellaro://?s=mb&bi=BT-4F7A2C91&se="));
        assertTrue(link, link.endsWith("-24&dr=OUTBOUND"));
    }

    @Test
    public void alarmsWithoutAnIdReplaceOneAnother() {
        Context context = RuntimeEnvironment.getApplication();
        VoucherNotificationHelper helper = new VoucherNotificationHelper(context);
        helper.handleNotification(alarm("First reminder"));
        helper.handleNotification(alarm("Second reminder"));

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(manager).size());
        assertEquals("Second reminder", shadowOf(manager).getNotification(1).extras.getString(Notification.EXTRA_TITLE));
    }

    private static Intent alarm(String title) {
        return new Intent()
                .putExtra(VoucherNotificationHelper.BOOKING_ID, "BT-4F7A2C91")
                .putExtra(VoucherNotificationHelper.ALARM_TIME, "6")
                .putExtra(VoucherNotificationHelper.TITLE_EXTRA, title)
                .putExtra(VoucherNotificationHelper.BODY_EXTRA, "Soon");
    }
}
