package com.quariLor;

/**
 * Callback for when the checkout flow completes successfully; takes no arguments.
 */
public interface TrustlyCheckoutSuccessHandler {
	void onTrustlyCheckoutSuccess();
}
