/*
 * Wraps one list row; bind makes a tap anywhere on the row reach the given listener, replacing any
 * earlier one.
 */
package com.ellaro.rosie.search.editor.suggester

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SuggesterSearchAnywhereViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bind(clickListener: View.OnClickListener) {
        itemView.setOnClickListener(clickListener)
    }
}
