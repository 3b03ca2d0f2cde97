/*
 * Keeps an in-memory crash enabled flag, false by default, in a lazily created singleton. release
 * discards it, so the next getInstance starts again from false.
 */
package com.instabug.crash.settings;

public class CrashSettingsState {

    public static CrashSettingsState instance;
    public boolean enabled = false;

    public static synchronized CrashSettingsState getInstance() {
        if (instance == null) create();
        return instance;
    }

    /**
     * Takes no lock of its own; getInstance calls it while holding the class lock.
     */
    public static void create() {
        instance = new CrashSettingsState();
    }

    public static synchronized void release() {
        instance = null;
    }

    public synchronized boolean isEnabled() {
        return enabled;
    }
}
