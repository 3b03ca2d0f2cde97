package com.ellaro.rosie.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsService;

import java.util.List;

/**
 * Finds the browser that opens Custom Tabs: the default browser when it supports them, else the first one that does.
 */
public final class CustomTabsHelper {

    private CustomTabsHelper() {
    }

    /**
     * The package of the browser to open Custom Tabs in, or null when no installed browser supports them.
     */
    public static String getPackageNameToUse(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        ResolveInfo defaultInfo = pm.resolveActivity(view, 0);
        String defaultPackage = defaultInfo != null && defaultInfo.activityInfo != null
                ? defaultInfo.activityInfo.packageName : null;
        String first = null;
        List<ResolveInfo> browsers = pm.queryIntentActivities(view, 0);
        for (ResolveInfo info : browsers) {
            Intent service = new Intent(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            service.setPackage(info.activityInfo.packageName);
            if (pm.resolveService(service, 0) == null) {
                continue;
            }
            if (info.activityInfo.packageName.equals(defaultPackage)) {
                return defaultPackage;
            }
            if (first == null) {
                first = info.activityInfo.packageName;
            }
        }
        return first;
    }
}
