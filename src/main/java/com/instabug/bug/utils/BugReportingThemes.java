/*
 * Picks the bug-reporting style resource for a color theme: light for the light theme, dark for
 * any other value, including null.
 */
package com.instabug.bug.utils;

import com.instabug.bug.R;
import com.instabug.library.InstabugColorTheme;

public abstract class BugReportingThemes {
    public static int getBugReportingStyle(InstabugColorTheme theme) {
        if (theme == InstabugColorTheme.InstabugColorThemeLight) {
            return R.style.InstabugBugReportingLight;
        } else {
            return R.style.InstabugBugReportingDark;
        }
    }
}
