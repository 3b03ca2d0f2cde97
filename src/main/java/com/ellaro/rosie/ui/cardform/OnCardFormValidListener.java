package com.ellaro.rosie.ui.cardform;

/**
 * Interface definition for a callback to be invoked when Credit Card Form view's validity changes.
 */
public interface OnCardFormValidListener {

    /**
     * Invoked when the card form's validity changes.
     *
     * @param isValid whether the Card Form's data is valid.
     */
    void onCardFormValid(boolean isValid);
}
