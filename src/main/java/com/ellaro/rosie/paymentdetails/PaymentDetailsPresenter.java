/*
 * Contract for loading payment methods, either fetched from a service or taken from a given list.
 */
package com.ellaro.rosie.paymentdetails;

import com.ellaro.rosie.wsclient.model.dto.PaymentMethodDto;

import java.util.ArrayList;

public interface PaymentDetailsPresenter {
    void loadPaymentMethods();

    void loadPaymentMethods(ArrayList<PaymentMethodDto> paymentMethods);
}
