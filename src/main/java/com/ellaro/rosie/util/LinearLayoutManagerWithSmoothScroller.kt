package com.ellaro.rosie.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * A vertical list layout that can scroll smoothly to an item and stop with it at the top.
 */
class LinearLayoutManagerWithSmoothScroller(private val context: Context?) :
    LinearLayoutManager(context, VERTICAL, false) {

    fun smoothScrollToPosition(position: Int) {
        val scroller = object : LinearSmoothScroller(context!!) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }
}
