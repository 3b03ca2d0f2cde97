/*
 * Binds an expandable item to a header TextView and a body TextView. The body is shown only for a
 * FaresItem, parsed as HTML in legacy mode, and hidden otherwise so a reused holder never shows
 * stale body text. The header is hidden whenever its text is empty.
 */
package com.ellaro.rosie.bdp.ui.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.bdp.ui.model.ExpandableViewItem
import com.ellaro.rosie.bdp.ui.model.FaresItem
import com.ellaro.rosie.lib.R

internal class ExpandableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val containerView: View get() = itemView

    fun bind(expandableViewItem: ExpandableViewItem) {
        // Both views are looked up by id on every bind, not cached in fields.
        val header = itemView.findViewById<TextView>(R.id.header)
        val body = itemView.findViewById<TextView>(R.id.body)
        if (expandableViewItem is FaresItem) {
            body.text = HtmlCompat.fromHtml(expandableViewItem.body, HtmlCompat.FROM_HTML_MODE_LEGACY)
            body.isVisible = true
        } else {
            body.isVisible = false
        }
        header.text = expandableViewItem.header
        header.isVisible = expandableViewItem.header.isNotEmpty()
    }
}
