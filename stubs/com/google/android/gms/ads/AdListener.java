// Stand-in for the Google Mobile Ads SDK's AdListener (play-services-ads 20+, not served): the ad view's callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}

    public void onAdFailedToLoad(LoadAdError adError) {}

    public void onAdLoaded() {}
}
