package com.ellaro.rosie.ui.extensions

import android.view.View

/**
 * Shows the view, or hides it without keeping its space.
 */
fun View.setShown(shown: Boolean) {
    visibility = if (shown) View.VISIBLE else View.GONE
}
