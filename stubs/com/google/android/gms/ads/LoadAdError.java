// Stand-in for the Google Mobile Ads SDK's LoadAdError (play-services-ads 20+, not served): why an ad request failed.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain, AdError cause) {
        super(code, message, domain, cause);
    }
}
