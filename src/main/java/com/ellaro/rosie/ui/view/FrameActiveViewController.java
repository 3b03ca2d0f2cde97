package com.ellaro.rosie.ui.view;

import android.view.View;

import com.ellaro.rosie.exception.ElementNotFoundException;

/**
 * A view that shows one of the views it controls at a time.
 */
public interface FrameActiveViewController {
    void setActiveView(View newActiveView) throws ElementNotFoundException;
}
