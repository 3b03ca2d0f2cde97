/*
 * Mutable state for one profile row; only section has no default.
 */
package com.ellaro.rosie.profile.profileitems

data class ProfileListItem(
    var drawableResource: Int = 0,
    var section: ProfileSection,
    var badgeText: String? = null,
    var showNotificationBadge: Boolean = false
)
