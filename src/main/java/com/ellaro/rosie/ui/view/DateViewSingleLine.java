package com.ellaro.rosie.ui.view;

public class DateViewSingleLine extends DateView {
    /**
     * Passing a null context makes the parent constructor fail while inflating its layout.
     */
    protected DateViewSingleLine() {
        super(null);
    }
}
