package com.ellaro.rosie.bookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Bundle;

import com.ellaro.rosie.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A trip-update push as the messaging service hands it to the push handler (the extras of its
 * intent): the handler reads only the message's own data, never the transport's keys.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void theMessageDataLeavesOutTheTransportKeys() {
        Bundle extras = new Bundle();
        extras.putString("from", "1234567890");
        extras.putString("google.message_id", "0:1702550000000000%abc");
        extras.putString("google.delivered_priority", "high");
        extras.putString("collapse_key", "com.ellaro.rosie");
        extras.putString("bookingId", "4172291");
        extras.putString("direction", "outbound");
        extras.putString("title", "Your train to Leeds is 10 minutes late");
        extras.putString("line1", "New departure 09:10");

        RemoteMessage message = new RemoteMessage(extras);

        Map<String, String> expected = new HashMap<>();
        expected.put("bookingId", "4172291");
        expected.put("direction", "outbound");
        expected.put("title", "Your train to Leeds is 10 minutes late");
        expected.put("line1", "New departure 09:10");
        assertEquals(expected, message.getData());
        assertEquals("0:1702550000000000%abc", message.getMessageId());
        assertEquals("1234567890", message.getFrom());
        assertNull(message.getNotification());
    }

    @Test
    public void aNotificationPartIsReadFromItsOwnKeys() {
        Bundle extras = new Bundle();
        extras.putString("gcm.notification.title", "Trip update");
        extras.putString("gcm.notification.body", "Platform 4");
        extras.putString("survey", "post-travel");

        RemoteMessage message = new RemoteMessage(extras);

        assertEquals("Trip update", message.getNotification().getTitle());
        assertEquals("Platform 4", message.getNotification().getBody());
        assertEquals(1, message.getData().size());
        assertEquals("post-travel", message.getData().get("survey"));
    }
}
