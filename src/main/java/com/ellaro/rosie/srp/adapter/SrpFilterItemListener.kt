/*
 * Called when a filter group header expands, with the group's flattened index and its child count.
 */
package com.ellaro.rosie.srp.adapter

interface SrpFilterItemListener {
    fun onSearchGroupExpanded(groupPosition: Int, groupChildCount : Int)
}
