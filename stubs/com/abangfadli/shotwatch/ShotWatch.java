// Stand-in for ShotWatch (com.abangfadli.shotwatch:shotwatch, not served): tells its listener when the device's images change, as a screenshot does.
package com.abangfadli.shotwatch;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

public class ShotWatch {
    private final ContentResolver contentResolver;
    private final ContentObserver observer;

    public ShotWatch(ContentResolver contentResolver, Listener listener) {
        this.contentResolver = contentResolver;
        this.observer = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange, Uri uri) {
                listener.onScreenShotTaken(new ScreenshotData(uri == null ? null : uri.toString()));
            }
        };
    }

    public void register() {
        contentResolver.registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, observer);
    }

    public void unregister() {
        contentResolver.unregisterContentObserver(observer);
    }

    public interface Listener {
        void onScreenShotTaken(ScreenshotData screenshotData);
    }
}
