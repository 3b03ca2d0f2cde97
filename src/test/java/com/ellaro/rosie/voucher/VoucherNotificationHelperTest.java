package com.ellaro.rosie.voucher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A voucher-expiry alarm, built as the journey tab's view model builds it (its scheduling, private there, is called
 * by nothing in this version), reaches the manifest's receiver and shows its notification; a tap opens the booking.
 */
@RunWith(RobolectricTestRunner.class)
public class VoucherNotificationHelperTest {

    @Test
    public void anExpiryAlarmShowsItsNotificationThatOpensTheBooking() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent alarm = new Intent(context, NotificationReceiver.class)
                .putExtra(VoucherNotificationHelper.BOOKING_ID, "4172291")
                .putExtra(VoucherNotificationHelper.ALARM_TIME, "24")
                .putExtra(VoucherNotificationHelper.DIRECTION, "OUTBOUND")
                .putExtra(VoucherNotificationHelper.TITLE_EXTRA, "Your 10 EUR voucher expires soon")
                .putExtra(VoucherNotificationHelper.BODY_EXTRA, "It expires in 1 day")
                .putExtra(VoucherNotificationHelper.NOTIFICATION_ID, 42);
        OmioAlarmManager.INSTANCE.scheduleAlarm(System.currentTimeMillis() + 60_000, 42, context, alarm);

        AlarmManager alarms = context.getSystemService(AlarmManager.class);
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getNotification(42);
        assertNotNull(notification);
        assertEquals("Your 10 EUR voucher expires soon", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("It expires in 1 day", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent[] opened = shadowOf(notification.contentIntent).getSavedIntents();
        String link = opened[opened.length - 1].getDataString();
        assertTrue(link, link.startsWith("ellaro://?s=mb&bi=4172291&se="));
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
                .putExtra(VoucherNotificationHelper.BOOKING_ID, "4172291")
                .putExtra(VoucherNotificationHelper.ALARM_TIME, "6")
                .putExtra(VoucherNotificationHelper.TITLE_EXTRA, title)
                .putExtra(VoucherNotificationHelper.BODY_EXTRA, "Soon");
    }
}
