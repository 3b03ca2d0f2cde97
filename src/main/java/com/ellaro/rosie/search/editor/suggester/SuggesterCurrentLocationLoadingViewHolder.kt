/*
 * View holder for the spinner row shown while the device location is fetched. bind only sets the
 * click listener and ignores the position.
 */
package com.ellaro.rosie.search.editor.suggester

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ellaro.rosie.model.PositionDto

internal class SuggesterCurrentLocationLoadingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(positionDto: PositionDto?, clickListener: View.OnClickListener) {
        itemView.run {
            setOnClickListener(clickListener)
        }
    }
}
