/*
 * Shows a header row that tells how long ago the journey data was refreshed, and lets the user ask
 * for a new refresh. bind stores the RefreshViewObject and styles the row. Tapping the time runs
 * the liveJourneyManualRefresh callback, spins the icon and resets the count to zero. The owner
 * drives the rest: incrementUpdateTime adds a minute and restyles, and stopRefreshAnimation ends
 * the spin. Both need bind to have run first, because viewObject is lateinit.
 */
package com.ellaro.rosie.bdp.ui.adapter.viewholder

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.bdp.ui.BookingDetailActivity
import com.ellaro.rosie.companion.model.JourneyViewObject
import com.ellaro.rosie.companion.model.RefreshViewObject
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.lib.databinding.CmpnViewJourneyRefreshHeaderBinding
import com.ellaro.rosie.shared.util.NetworkUtil
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener

class RefreshViewHolder(view: View): BaseViewHolder<JourneyViewObject>(view) {

    private val now = itemView.resources.getString(R.string.just_now)
    private var binding: CmpnViewJourneyRefreshHeaderBinding = CmpnViewJourneyRefreshHeaderBinding.bind(view)
    /**
     * Full turn pivoting on the view's own centre (0.5 of its width and height); the duration and
     * repeat count are set each time it starts.
     */
    private val animation = RotateAnimation(
        0F,
        360F,
        Animation.RELATIVE_TO_SELF,
        0.5F,
        Animation.RELATIVE_TO_SELF,
        0.5F
    )

    private lateinit var viewObject: RefreshViewObject

    /**
     * Defaults to a no-op, so a tap only spins the icon and resets the count until the owner
     * assigns a refresh action.
     */
    var liveJourneyManualRefresh: () -> Unit = {}

    companion object {
        fun create(parent: ViewGroup): RefreshViewHolder {
            return RefreshViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                            R.layout.cmpn_view_journey_refresh_header,
                            parent,
                            false
                    )
            )
        }
    }

    override fun bind(viewObject: JourneyViewObject) {
        // Throws ClassCastException if any other JourneyViewObject is routed to this holder.
        this.viewObject = viewObject as RefreshViewObject
        setLastUpdatedStyle()

        binding.refreshTime.setSafeOnClickListener {
            // The minutes >= 1 check ignores taps in the first minute; after a refresh the count
            // is 0, so further taps do nothing until incrementUpdateTime runs again.
            if (itemView.context is BookingDetailActivity &&
                viewObject.minutes >= 1 &&
                NetworkUtil.hasInternetConnection(itemView.context)) {
                    liveJourneyManualRefresh()
                    startRefreshAnimation()
                    resetUpdateTime()
                }
        }
    }

    fun incrementUpdateTime() {
        viewObject.minutes++
        setLastUpdatedStyle()
    }

    private fun resetUpdateTime() {
        viewObject.minutes = 0
        setLastUpdatedStyle()
    }

    private fun setLastUpdatedStyle() {
        // The offline style wins over the minute count, so the row reads as offline even when the
        // data is fresh.
        if(!NetworkUtil.hasInternetConnection(itemView.context)){
            setViewDetails(
                getBackground(R.color.light_orange_companion),
                getColor(R.color.orange_palette_disclaimer),
                itemView.context.getString(R.string.companion_details_no_internet)
            )
        } else if (viewObject.minutes < 1) {
            setViewDetails(
                    getBackground(R.color.light_grey_companion),
                    getColor(R.color.deep_blue_palette_faded),
                    (itemView.resources.getString(R.string.times_updated, ": " + now))
            )
        } else {
            // For example, minutes = 3 passes ": 3 min ago" into the times_updated format string.
            setViewDetails(
                    getBackground(R.color.background_blue),
                    getColor(R.color.deep_blue_palette_regular),
                    itemView.resources.getString(R.string.times_updated, ": " + viewObject.minutes + " min ago")
            )
        }
    }

    private fun setViewDetails(bgDrawable: Drawable?, textColor: Int, text: String) {
        binding.refreshTimeImage.setColorFilter(textColor)
        binding.refreshTimeText.setTextColor(textColor)
        binding.refreshTimeText.text = text
        binding.container.background = bgDrawable
    }

    /**
     * Tints the button shape with the given colour; SRC_ATOP paints the colour only over the
     * drawable's opaque pixels, so the shape is kept. The null-safe call covers getDrawable
     * returning null.
     */
    private fun getBackground(colorRes: Int): Drawable? =
        itemView.context.getDrawable(R.drawable.refresh_button_without_borders).apply {
            this?.setColorFilter(getColor(colorRes), PorterDuff.Mode.SRC_ATOP)
        }

    private fun getColor(colorRes: Int): Int =
        ContextCompat.getColor(itemView.context, colorRes)

    fun stopRefreshAnimation() {
        binding.refreshTimeImage.clearAnimation()
        // Restyling here picks up any change in connectivity or minutes that happened while the
        // icon was spinning.
        setLastUpdatedStyle()
    }

    private fun startRefreshAnimation() {
        // One revolution lasts the platform's long animation time, and it repeats until
        // clearAnimation in stopRefreshAnimation.
        animation.duration = itemView.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
        animation.repeatCount = Animation.INFINITE
        binding.refreshTimeImage.startAnimation(animation)
    }
}
