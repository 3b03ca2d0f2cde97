// Stand-in for Braintree's local-payment module 4.x (com.braintreepayments.api:local-payment, not served). No
// payment service is reachable here: starting a payment answers with an error, and so does an approval.
package com.braintreepayments.api;

import androidx.fragment.app.FragmentActivity;

public class LocalPaymentClient {
    private LocalPaymentListener listener;

    public LocalPaymentClient(FragmentActivity activity, BraintreeClient braintreeClient) {
    }

    public void setListener(LocalPaymentListener listener) {
        this.listener = listener;
    }

    public void startPayment(LocalPaymentRequest request, LocalPaymentStartCallback callback) {
        callback.onResult(null, new Exception("Local payments are not available"));
    }

    public void approveLocalPayment(FragmentActivity activity, LocalPaymentResult localPaymentResult) {
        if (listener != null) {
            listener.onLocalPaymentFailure(new Exception("Local payments are not available"));
        }
    }
}
