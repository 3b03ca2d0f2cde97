/*
 * Reports whether a package is installed by asking the PackageManager for its application info and
 * treating a failed lookup as not installed.
 */
package com.braintreepayments.api.sharedutils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppHelper {

    public boolean isAppInstalled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
