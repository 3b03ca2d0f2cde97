/*
 * Keeps a row's name and badge text views, which are looked up once when the holder is created.
 */
package com.ellaro.rosie.profile.profileitems

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.R

class ProfileViewHolder constructor(view: View): RecyclerView.ViewHolder(view) {
    val tvItemName: TextView = view.findViewById(R.id.tv_item_name)
    val tvItemBadge: TextView = view.findViewById(R.id.tv_item_badge)

}
