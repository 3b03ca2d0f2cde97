/*
 * Reads the install referrer from the install referrer service and hands it to the Branch and
 * Adjust receivers inside an Intent, as if it had come in a referrer broadcast. sendRefferToAdjust
 * only starts the connection; all work happens later in the setup callback, which reports to an
 * optional ReferrerResponseInterface. disconnect builds a new client from the given context and
 * ends that client's connection.
 */
package com.ellaro.rosie;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import com.adjust.sdk.AdjustReferrerReceiver;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.ellaro.rosie.util.filter.AppUtil;

import io.branch.referral.InstallListener;

import timber.log.Timber;

public class FirstLaunchEvent {

    /**
     * Outcome callback for sendRefferToAdjust: onSuccess comes after both receivers have run, and
     * onFailure comes when the referrer service is unsupported or unavailable.
     */
    interface ReferrerResponseInterface {
        void onSuccess();

        void onFailure();
    }

    /**
     * Returns at once, and the caller may pass null to skip the outcome callback. A
     * SecurityException while building or connecting is logged and neither callback fires.
     */
    public void sendRefferToAdjust(final Context context, final ReferrerResponseInterface referrerResponseInterface) {
        try {
            final InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(context).build();
            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    switch (responseCode) {
                        case InstallReferrerClient.InstallReferrerResponse.OK:
                            Intent intent = new Intent();
                            // Intent with referrer information
                            try {
                                // If reading the referrer throws RemoteException, the intent goes
                                // on without the "referrer" extra, and both receivers and
                                // onSuccess still run.
                                intent.putExtra("referrer", referrerClient.getInstallReferrer().getInstallReferrer());
                            } catch (RemoteException e) {
                                //no need to handle this case
                            }
                            // On devices that pass this AppUtil check, fixed source and tracker
                            // extras are added to the same intent.
                            if (AppUtil.isHuawei()) {
                                intent.putExtra("utm_source", "Huawei_store");
                                intent.putExtra("adjust_tracker", "ugqzap");
                            }
                            // Both receivers get the same intent, Branch first and then Adjust.
                            new InstallListener().onReceive(context, intent);
                            new AdjustReferrerReceiver().onReceive(context, intent);
                            if (referrerResponseInterface != null) {
                                referrerResponseInterface.onSuccess();
                            }
                            break;
                        case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                        case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                            if (referrerResponseInterface != null) {
                                referrerResponseInterface.onFailure();
                            }
                            break;
                        // DEVELOPER_ERROR and any unlisted code fire neither onSuccess nor
                        // onFailure, so a caller waiting on the callback hears nothing.
                        case InstallReferrerClient.InstallReferrerResponse.DEVELOPER_ERROR:
                            // No handling required for this case
                            break;
                        default:
                            break;
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                }
            });
        } catch (SecurityException exception) {
            Timber.e(exception);
        }
    }

    public void disconnect(Context applicationContext) {
        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(applicationContext).build();
        referrerClient.endConnection();
    }
}
