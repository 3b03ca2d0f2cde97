package com.ellaro.rosie.settings.notifications.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One row of the notification settings list: its title, body and icon, and whether its switch is on.
 */
data class NotificationItem(
    @StringRes val titleId: Int,
    @StringRes val bodyId: Int,
    @DrawableRes val iconId: Int,
    val isActive: Boolean
)
