/*
 * Binds a CheckableItem to a list row by setting its text, then showing the check mark with a bold
 * typeface when it is checked, or hiding the mark with a regular typeface otherwise.
 */
package com.ellaro.rosie.adapter.recyclerview

import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.util.UIUtil

class CheckableViewHolder(
    override val containerView: View
) : BaseViewHolder<CheckableItem>(containerView) {

    /**
     * Both fonts are loaded once per holder when it is built, so each rebind only swaps
     * references; either font may be null.
     */
    private val boldFont: Typeface? = UIUtil.getFont(containerView.context, R.font.boldfont)
    private val regularFont: Typeface? = UIUtil.getFont(containerView.context, R.font.regularfont)

    override fun bind(itemType: CheckableItem) {
        val textView = itemView.findViewById<TextView>(R.id.checkedTextView)
        val markView = itemView.findViewById<View>(R.id.checkMark)
        textView.text = itemType.name
        if (itemType.isChecked) {
            markView.visibility = View.VISIBLE
            textView.typeface = boldFont
        } else {
            // INVISIBLE rather than GONE keeps the mark's layout space.
            markView.visibility = View.INVISIBLE
            textView.typeface = regularFont
        }
    }
}
