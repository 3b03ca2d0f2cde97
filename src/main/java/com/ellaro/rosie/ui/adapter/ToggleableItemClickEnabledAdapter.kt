/*
 * Gives RecyclerView adapters a mutable item-click flag that starts true.
 */
package com.ellaro.rosie.ui.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class ToggleableItemClickEnabledAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var itemClickEnabled = true
}
