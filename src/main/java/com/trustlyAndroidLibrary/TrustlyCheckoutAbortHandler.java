/*
 * Single-method callback for a checkout abort; it takes no arguments and returns nothing.
 */
package com.trustlyAndroidLibrary;

public interface TrustlyCheckoutAbortHandler {
	void onTrustlyCheckoutAbort();
}
