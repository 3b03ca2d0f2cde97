// Stand-in for Braintree's local-payment module 4.x (com.braintreepayments.api:local-payment, not served): the
// listener that gets the outcome of an approved local payment.
package com.braintreepayments.api;

public interface LocalPaymentListener {
    void onLocalPaymentSuccess(LocalPaymentNonce localPaymentNonce);

    void onLocalPaymentFailure(Exception error);
}
