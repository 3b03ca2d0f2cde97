/*
 * Binds a header row showing a carrier logo loaded from carrierLogoUrl through loadLogoByUrl. The
 * LoadLogoCallback hides the image view when loading fails and shows it when loading succeeds. The
 * companion create inflates the with-logo header layout without attaching it to the parent.
 */
package com.ellaro.rosie.bdp.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.companion.model.JourneyViewObject
import com.ellaro.rosie.companion.model.LiveJourneyViewWithLogoHeaderViewObject
import com.ellaro.rosie.customview.extensions.LoadLogoCallback
import com.ellaro.rosie.customview.extensions.loadLogoByUrl
import com.ellaro.rosie.lib.R

class JourneyHeaderWithLogoHolder(view: View) : BaseViewHolder<JourneyViewObject>(view) {

    override fun bind(itemType: JourneyViewObject) {
        // Unchecked cast: only LiveJourneyViewWithLogoHeaderViewObject may be routed to this
        // holder, otherwise binding throws ClassCastException.
        val liveObject = itemType as LiveJourneyViewWithLogoHeaderViewObject

        // Visibility changes only inside the callbacks, so until one fires the view keeps the
        // visibility set by the layout or by a previous bind.
        containerView.findViewById<ImageView>(R.id.imgLogo)
            .loadLogoByUrl(liveObject.carrierLogoUrl,
                object : LoadLogoCallback {
                    override fun onFailed() {
                        containerView.findViewById<ImageView>(R.id.imgLogo).visibility = View.GONE
                    }

                    override fun onSuccess() {
                        containerView.findViewById<ImageView>(R.id.imgLogo).visibility = View.VISIBLE
                    }
                }
            )
    }

    companion object {

        fun create(parent: ViewGroup): JourneyHeaderWithLogoHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cmpn_view_journey_with_logo_header, parent, false)
            return JourneyHeaderWithLogoHolder(view)
        }
    }
}
