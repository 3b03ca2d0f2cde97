// Stand-in for Braintree's local-payment module 4.x (not served): a started local payment, by its id.
package com.braintreepayments.api;

public class LocalPaymentResult {
    private final String paymentId;

    public LocalPaymentResult(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaymentId() {
        return paymentId;
    }
}
