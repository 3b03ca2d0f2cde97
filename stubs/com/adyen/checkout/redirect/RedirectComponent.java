// Stand-in for Adyen Checkout 3.x RedirectComponent (com.adyen.checkout:redirect, not served): the return URL of the app.
package com.adyen.checkout.redirect;

import android.content.Context;

public final class RedirectComponent {

    private RedirectComponent() {
    }

    /** The URL the payment provider sends the shopper back to: the app's own Adyen scheme. */
    public static String getReturnUrl(Context context) {
        return "adyencheckout://" + context.getPackageName();
    }
}
