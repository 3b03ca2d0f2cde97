package com.ellaro.rosie.ui.cardform;

/**
 * Empty interface declaring no methods, so implementing it requires nothing.
 */
public interface OnCardFormFieldFocusedListener {
}
