/*
 * Single-method callback for a checkout success; it takes no arguments and returns nothing.
 */
package com.trustlyAndroidLibrary;

public interface TrustlyCheckoutSuccessHandler {
	void onTrustlyCheckoutSuccess();
}
