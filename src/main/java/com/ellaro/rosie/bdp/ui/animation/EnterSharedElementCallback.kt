/*
 * Resizes TextView shared elements during a shared-element transition. At the start each one is
 * set to the small header size. At the end it is set to the large size, measured again and laid
 * out again so its bounds fit the larger text. Both sizes are read once from dimension resources
 * in pixels and applied with COMPLEX_UNIT_PX, so no further scaling happens.
 */
package com.ellaro.rosie.bdp.ui.animation

import android.app.SharedElementCallback
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ellaro.rosie.lib.R

class EnterSharedElementCallback(context: Context) : SharedElementCallback() {

    private val mStartTextSize: Float
    private val mEndTextSize: Float

    init {
        val resources = context.resources
        mStartTextSize =
                resources.getDimensionPixelSize(R.dimen.text_size_header_small).toFloat()
        mEndTextSize =
                resources.getDimensionPixelSize(R.dimen.text_size_header_large).toFloat()
    }

    override fun onSharedElementStart(
        sharedElementNames: List<String>?,
        sharedElements: List<View>?,
        sharedElementSnapshots: List<View>?
    ) {
        if (null != sharedElements) {
            for (view in sharedElements) {
                if (view is TextView) {
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mStartTextSize)
                }
            }
        }
    }

    override fun onSharedElementEnd(
        sharedElementNames: List<String>?,
        sharedElements: List<View>?,
        sharedElementSnapshots: List<View>?
    ) {
        if (null != sharedElements) {
            for (view in sharedElements) {
                if (view is TextView) {
                    // Figure out the length of the text before the ellipsize (height or lines
                    // will be small due to the shared element)
                    val ellipsisStart =
                            if (view.getLayout() == null) 0
                            else view.getLayout().getEllipsisStart(0) - ELLIPSIZE_PADDING_CHARS
                    // Sizes taken before the change, while the view still has its small text.
                    val startWidth = view.getMeasuredWidth()
                    val startHeight = view.getMeasuredHeight()
                    view.setTextSize(TypedValue.COMPLEX_UNIT_PX, mEndTextSize)
                    // UNSPECIFIED specs let the view report its natural size at the large text
                    // size, without limits from the parent.
                    view.measure(
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )
                    // Scales the width by the share of characters kept. For 400 px over 20
                    // characters with ellipsisStart 8, this gives 400 / 20 * 8 = 160 px; integer
                    // division truncates before the multiply.
                    val endWidth =
                            if (ellipsisStart <= 0) view.getMeasuredWidth()
                            else view.getMeasuredWidth() / view.text.length * ellipsisStart
                    val endHeight = view.getMeasuredHeight()

                    val dx = endWidth - startWidth
                    val dy = endHeight - startHeight

                    val left = view.getLeft()
                    val top =
                            view.top + if (view.layoutParams is ViewGroup.MarginLayoutParams) (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin else 0

                    // Keeps the left edge fixed and moves top and bottom down by the top margin,
                    // so the enlarged view sits below its margin.
                    view.layout(
                            left,
                            top,
                            view.right + dx / 2,
                            view.bottom + dy + if (view.layoutParams is ViewGroup.MarginLayoutParams) (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin else 0
                    )
                }
            }
        }
    }

    companion object {
        // we want to ignore the ellipsized portion of the text so that we don't scale so much that the
        // text is floating off the end of the container
        private const val ELLIPSIZE_PADDING_CHARS = 6
    }
}
