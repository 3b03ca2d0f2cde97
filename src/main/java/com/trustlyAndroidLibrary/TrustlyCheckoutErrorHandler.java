/*
 * Single-method callback for a checkout error; it takes no arguments and carries no error detail.
 */
package com.trustlyAndroidLibrary;

public interface TrustlyCheckoutErrorHandler {
	void onTrustlyCheckoutError();
}
