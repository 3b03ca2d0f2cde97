package com.ellaro.rosie.shared.util

import android.graphics.Paint
import android.widget.TextView

/**
 * Draws the text struck through, as for a time that no longer holds.
 */
fun TextView.strikeOut() {
    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}
