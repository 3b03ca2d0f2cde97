/*
 * Callback contract with a boxed Float position offset and a boolean show flag.
 */
package com.ellaro.rosie.ui.view;

public interface PositionOffsetListener {
    void onPositionOffsetChanged(Float positionOffset);
    public void shouldShow(boolean shouldShow);
}
