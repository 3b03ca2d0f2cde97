// Stand-in for Google Pay's WalletConstants (play-services-wallet, not served): the price status a request names.
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int TOTAL_PRICE_STATUS_FINAL = 3;

    private WalletConstants() {
    }
}
