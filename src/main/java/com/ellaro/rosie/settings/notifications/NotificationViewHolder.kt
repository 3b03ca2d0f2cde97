package com.ellaro.rosie.settings.notifications

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.settings.notifications.model.NotificationItem

/**
 * Fills one notification row from a NotificationItem: a title and a body from string resources, an
 * icon drawable and a switch. It reports toggles through the callback supplied by
 * NotificationAdapter. The views are looked up again on every bind rather than kept in fields.
 */
class NotificationViewHolder(
    val view: View,
    private val itemCheckedChangeListener: (NotificationItem) -> Unit
) : BaseViewHolder<NotificationItem>(view) {

    override fun bind(notificationCellModel: NotificationItem) {
        val title = view.findViewById<TextView>(R.id.notificationTitle)
        val body = view.findViewById<TextView>(R.id.notificationBody)
        val icon = view.findViewById<AppCompatImageView>(R.id.notificationIcon)
        val notificationSwitch = view.findViewById<SwitchCompat>(R.id.notificationSwitch)

        title.text = view.context.getString(notificationCellModel.titleId)
        body.text = view.context.getString(notificationCellModel.bodyId)
        // The icon is set as the view's background, not as its image content.
        icon.background = view.context.getDrawable(notificationCellModel.iconId)
        // Clears the old listener from a recycled row before setting the checked state, so it
        // does not report the item that row showed before.
        notificationSwitch.setOnCheckedChangeListener(null)
        notificationSwitch.isChecked = notificationCellModel.isActive
        // The callback gets only the item captured in this bind, not the new checked value. This
        // code does not update the item's isActive, so it still holds the state from before the
        // toggle.
        notificationSwitch.setOnCheckedChangeListener { _, _ -> itemCheckedChangeListener.invoke(notificationCellModel) }
    }

}
