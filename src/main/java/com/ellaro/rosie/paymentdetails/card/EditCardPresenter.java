/*
 * Declares the two card operations the edit-card screen asks its presenter for.
 */
package com.ellaro.rosie.paymentdetails.card;

import com.ellaro.rosie.wsclient.model.dto.PaymentMethodDto;

public interface EditCardPresenter {

    void addCard(String nonce);

    void removeCard(PaymentMethodDto selectedPaymentMethodDto);
}
