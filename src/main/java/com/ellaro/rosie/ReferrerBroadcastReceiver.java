/*
 * Passes every install referrer broadcast first to the Google Analytics campaign tracking receiver
 * and then to a new Branch InstallListener, so both handle the same Intent.
 */
package com.ellaro.rosie;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.analytics.CampaignTrackingReceiver;

import io.branch.referral.InstallListener;

public class ReferrerBroadcastReceiver extends CampaignTrackingReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        super.onReceive(context, intent);
        InstallListener installListener = new InstallListener();
        installListener.onReceive(context, intent);

    }
}
