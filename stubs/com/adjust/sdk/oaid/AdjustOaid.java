// Stand-in for the Adjust SDK's OAID plugin (com.adjust.sdk:adjust-android-oaid, not served): reads the OAID from MSA or HMS, neither of which is here.
package com.adjust.sdk.oaid;

import android.content.Context;

public class AdjustOaid {

    /** Asks the SDK to read the device's OAID at start; this device has no MSA or HMS to give one. */
    public static void readOaid(Context context) {
    }
}
