/*
 * View holder for section header rows. The label text comes either from a string resource or
 * directly from a string.
 */
package com.ellaro.rosie.search.editor.suggester

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ellaro.rosie.search.editor.R

class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val headerLabel = itemView.findViewById<TextView>(R.id.headerLabel)

    fun bind(headerResource: Int) {
        headerLabel.text = itemView.resources.getString(headerResource)
    }

    fun bind(headerText: String) {
        headerLabel.text = headerText
        // Only the String form also stores the text as the label's tag.
        headerLabel.tag = headerText
    }
}
