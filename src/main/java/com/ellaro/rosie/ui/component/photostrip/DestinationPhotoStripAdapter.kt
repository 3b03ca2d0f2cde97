/*
 * Binds photo-strip models to two row layouts: PhotoStripPreviewModel items use the header layout
 * and all other items use the photo layout. Row sizes are fixed when each view holder is created,
 * based on previewType. Clicks from both holder kinds go to one callback, with item and position
 * swapped into (position, item, flag) order. A data observer copies Boolean change payloads into
 * each destination model's favourite flag.
 */
package com.ellaro.rosie.ui.component.photostrip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.ui.R
import com.ellaro.rosie.ui.adapter.ToggleableItemClickEnabledAdapter
import com.ellaro.rosie.ui.component.photostrip.DestinationPhotoStrip.PreviewType

/**
 * onCreateViewHolder checks only for PHOTO_VIEW_TYPE, so any other value gets the preview layout.
 */
private const val PHOTO_VIEW_TYPE = 2

private const val PREVIEW_VIEW_TYPE = 1

class DestinationPhotoStripAdapter(
    var previewType: PreviewType,
    private val items: List<PhotoStripModel>,
    private val itemClickListener: (
        position: Int,
        item: PhotoStripModel,
        isAnimationAllowed: Boolean
    ) -> Unit,
) : ToggleableItemClickEnabledAdapter() {

    init {
        // Keeps the favourite state of the models in sync with the payload of item change notifications
        registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            // A Boolean payload overwrites the flag, and a null or non-Boolean payload keeps it.
            // For example, notifyItemChanged(3, true) arrives as positionStart 3 and itemCount 1,
            // so items[3] is set to true. Positions must lie inside items.
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                super.onItemRangeChanged(positionStart, itemCount, payload)

                for (position in positionStart until positionStart + itemCount) {
                    val item = items[position]
                    if (item is PhotoStripDestinationModel<*>) {
                        item.isFavIconChecked = (payload as? Boolean) ?: item.isFavIconChecked
                    }
                }

            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == PHOTO_VIEW_TYPE) {
            LayoutInflater.from(parent.context).inflate(R.layout.list_item_photostrip, parent, false)
                .also { updateAspectsForAdapterType(it) }
                .let { PhotoStripViewHolder(it) }
        } else {
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.list_item_strip_header, parent, false)
                .also { updateAspectsForAdapterType(it) }
                .let { PhotoStripPreviewViewHolder(it) }
        }
    }

    /**
     * SQUARE leaves the sizes from the layout XML. Inflating with the parent gives the view layout
     * params that can be changed here before it is attached.
     */
    private fun updateAspectsForAdapterType(view: View) {
        if (previewType == PreviewType.RECTANGLE) {
            view.layoutParams.apply {
                height = view.resources.getDimension(R.dimen.item_onward_journey_in_header_height).toInt()
                width = view.resources.getDimension(R.dimen.item_onward_journey_in_header_width).toInt()
            }
        }

        if (previewType == DestinationPhotoStrip.PreviewType.WIDE_RECTANGLE) {
            view.layoutParams.apply {
                height = view.resources.getDimension(R.dimen.item_recommended_destination_wide_rect_height)
                    .toInt()
                width = view.resources.getDimension(R.dimen.item_recommended_destination_wide_rect_width).toInt()
            }
        }
    }

    /**
     * Every item that is not a preview model is bound by casting it to PhotoStripDestinationModel
     * in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items[position] is PhotoStripPreviewModel) {
            PREVIEW_VIEW_TYPE
        } else {
            PHOTO_VIEW_TYPE
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * itemClickEnabled is read at bind time, so a change made through setEnabled only reaches
     * photo rows that are bound again afterwards.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PhotoStripViewHolder -> holder.bind(
                position,
                items[position] as PhotoStripDestinationModel<*>,
                itemClickEnabled
            ) { item, pos, isFavIconClicked -> itemClickListener(pos, item, isFavIconClicked) }
            is PhotoStripPreviewViewHolder -> holder.bind(
                position,
                items[position] as PhotoStripPreviewModel
            ) { item, pos, isFavIconClicked -> itemClickListener(pos, item, isFavIconClicked) }
        }
    }
}
