/*
 * Shows the app version string in its own settings list row. SettingAdapter picks this holder for
 * the VERSION element and binds the version text passed to that adapter.
 */
package com.ellaro.rosie.settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.lib.R

class AppVersionViewHolder(itemView: View) : BaseViewHolder<String>(itemView) {
    var textView: TextView = itemView.findViewById(R.id.item_text_view)

    override fun bind(itemType: String) {
        textView.text = itemType
    }

    companion object {
        /**
         * Passing false for attach lets the RecyclerView add the inflated row to the parent later.
         */
        fun create(parent: ViewGroup): AppVersionViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.app_version_row_layout, parent, false)
            return AppVersionViewHolder(view)
        }
    }
}
