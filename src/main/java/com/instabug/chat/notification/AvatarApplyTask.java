/*
 * Runs on the main thread after an avatar bitmap loads. It puts the bitmap into the notification's
 * avatar view, then slides the notification in unless it is already showing.
 */
package com.instabug.chat.notification;

import android.graphics.Bitmap;

public class AvatarApplyTask implements Runnable {
    public final AvatarBitmapCallback callback;
    public final Bitmap bitmap;

    public AvatarApplyTask(AvatarBitmapCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        callback.loadTask.notificationView.setAvatar(callback.loadTask.avatarView, bitmap);

        if (!callback.loadTask.notificationView.showing) {
            callback.loadTask.notificationView.showView(callback.loadTask.activity);
        }
    }
}
