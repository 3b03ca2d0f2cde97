package com.ellaro.rosie.ui.view;

/**
 * Has no members; it works only as a marker type.
 */
public interface FrameActiveViewController {
}
