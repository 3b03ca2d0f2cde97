/*
 * Inflates an empty spacer row for the journey list; it holds no data, so bind leaves the view
 * unchanged.
 */
package com.ellaro.rosie.bdp.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.companion.model.JourneyViewObject
import com.ellaro.rosie.lib.R

class SpaceViewHolder(view: View) : BaseViewHolder<JourneyViewObject>(view) {
    companion object {
        /**
         * attachToRoot is false so the parent's layout params apply, while attaching the view is
         * left to the caller.
         */
        fun create(parent: ViewGroup) = SpaceViewHolder(
                LayoutInflater.from(parent.context).inflate(
                        R.layout.cmpn_companion_journey_segment_space,
                        parent,
                        false
                )
        )
    }

    override fun bind(viewObject: JourneyViewObject) {
        // nothing to do
    }
}
