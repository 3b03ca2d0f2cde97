package com.ellaro.rosie.ui.cardform;

/**
 * Interface definition for a callback to be invoked when the Credit Card Form is submitted.
 */
public interface OnCardFormSubmitListener {

    /**
     * Invoked when the card form is submitted.
     */
    void onCardFormSubmit();
}
