package com.ellaro.rosie.settings.notifications

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.settings.notifications.model.NotificationItem

/**
 * Shows a fixed list of NotificationItem rows in a RecyclerView. Every holder it creates gets the
 * same callback, so a toggle on any row reports that row's item to the one listener given here.
 * Binding is handed to NotificationViewHolder.
 */
class NotificationAdapter(
    private val items: List<NotificationItem>,
    private val itemCheckedChangeListener: (NotificationItem) -> Unit
) :
    RecyclerView.Adapter<NotificationViewHolder>() {
    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.notification_settings_cell, parent, false)
        // The listener is passed when the holder is created, so a recycled holder keeps it and
        // only its item changes on bind.
        return NotificationViewHolder(view, itemCheckedChangeListener)
    }

}
