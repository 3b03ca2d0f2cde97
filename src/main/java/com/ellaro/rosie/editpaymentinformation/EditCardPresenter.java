/*
 * Actions the card screen hands off: removing a saved method, or adding one from a nonce.
 */
package com.ellaro.rosie.editpaymentinformation;

import com.ellaro.rosie.wsclient.model.dto.PaymentMethodDto;

public interface EditCardPresenter {
    void removeCard(PaymentMethodDto dto);

    void addCard(String paymentNonce);
}
