/*
 * Button with the Regular custom font whose touches are handed to a RippleDelegate and whose
 * enabled state also dims the parent's background.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.appcompat.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ellaro.rosie.util.CustomFontHelper;

public class SearchButton extends AppCompatButton implements View.OnTouchListener{
    /**
     * One delegate per button, so any ripple state is kept per instance.
     */
    private final RippleDelegate rippleDelegate = new RippleDelegate();

    public SearchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFontFaces();
        init();
    }

    public SearchButton(Context context) {
        this(context, null);
        init();
    }

    private void init() {
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The delegate's return value decides whether the touch is consumed, which can keep the
        // button's own click handling from seeing it.
        return rippleDelegate.onTouch(this, event);
    }

    private void setFontFaces() {
        CustomFontHelper.setCustomFont(this, "Regular", getContext());
    }

    @Override
    public void setEnabled(boolean enabled) {
        // With a parent background, enabling sets its alpha to 255 (opaque) and disabling sets it
        // to 150, about 59% opacity. The parent must be a View for the cast to work, and any
        // exception ends the call with the enabled state unchanged.
        try {
            Drawable background = ((View)this.getParent()).getBackground();
            if(background != null) {
                if (enabled) {
                    background.setAlpha(255);
                } else {
                    background.setAlpha(150);
                }
            }else{
                // Without a parent background only the enabled state is updated.
                super.setEnabled(enabled);
                return;
            }
            super.setEnabled(enabled);
        } catch (Exception e) {
        }
    }
}
