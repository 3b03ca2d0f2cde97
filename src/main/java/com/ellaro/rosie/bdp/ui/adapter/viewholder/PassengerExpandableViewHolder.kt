/*
 * Fills a passenger row through view binding. The item's header becomes the main text, its
 * passenger type's string resource becomes the second text, and the divider follows the flag from
 * the adapter.
 */
package com.ellaro.rosie.bdp.ui.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.bdp.ui.model.ExpandableViewItem
import com.ellaro.rosie.bdp.ui.model.PassengerExpandableItem
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.lib.databinding.CmpnCellCommonMutipleTextGrayBinding

internal class PassengerExpandableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val containerView: View = itemView
    private lateinit var binding: CmpnCellCommonMutipleTextGrayBinding

    init {
        binding = CmpnCellCommonMutipleTextGrayBinding.bind(itemView)
    }

    /**
     * The cast throws ClassCastException for any other item class. The adapter only creates this
     * holder for PassengerExpandableItem, and after the cast the item is smart-cast, so its fields
     * can be read.
     */
    fun bind(expandableViewItem: ExpandableViewItem, showSeparator: Boolean) {
        (expandableViewItem as PassengerExpandableItem)

        binding.mainHeaderTextView.text = expandableViewItem.header
        binding.secondHeaderTextView.text = itemView.resources.getText(expandableViewItem.passengerType.resourceId)

        binding.divider.visibility = if (showSeparator) View.VISIBLE else View.GONE

        // Padding is set again on every bind: zero on the left, top and bottom, and the
        // default_space_10 dimension in pixels on the right.
        itemView.setPadding(0, 0, itemView.resources.getDimensionPixelSize(R.dimen.default_space_10), 0)
    }
}
