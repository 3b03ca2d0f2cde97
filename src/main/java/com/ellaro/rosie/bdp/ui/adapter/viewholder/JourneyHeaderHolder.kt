/*
 * Binds the live-journey header row, whose button toggles notifications. bind shows or hides that
 * button and mirrors the enabled flag through isActivated. A tap flips the button, schedules the
 * progress bar to appear and calls notificationToggleListener. Every bind also schedules the
 * progress bar to be hidden, so the spinner started by a tap is cleared when the adapter rebinds
 * the header.
 */
package com.ellaro.rosie.bdp.ui.adapter.viewholder

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.companion.model.JourneyViewObject
import com.ellaro.rosie.companion.model.LiveJourneyViewHeaderViewObject
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener

class JourneyHeaderHolder(
        view: View,
        private val notificationToggleListener: () -> Unit
) : BaseViewHolder<JourneyViewObject>(view) {

    // Visibility change is applied after a short delay
    private fun updateProgressbarVisibility(isVisible: Boolean) {
        // The no-argument Handler posts to the calling thread's Looper, which is the UI thread
        // during binding; show and hide posts run in the order they were queued.
        Handler().postDelayed({
            containerView.findViewById<ProgressBar>(R.id.notificationProgressbar).visibility = if (isVisible) View.VISIBLE else View.GONE
        }, 500)
    }

    override fun bind(itemType: JourneyViewObject) {
        // Unchecked cast: the adapter must route only LiveJourneyViewHeaderViewObject here, or
        // binding throws ClassCastException.
        val liveObject = itemType as LiveJourneyViewHeaderViewObject
        containerView.findViewById<AppCompatImageButton>(R.id.notificationsButton).visibility = if (liveObject.isNotificationToggleShown) View.VISIBLE else View.GONE
        containerView.findViewById<AppCompatImageButton>(R.id.notificationsButton).isActivated = liveObject.isNotificationEnable
        // The tap sets the opposite of the bound flag, not of the button's current state, so
        // repeated taps before a rebind all set the same value.
        containerView.findViewById<AppCompatImageButton>(R.id.notificationsButton).setSafeOnClickListener(handler = {
            containerView.findViewById<AppCompatImageButton>(R.id.notificationsButton).isActivated = !liveObject.isNotificationEnable
            updateProgressbarVisibility(true)
            notificationToggleListener()
        })
        // Queues the hide 500 ms out, so it also cancels the visual effect of any earlier tap once
        // the refreshed header is bound.
        updateProgressbarVisibility(false)
    }

    companion object {

        fun create(parent: ViewGroup, notificationToggleListener: () -> Unit): JourneyHeaderHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.cmpn_view_journey_header, parent, false)
            return JourneyHeaderHolder(view, notificationToggleListener)
        }
    }
}
