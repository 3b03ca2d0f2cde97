/*
 * Binds a section header row that shows the trip direction and transport mode. Inbound gets the
 * return label, outbound gets the outbound label, and the mode text is the mode's queryMode.
 */
package com.ellaro.rosie.srp.ui

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.wsclient.model.dto.v5.DirectionDto

import kotlinx.android.extensions.LayoutContainer

internal class SrpDirectionModeViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
    fun bind(direction: DirectionDto, transportMode: TransportMode) {
        // Used as an expression, this when must cover every DirectionDto value with no else
        // branch, so any new enum value must be handled here.
        containerView.findViewById<AppCompatTextView>(R.id.directionTextView).text = when (direction) {
            DirectionDto.inbound -> itemView.context.getString(R.string.Return)
            DirectionDto.outbound -> itemView.context.getString(R.string.Outbound)
        }

        containerView.findViewById<AppCompatTextView>(R.id.transportModeTextView).text = transportMode.queryMode
    }
}
