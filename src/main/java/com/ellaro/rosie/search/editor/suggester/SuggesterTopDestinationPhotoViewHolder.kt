/*
 * Shows top destinations in a photo strip row. bind finds the strip, switches it to rectangle
 * previews with no header, and then hands it the items and the click callback.
 */
package com.ellaro.rosie.search.editor.suggester

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ellaro.rosie.search.editor.R
import com.ellaro.rosie.ui.component.photostrip.DestinationPhotoStrip
import com.ellaro.rosie.ui.component.photostrip.PhotoStripDestinationModel
import com.ellaro.rosie.ui.component.photostrip.PhotoStripModel

class SuggesterTopDestinationPhotoViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    fun bind(
        topDestinations: List<PhotoStripDestinationModel<*>>,
        clickListener: (position: Int, item: PhotoStripModel, isAnimationAllowed: Boolean) -> Unit
    ) {
        val photoStrip = itemView.findViewById<DestinationPhotoStrip>(R.id.item_photostrip)
        photoStrip.updateStripMode(previewType = DestinationPhotoStrip.PreviewType.RECTANGLE)
        photoStrip.showHeader(false)
        // Mode and header are applied on every bind, before the items are passed in.
        photoStrip.setItems(topDestinations, clickListener)

    }

}
