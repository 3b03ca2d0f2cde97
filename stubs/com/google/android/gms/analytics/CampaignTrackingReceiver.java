// Stand-in for Google Analytics' install-campaign receiver (com.google.android.gms:play-services-analytics: served with these classes only at 8.4.0, whose com.google.android.gms.internal and measurement classes clash with the current Play services; later versions keep them in the unserved play-services-analytics-impl): logs the referrer of each install broadcast it gets and sends it nowhere.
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
