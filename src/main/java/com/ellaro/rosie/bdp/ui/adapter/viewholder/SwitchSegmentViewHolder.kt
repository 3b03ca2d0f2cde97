/*
 * Binds the row between two journey segments. Its label joins the companion_journey_change string
 * and the object's duration with a comma. Its SwitchSegmentView receives the object's progress
 * value. Objects of any other type are ignored.
 */
package com.ellaro.rosie.bdp.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.companion.model.JourneyViewObject
import com.ellaro.rosie.companion.model.SwitchSegmentViewObject
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.ui.SwitchSegmentView
import java.util.Locale

class SwitchSegmentViewHolder(view: View) : BaseViewHolder<JourneyViewObject>(view) {

    override fun bind(viewObject: JourneyViewObject) {
        if (viewObject is SwitchSegmentViewObject) {
            // The two parts are joined as "%s, %s"; for example, parts "A" and "B" give "A, B".
            containerView.findViewById<TextView>(R.id.switchDurationTextView).text =
                String.format(
                    Locale.getDefault(),
                    "%s, %s",
                    itemView.context.getString(R.string.companion_journey_change),
                    viewObject.getDuration(itemView.context)
                )
            // setProgress is posted, so it runs on the UI thread after bind returns; if the holder
            // is rebound first, both posts run in order and the latest progress is applied last.
            containerView.findViewById<SwitchSegmentView>(R.id.switchView).post {
                containerView.findViewById<SwitchSegmentView>(R.id.switchView)
                    .setProgress(viewObject.progress)
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup): SwitchSegmentViewHolder {
            return SwitchSegmentViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.cmpn_companion_switch_segment_layout, parent, false)
            )
        }
    }
}
