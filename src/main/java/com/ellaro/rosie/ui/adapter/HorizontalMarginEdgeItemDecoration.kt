package com.ellaro.rosie.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [edgeMargin] pixels before the first and after the last item of a horizontal list.
 */
class HorizontalMarginEdgeItemDecoration(private val edgeMargin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == 0) {
            outRect.left = edgeMargin
        }
        if (position != RecyclerView.NO_POSITION && position == state.itemCount - 1) {
            outRect.right = edgeMargin
        }
    }
}
