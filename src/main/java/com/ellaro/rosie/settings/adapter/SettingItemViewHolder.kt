/*
 * Shows one normal settings row whose label SettingAdapter resolves from a string resource. It
 * uses its own row layout, separate from the version and info rows, and bind only sets the text.
 */
package com.ellaro.rosie.settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.lib.R

class SettingItemViewHolder(itemView: View) : BaseViewHolder<String>(itemView) {
    var textView: TextView = itemView.findViewById(R.id.item_text_view)

    override fun bind(itemType: String) {
        textView.text = itemType
    }

    companion object {
        /**
         * Inflates without attaching, because the RecyclerView adds the row to parent itself.
         */
        fun create(parent: ViewGroup): SettingItemViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.settings_item_row_layout, parent, false)
            return SettingItemViewHolder(view)
        }
    }
}
