/*
 * Turns incoming push data about a booking into a high-priority trip-tracking notification and
 * reports each one to the events tracker. onMessageReceived first fills the three injected fields
 * from the application graph. It drops messages that carry the "ab_nc" key and records messages
 * without a "bookingId" as blank. Otherwise it reads the trip fields from the data map, builds an
 * inbox-style notification that opens CompanionActivity, posts it under an id taken from the
 * booking, and sends a CompanionModel to eventsAware. onNewToken passes a refreshed token to
 * Adjust, Braze and NotificationService.
 */
package com.ellaro.rosie;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.adjust.sdk.Adjust;
import com.braze.Braze;
import com.ellaro.rosie.companion.CompanionActivity;
import com.ellaro.rosie.notifications.service.NotificationService;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.data.service.LocationAwareService;
import com.ellaro.rosie.tracking.model.CompanionModel;
import com.ellaro.rosie.tracking.model.CompanionSegmentModel;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.util.ViewUtil;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import timber.log.Timber;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

  /**
   * The three fields are null until injection at the start of each onMessageReceived.
   */
  EventsAware eventsAware;

  LocationAwareService locationAwareService;

  EncryptedSharedPreferenceService encryptedSharedPreferenceService;

  @Override
  public void onMessageReceived(RemoteMessage remoteMessage) {
    ((EllaRoApplication) getApplicationContext()).getApplicationGraph().inject(this);
    // Messages with an "ab_nc" key are only logged here; they get no notification and no tracking.
    if (remoteMessage.getData().get("ab_nc") != null) {
      Log.d("MyFirebaseMessaging", "Ignoring notification from Appboy");
    } else {
      if (remoteMessage.getData().get("bookingId") == null) {
        // The event gets only the payload's key names, for example "[title, line1]", not their
        // values.
        eventsAware.trackBlankNotification(remoteMessage.getData().keySet().toString());
        return;
      }
      Log.d("MyFirebaseMessaging", "From: " + remoteMessage.getFrom());
      Log.d("MyFirebaseMessaging", "MID: " + remoteMessage.getMessageId());
      Log.d("MyFirebaseMessaging", "MTYPE: " + remoteMessage.getMessageType());
      if (remoteMessage.getData().size() > 0) {
        Log.d("MyFirebaseMessaging", "Message data payload: " + remoteMessage.getData());
      }
      if (remoteMessage.getNotification() != null) {
        Log.d("MyFirebaseMessaging", "Message Notification Body: " + remoteMessage.getNotification().getBody());
      }

      ArrayList<String> journeyLines = new ArrayList<>();
      String title = remoteMessage.getData().get("title");
      String bookingId = remoteMessage.getData().get("bookingId");
      String direction = remoteMessage.getData().get("direction");
      String segmentId = remoteMessage.getData().get("segmentId");
      String ticketType = remoteMessage.getData().get("ticketType");
      String departureDelay = remoteMessage.getData().get("departureDelay");
      String arrivalDelay = remoteMessage.getData().get("arrivalDelay");
      String segMsgNum = remoteMessage.getData().get("segMsgNum");
      String isTrainCancelled = remoteMessage.getData().get("cancelled");
      String isPlatformChanged = remoteMessage.getData().get("platformChanged");
      if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0) {
        Set<String> keys = remoteMessage.getData().keySet();
        for (String key : keys) {
          // Any key containing "line" counts, such as "line1" or "headline", and the order follows
          // the key set's iteration.
          if (key.contains("line")) {
            journeyLines.add(remoteMessage.getData().get(key));
          }
        }
      }
      String packageName = this.getPackageName();
      // For example, package "p", booking "b1" and segment "s2" give "pb1/s2.live", so each
      // booking and segment pair gets its own channel and group; a null segmentId becomes the text
      // "null".
      String channelId = packageName + bookingId + "/" + segmentId + ".live";
      NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this.getApplicationContext(), channelId)
          .setPriority(NotificationCompat.PRIORITY_HIGH)
          .setSmallIcon(R.drawable.ic_status_bar_app);

      mBuilder.setDefaults(Notification.DEFAULT_ALL)
          .setOngoing(false)
          .setAutoCancel(false)
          .setOnlyAlertOnce(false)
          .setGroupSummary(true)
          .setColor(ContextCompat.getColor(this.getApplicationContext(), R.color.white))
          .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
          .setContentTitle(title)
          .setGroup(channelId)
          .setContentText(journeyLines.size() > 0 ? journeyLines.get(0) : "");
      // The round launcher icon is the default, and a ticketType of exactly "mot" swaps in the
      // mobile ticket icon.
      mBuilder.setLargeIcon(ViewUtil.getBitmapFromVectorDrawable(getApplicationContext(), R.drawable.ic_launcher_round));
      if (!Strings.isNullOrEmpty(ticketType)) {
        if (ticketType.equals("mot")) {
          mBuilder.setLargeIcon(ViewUtil.getBitmapFromVectorDrawable(getApplicationContext(), R.drawable.ic_mobileticket));
        }
      }
      NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
      for (String line : journeyLines) {
        inboxStyle.addLine(line);
      }
      inboxStyle.setBigContentTitle(title).build();
      // This replaces the DecoratedCustomViewStyle set above, because the last setStyle call wins.
      mBuilder.setStyle(inboxStyle);
      String channelName = getString(R.string.ticket_trip_tracker_title);
      NotificationChannel mChannel = null;
      NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
      // Channels exist only from Android O; on older versions mChannel stays null and no channel
      // is created.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
        mChannel.enableLights(true);
        mChannel.setLightColor(Color.BLUE);
        mChannel.setShowBadge(true);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
      }
      Intent resultIntent = new Intent(this.getApplicationContext(), CompanionActivity.class);
      resultIntent.putExtra("com.ellaro.rosie.companion.extra.EXTRA_BOOKING_UUID", bookingId);
      resultIntent.putExtra("com.ellaro.rosie.companion.extra.EXTRA_DIRECTION", direction);
      resultIntent.putExtra("com.ellaro.rosie.companion.extra.EXTRA_SEGMENT_ID", segmentId);
      resultIntent.putExtra("com.ellaro.rosie.companion.extra.EXTRA_TICKET_TYPE", ticketType);
      resultIntent.putExtra("com.ellaro.rosie.companion.extra.EXTRA_DELAY_DEPARTURE", departureDelay);
      resultIntent.putExtra("com.ellaro.rosie.companion.extra.EXTRA_DELAY_ARRIVAL", arrivalDelay);
      resultIntent.putExtra("com.ellaro.rosie.companion.extra.EXTRA_NOTIFICATION_SEQUENCE", segMsgNum);
      resultIntent.putExtra("com.ellaro.rosie.companion.extra.EXTRA_PLATFORM_ADDED", isPlatformChanged);
      resultIntent.putExtra("com.ellaro.rosie.companion.extra.EXTRA_IS_CANCELLED", isTrainCancelled);
      resultIntent.putExtra("com.ellaro.rosie.companion.extra.EXTRA_IS_LIVE_JOURNEY", true);
      resultIntent.putExtra("com.ellaro.rosie.companion.extra.EXTRA_FROM_NOTIFICATION", true);
      PendingIntent resultPendingIntent = null;
      // The request code matches the notification id below, so each booking has its own
      // PendingIntent, and FLAG_UPDATE_CURRENT refreshes its extras when the same booking arrives
      // again; an empty bookingId gives 0.
      int requestCode = 0;
      if (!Strings.isNullOrEmpty(bookingId)) {
        requestCode = bookingId.hashCode();
      }
      resultPendingIntent = PendingIntent.getActivity(this.getApplicationContext(), requestCode, resultIntent,
          PendingIntent.FLAG_UPDATE_CURRENT);
      mBuilder.setContentIntent(resultPendingIntent);
      Notification notification = mBuilder.build();
      // Set after build, so it overrides the setAutoCancel(false) given to the builder and the
      // notification clears when tapped.
      notification.flags |= Notification.FLAG_AUTO_CANCEL;
      // Without a NotificationManager nothing is posted, and the tracking below is skipped too.
      if (mNotificationManager == null) {
        return;
      }
      if (mChannel != null && android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        mNotificationManager.createNotificationChannel(mChannel);
      }
      // Messages for the same booking share one id, so a newer one replaces the earlier
      // notification.
      if (Strings.isNullOrEmpty(bookingId)) {
        mNotificationManager.notify(0, notification);
      } else {
        mNotificationManager.notify(bookingId.hashCode(), notification);
      }

      super.onMessageReceived(remoteMessage);
      // A numeric field that isn't an integer makes parseInt throw. The catch then prints the
      // trace and no tracking event is sent, though the notification is already shown. Missing
      // fields default to 0 or false.
      try {
        ArrayList<CompanionSegmentModel> segments = new ArrayList<>();

        CompanionSegmentModel companionSegmentModel = new CompanionSegmentModel(
            departureDelay != null ? Integer.parseInt(departureDelay) : 0,
            arrivalDelay != null ? Integer.parseInt(arrivalDelay) : 0,
            isTrainCancelled != null ? Boolean.valueOf(isTrainCancelled) : false,
            isPlatformChanged != null ? Boolean.valueOf(isPlatformChanged) : false,
            segMsgNum != null ? Integer.parseInt(segMsgNum) : 0,
            segmentId,
            encryptedSharedPreferenceService.getUniqueKey()
        );
        segments.add(companionSegmentModel);
        eventsAware.companionNotificationReceived(new CompanionModel(
            UUID.randomUUID().toString(),
            Locale.getDefault(),
            bookingId,
            direction,
            -1.0,
            true,
            ticketType,
            true,
            locationAwareService.isGpsOn(),
            !locationAwareService.isLocationPermissionNotGranted(),
            segments
        ));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void onDeletedMessages() {
    super.onDeletedMessages();
  }

  @Override
  public void onNewToken(String token) {
    // Each new token goes to Adjust, then Braze, then the app's NotificationService registration.
    Timber.d("Refreshed FCM Firebase token: %s", token);

    Adjust.setPushToken(token, getApplicationContext());
    // Register Firebase Token to Appboy
    Braze.getInstance(getApplicationContext()).setRegisteredPushToken(token);
    NotificationService notificationService = new NotificationService(getApplicationContext());
    notificationService.registerUser(token);
  }
}
