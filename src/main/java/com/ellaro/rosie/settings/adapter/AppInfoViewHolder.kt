/*
 * Shows one line of app information as plain text in a settings list row. SettingAdapter creates
 * it through create and fills it with a "key: value" string; it inflates the same row layout as
 * the version row.
 */
package com.ellaro.rosie.settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.lib.R

class AppInfoViewHolder(itemView: View) : BaseViewHolder<String>(itemView) {
    var textView: TextView = itemView.findViewById(R.id.item_text_view)

    override fun bind(itemType: String) {
        textView.text = itemType
    }

    companion object {
        /**
         * Inflates without attaching to parent, because the RecyclerView attaches the row itself.
         */
        fun create(parent: ViewGroup): AppInfoViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.app_version_row_layout, parent, false)
            return AppInfoViewHolder(view)
        }
    }
}
