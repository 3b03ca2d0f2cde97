/*
 * Gives a FrameLayout a loading look by toggling its first two children, one TextView and one
 * ProgressBar, in either order. startLoading tints the spinner white, disables the text and shows
 * the spinner. stopLoading re-enables the text and hides the spinner. Children past index 1 are
 * ignored, and a missing child is skipped by the null-safe calls.
 */
package com.ellaro.rosie.ui

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.ellaro.rosie.lib.R

class ProgressIndicatorButton : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun startLoading() {
        // Tries index 0 and then 1, so either child order is found.
        val buttonText = getChildAt(0) as? TextView ?: getChildAt(1) as? TextView
        val progressBar = getChildAt(0) as? ProgressBar ?: getChildAt(1) as? ProgressBar
        progressBar?.indeterminateDrawable?.setColorFilter(
            ContextCompat.getColor(context, R.color.white),
            PorterDuff.Mode.SRC_IN
        )
        buttonText?.isEnabled = false
        progressBar?.visibility = VISIBLE
    }

    fun stopLoading() {
        val buttonText = getChildAt(0) as? TextView ?: getChildAt(1) as? TextView
        val progressBar = getChildAt(0) as? ProgressBar ?: getChildAt(1) as? ProgressBar
        buttonText?.isEnabled = true
        // GONE rather than INVISIBLE, so the spinner takes no space while idle.
        progressBar?.visibility = GONE
    }
}
