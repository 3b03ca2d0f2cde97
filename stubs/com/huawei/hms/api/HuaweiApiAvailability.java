// Stand-in for Huawei Mobile Services' HuaweiApiAvailability (com.huawei.hms:base, not served): a device without HMS.
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {

    /** ConnectionResult.SERVICE_MISSING of the real SDK. */
    private static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    /** 0 would mean the services are there; this device has none. */
    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
