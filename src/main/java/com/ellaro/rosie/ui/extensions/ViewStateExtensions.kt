package com.ellaro.rosie.ui.extensions

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

private const val EXPAND_DURATION_MS = 300L

/** Shows a hidden view by growing it from no height to its measured height, after [startDelay] ms. */
fun View.expandWithAnimation(startDelay: Long = 0L) {
    val widthSpec = View.MeasureSpec.makeMeasureSpec((parent as? View)?.width ?: 0, View.MeasureSpec.EXACTLY)
    measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    val targetHeight = measuredHeight
    layoutParams.height = 0
    visibility = View.VISIBLE
    android.animation.ValueAnimator.ofInt(0, targetHeight).apply {
        this.startDelay = startDelay
        duration = EXPAND_DURATION_MS
        addUpdateListener {
            layoutParams.height = it.animatedValue as Int
            requestLayout()
        }
        addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                requestLayout()
            }
        })
        start()
    }
}

/** Lets the view and all its children take input or not; [alpha] is the view's alpha while input is off. */
fun View.isUserInteractionEnabled(enable: Boolean, alpha: Float) {
    isEnabled = enable
    this.alpha = if (enable) 1f else alpha
    if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).setEnabledTree(enable)
    }
}

/** The same as [View.isUserInteractionEnabled], with the view given first. */
@JvmName("setUserInteractionEnabledOf")
fun isUserInteractionEnabled(view: View, enable: Boolean, alpha: Float) = view.isUserInteractionEnabled(enable, alpha)

private fun View.setEnabledTree(enable: Boolean) {
    isEnabled = enable
    if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).setEnabledTree(enable)
    }
}

/** Focuses the view and opens the soft keyboard for it. */
fun View.requestSoftKeyboardFocus() {
    if (requestFocus()) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

/** How much of the view's height is on screen, in percent (0 when it is not shown). */
fun View.getVisiblePercentage(): Float {
    if (!isShown || height == 0) return 0f
    val rect = Rect()
    if (!getGlobalVisibleRect(rect)) return 0f
    return rect.height() * 100f / height
}
