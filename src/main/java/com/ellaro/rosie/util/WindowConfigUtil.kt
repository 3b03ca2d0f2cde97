/*
 * Sets a window's brightness override through its layout attributes: -1 hands control back to the
 * system setting and 1 forces full brightness.
 */
package com.ellaro.rosie.util

import android.view.Window
import android.view.WindowManager

class WindowConfigUtil {

    fun resetScreenBrightness(window: Window) =
        setScreenBrightness(window, -1.0f)

    fun maximizeScreenBrightness(window: Window) =
        setScreenBrightness(window, 1.0f)

    private fun setScreenBrightness(window: Window, screenBrightness: Float) {
        val layoutParams = window.attributes
        layoutParams.screenBrightness = screenBrightness
        // Reassigning the attributes makes the window apply the change.
        window.attributes = layoutParams
    }
}
