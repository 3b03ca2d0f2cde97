// Stand-in for Firebase Performance's AppStartTrace (com.google.firebase:firebase-perf, not served): the start-up timing hooks its Gradle plugin puts into activities; they record nothing here.
package com.google.firebase.perf.metrics;

public final class AppStartTrace {

    private AppStartTrace() {
    }

    public static void setLauncherActivityOnCreateTime(String activity) {
    }

    public static void setLauncherActivityOnStartTime(String activity) {
    }

    public static void setLauncherActivityOnResumeTime(String activity) {
    }
}
