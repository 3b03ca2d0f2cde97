/*
 * Receives the result of the avatar load started by AvatarLoadTask. On success it hands the bitmap
 * to the main thread through AvatarApplyTask; on failure it shows the notification without an
 * avatar.
 */
package com.instabug.chat.notification;

import android.graphics.Bitmap;

import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.threading.PoolProvider;

public class AvatarBitmapCallback implements BitmapUtils.OnBitmapReady {
    public final AvatarLoadTask loadTask;

    public AvatarBitmapCallback(AvatarLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onBitmapFailedToLoad() {
        if (!loadTask.notificationView.showing) {
            loadTask.notificationView.showView(loadTask.activity);
        }
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        PoolProvider.postMainThreadTask(new AvatarApplyTask(this, bitmap));
    }
}
