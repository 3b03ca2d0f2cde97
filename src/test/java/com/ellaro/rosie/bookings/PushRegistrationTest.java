package com.ellaro.rosie.bookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ellaro.rosie.model.NotificationInstanceDto;
import com.ellaro.rosie.notifications.service.NotificationService;
import com.ellaro.rosie.start.AppOnBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;

/**
 * Device registration for pushes, as the settings screen's trip-update toggle sends it: the app's
 * notification service (built as the activity module builds it, so on the environment now set)
 * registers the device's push token with the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class PushRegistrationTest {
    private final AppOnBackend app = new AppOnBackend();

    @Test
    public void theDeviceIsRegisteredWithItsToken() {
        NotificationInstanceDto registered = new NotificationService(app.app)
                .updateNotificationSettings("fcm-token-1", true).blockingGet();

        assertEquals("fcm-token-1", registered.getPushToken());
        assertTrue(registered.getNotificationsEnabled());
    }

    @Test
    public void anEmptyTokenIsRefused() {
        try {
            new NotificationService(app.app).updateNotificationSettings("", true).blockingGet();
            fail("an empty push token was registered");
        } catch (RuntimeException e) {
            // Refused by the server, not lost on the way.
            assertTrue(e instanceof HttpException || e.getCause() instanceof HttpException);
        }
    }
}
