/*
 * Binds a header row whose button shows a quantity and calls `callback` when clicked or when it
 * gains focus. The whole row is hidden when the quantity is zero.
 */
package com.ellaro.rosie.srp.ui

import android.view.View
import android.widget.Button

import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener

class SrpLoadOffSiteHeaderViewHolder(
    itemView: View,
    val callback: ()->Unit
) : BaseViewHolder<Any>(itemView) {
    /**
     * Looked up through `containerView` on each access rather than stored once.
     */
    private val loadOffSiteButton: Button
        get() = containerView.findViewById(R.id.loadOffSiteButton)

    override fun bind(o: Any) {
        // Item must be a `Number`; anything else throws `ClassCastException`. Fractions are
        // truncated by `toInt`.
        bind((o as Number).toInt())
    }

    fun bind(filteredQty: Int) {
        loadOffSiteButton.setSafeOnClickListener { callback.invoke() }

        // Gaining focus triggers a click on the button
        loadOffSiteButton.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                view.performClick()
            }
        }

        loadOffSiteButton.text = itemView.context.getString(R.string.srp_load_offsite_button, filteredQty)

        // `GONE` rather than `INVISIBLE`, so an empty header takes no space in the list.
        if (filteredQty == 0) {
            itemView.visibility = View.GONE
        } else {
            itemView.visibility = View.VISIBLE
        }
    }
}
