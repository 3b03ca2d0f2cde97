/*
 * RecyclerView adapter that shows profile menu rows from a list of ProfileListItem. It inflates
 * item_profile for every row and binds a title, a start icon, a text badge and a notification dot.
 * Rows whose section is EMPTY become blank spacer rows with no click handling. Every other section
 * forwards row taps to the itemClickListener given at construction.
 */
package com.ellaro.rosie.profile.profileitems

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.NonNull
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ellaro.rosie.base.BaseRecyclerViewAdapter
import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener

class ProfileAdapter(
    profileItems: ArrayList<ProfileListItem>,
    private val itemClickListener: (ProfileListItem) -> Unit
) : BaseRecyclerViewAdapter<ProfileListItem, BaseViewHolder<ProfileListItem>>(profileItems) {
    init {
        setItems(profileItems)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ProfileListItem> {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_profile, parent, false)
        // There is one holder type for every row, so viewType is ignored and the section decides
        // the look in bind.
        return ProfileViewHolder(view, itemClickListener)
    }

    class ProfileViewHolder(
        @NonNull private val holderView: View,
        val itemClickListener: (ProfileListItem) -> Unit
    ) :
        BaseViewHolder<ProfileListItem>(holderView) {
        override fun bind(itemType: ProfileListItem) {
            val name = holderView.findViewById<TextView>(R.id.tv_item_name)
            val badgeTextView = holderView.findViewById<TextView>(R.id.tv_item_badge)
            val notificationBadgeIcon = holderView.findViewById<ImageView>(R.id.notification_badge)

            when (itemType.section) {
                ProfileSection.EMPTY -> {
                    name.text = ""
                    // The EMPTY branch clears drawable, badges and click listener, so a recycled
                    // row keeps none of them.
                    name.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    badgeTextView.text = ""
                    badgeTextView.isGone = true
                    notificationBadgeIcon.isVisible = false
                    holderView.setOnClickListener(null)
                    // Zero padding on three sides plus default_space_100 at the bottom gives the
                    // empty-text row its height as a spacer.
                    name.setPaddingRelative(
                        0,
                        0,
                        0,
                        name.resources.getDimensionPixelSize(R.dimen.default_space_100)
                    )
                }
                else -> {
                    // title holds a string resource id, so the Int overload of setText resolves it
                    // to text.
                    name.setText(itemType.section.title)
                    // A drawableResource of 0, which is ProfileListItem's default, leaves the row
                    // with no start icon.
                    name.setCompoundDrawablesRelativeWithIntrinsicBounds(itemType.drawableResource, 0, 0, 0)
                    badgeTextView.text = itemType.badgeText
                    // The lambda captures the item from this bind, so a recycled row reports the
                    // item it shows now, not an earlier one.
                    holderView.setSafeOnClickListener {
                        itemClickListener.invoke(itemType)
                    }

                    // If showNotificationBadge is true, the text badge hides and the dot shows. If
                    // it is false, the text badge shows, even when badgeText is null, and the dot
                    // hides.
                    badgeTextView.isGone = itemType.showNotificationBadge
                    notificationBadgeIcon.isVisible = itemType.showNotificationBadge
                }
            }
        }
    }
}
