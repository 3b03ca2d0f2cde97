package com.ellaro.rosie.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's register of open windows for view-hierarchy inspection: each screen adds its window's
 * root view under the screen's title (or class name); a window leaves it once its view is gone.
 */
public class ViewServer {
    private static ViewServer sServer;

    private final Map<View, String> mWindows = new WeakHashMap<>();

    public static synchronized ViewServer get(Context context) {
        if (sServer == null) {
            sServer = new ViewServer();
        }
        return sServer;
    }

    public synchronized void addWindow(Activity activity) {
        String name = activity.getTitle() == null ? null : activity.getTitle().toString();
        if (TextUtils.isEmpty(name)) {
            name = activity.getClass().getCanonicalName() + "/0x" + Integer.toHexString(System.identityHashCode(activity));
        }
        mWindows.put(activity.getWindow().getDecorView(), name);
    }
}
