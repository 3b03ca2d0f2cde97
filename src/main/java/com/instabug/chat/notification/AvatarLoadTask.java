/*
 * Background task that starts loading the sender's avatar for an in-app notification. It carries
 * the view controller, message, activity and avatar view that the callbacks need to apply the
 * image and show the card.
 */
package com.instabug.chat.notification;

import android.app.Activity;

import com.instabug.chat.model.NotificationMessage;
import com.instabug.library.model.AssetEntity;
import com.instabug.library.ui.custom.CircularImageView;
import com.instabug.library.util.BitmapUtils;

public class AvatarLoadTask implements Runnable {
    public final InAppNotificationView notificationView;
    public final NotificationMessage data;
    public final Activity activity;
    public final CircularImageView avatarView;

    public AvatarLoadTask(InAppNotificationView notificationView, NotificationMessage data, Activity activity, CircularImageView avatarView) {
        this.notificationView = notificationView;
        this.data = data;
        this.activity = activity;
        this.avatarView = avatarView;
    }

    @Override
    public void run() {
        // With no avatar URL nothing is loaded and nothing here shows the card; bindNotification
        // posts this task only when a URL exists.
        if (data.getSenderAvatarUrl() != null) {
            BitmapUtils.loadBitmapForAsset(activity, data.getSenderAvatarUrl(), AssetEntity.AssetType.IMAGE, new AvatarBitmapCallback(this));
        }
    }
}
