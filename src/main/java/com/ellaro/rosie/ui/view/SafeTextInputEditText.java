package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputEditText;

/**
 * The text field used inside the app's TextInputLayouts (account and profile forms).
 */
public class SafeTextInputEditText extends TextInputEditText {

    public SafeTextInputEditText(Context context) {
        super(context);
    }

    public SafeTextInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SafeTextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
