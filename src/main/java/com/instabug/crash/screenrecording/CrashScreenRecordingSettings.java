/*
 * Lazily created singleton whose enabled flag is read directly from the shared auto screen
 * recorder helper, so it keeps no state of its own.
 */
package com.instabug.crash.screenrecording;

import com.instabug.library.internal.video.InternalAutoScreenRecorderHelper;

public class CrashScreenRecordingSettings {
    public static CrashScreenRecordingSettings instance;

    public boolean isEnabled() {
        return InternalAutoScreenRecorderHelper.getInstance().isEnabled();
    }

    public static CrashScreenRecordingSettings getInstance() {
        if (instance == null) instance = new CrashScreenRecordingSettings();
        return instance;
    }
}
