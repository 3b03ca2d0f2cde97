/*
 * Callback invoked with the ProfileListItem that was clicked.
 */
package com.ellaro.rosie.profile.profileitems

interface ProfileItemClickListener {
    fun onProfileItemClick(profileListItem: ProfileListItem)
}
