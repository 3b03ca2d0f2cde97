/*
 * Shows a disclaimer row in the journey list using a fixed layout. bind ignores the object it
 * gets, so everything on screen comes from the layout itself.
 */
package com.ellaro.rosie.bdp.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.companion.model.JourneyViewObject
import com.ellaro.rosie.lib.R

class DisclaimerViewHolder(view: View) : BaseViewHolder<JourneyViewObject>(view) {

    companion object {
        /**
         * The view is inflated with attachToRoot false, so the RecyclerView can attach it later.
         */
        fun create(parent: ViewGroup): DisclaimerViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cmpn_companion_journey_segment_disclaimer, parent, false)
            return DisclaimerViewHolder(view)
        }
    }

    override fun bind(viewObject: JourneyViewObject) {
        // do nothing
    }
}
