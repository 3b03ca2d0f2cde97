package com.ellaro.rosie.util;

import android.content.Context;
import android.os.Build;

/**
 * Tells whether the app runs as an Instant App, where some features (accounts, tickets, push) are
 * not offered.
 */
public class InstantAppsUtil {

    public static boolean isInstantApp(Context context) {
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        return context.getPackageManager().isInstantApp();
    }
}
