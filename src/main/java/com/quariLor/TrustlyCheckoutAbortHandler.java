package com.quariLor;

/**
 * Callback for when the checkout flow is aborted; takes no arguments and returns nothing.
 */
public interface TrustlyCheckoutAbortHandler {
	void onTrustlyCheckoutAbort();
}
