// Stand-in for Google Analytics' install-campaign receiver (com.google.android.gms:play-services-analytics, not served): logs the referrer of each install broadcast it gets and sends it nowhere.
package com.google.android.gms.analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class CampaignTrackingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i("GoogleAnalytics", "campaign referrer " + intent.getStringExtra("referrer"));
    }
}
