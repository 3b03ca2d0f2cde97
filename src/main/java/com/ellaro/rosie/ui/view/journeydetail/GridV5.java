package com.ellaro.rosie.ui.view.journeydetail;

import android.widget.GridLayout;

/**
 * The constructor passes a null context, so it can only be called from subclasses and never builds
 * a usable view.
 */
public class GridV5 extends GridLayout {

    protected GridV5() {
        super(null);
    }
}
