// Stand-in for Braintree's local-payment module 4.x (not served): the nonce of an approved local payment.
package com.braintreepayments.api;

public class LocalPaymentNonce {
    private final String nonce;

    public LocalPaymentNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getString() {
        return nonce;
    }
}
