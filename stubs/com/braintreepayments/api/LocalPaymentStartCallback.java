// Stand-in for Braintree's local-payment module 4.x (not served): the answer to starting a local payment.
package com.braintreepayments.api;

public interface LocalPaymentStartCallback {
    void onResult(LocalPaymentResult localPaymentResult, Exception error);
}
