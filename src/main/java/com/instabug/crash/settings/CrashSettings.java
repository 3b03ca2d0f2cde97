/*
 * Synchronized facade over CrashPreferences for the crash feature's last timestamp and option
 * flag. init must run with a context before the preferences exist. Until then, or after release,
 * reads return -1 or false and writes are dropped. release also clears CrashSettingsState and
 * drops the singleton.
 */
package com.instabug.crash.settings;

import android.content.Context;

public class CrashSettings {

    public static CrashSettings instance;

    public synchronized static void init(Context context) {
        // Replaces any existing instance instead of reusing it.
        instance = new CrashSettings();
        CrashPreferences.init(context);
    }

    public synchronized static void release() {
        CrashSettingsState.release();
        CrashPreferences.release();
        instance = null;
    }

    public synchronized long getLastTimestamp() {
        if (CrashPreferences.getInstance() == null) return -1;
        return CrashPreferences.getInstance().getLastTimestamp();
    }

    public synchronized boolean isOptionEnabled() {
        if (CrashPreferences.getInstance() == null) return false;
        return CrashPreferences.getInstance().isOptionEnabled();
    }

    public static synchronized CrashSettings getInstance() {
        if (instance == null) instance = new CrashSettings();
        return instance;
    }

    public synchronized void setLastTimestamp(long timestamp) {
        if (CrashPreferences.getInstance() == null) return;
        CrashPreferences.getInstance().setLastTimestamp(timestamp);
    }

    public synchronized void setOptionEnabled(boolean enabled) {
        if (CrashPreferences.getInstance() == null) return;
        CrashPreferences.getInstance().setOptionEnabled(enabled);
    }
}
