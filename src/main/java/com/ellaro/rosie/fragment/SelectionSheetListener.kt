package com.ellaro.rosie.fragment

import com.ellaro.rosie.adapter.recyclerview.CheckableItem

/**
 * Receives the single item a user picks from a selection bottom sheet, together with its position
 * in the list.
 */
interface SelectionSheetListener {
    /**
     * Called when an item from the selection bottom sheet list has been selected by the user.
     *
     * @param itemIndex          Index of the selected item in the list.
     * @param selectedItem       Selected item in the list.
     */
    fun onItemSelected(itemIndex: Int, selectedItem: CheckableItem)
}
