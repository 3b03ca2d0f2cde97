package com.ellaro.rosie.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical linear layout manager whose scroll offset is the real distance scrolled: it keeps the
 * height of each item it has laid out, so rows of different heights above the first visible one
 * count with their own heights instead of an average.
 */
class LinearLayoutManagerWithAccurateOffset(context: Context?) : LinearLayoutManager(context) {

    private val childHeights = HashMap<Int, Int>()

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            childHeights[getPosition(child)] = child.height
        }
    }

    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0) return 0
        val firstPosition = findFirstVisibleItemPosition()
        val firstChild = findViewByPosition(firstPosition) ?: return 0
        var offset = -getDecoratedTop(firstChild)
        for (position in 0 until firstPosition) {
            offset += childHeights[position] ?: 0
        }
        return offset
    }
}
