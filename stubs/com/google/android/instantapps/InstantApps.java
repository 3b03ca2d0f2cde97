// Stand-in for Google Play Instant's InstantApps (not served): this app always runs installed, never as an instant app.
package com.google.android.instantapps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class InstantApps {
    private InstantApps() {
    }

    public static boolean isInstantApp(Context context) {
        return context.getPackageManager().isInstantApp();
    }

    /**
     * The prompt to install the full app; only an instant app shows one, and this app is never an
     * instant app, so it answers false (no prompt shown).
     */
    public static boolean showInstallPrompt(Activity activity, Intent postInstallIntent, int requestCode, String referrer) {
        return false;
    }
}
