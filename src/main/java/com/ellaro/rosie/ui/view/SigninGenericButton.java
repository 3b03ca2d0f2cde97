package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The main action button of the sign-in and sign-up screens; its label changes with the step.
 */
public class SigninGenericButton extends AppCompatButton {

    public SigninGenericButton(Context context) {
        super(context);
    }

    public SigninGenericButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SigninGenericButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
