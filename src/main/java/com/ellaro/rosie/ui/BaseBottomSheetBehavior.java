package com.ellaro.rosie.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ellaro.rosie.srp.ui.SrpBaseBottomSheetBehavior;

/**
 * The older results screens' name for the bottom sheet behavior with an anchor state that the SRP screens build
 * as {@link SrpBaseBottomSheetBehavior}; its BottomSheetCallback is that class's.
 */
public class BaseBottomSheetBehavior<V extends View> extends SrpBaseBottomSheetBehavior<V> {

    public BaseBottomSheetBehavior() {
        super();
    }

    public BaseBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
