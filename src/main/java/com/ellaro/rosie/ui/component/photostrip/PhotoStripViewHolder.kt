/*
 * Binds a PhotoStripDestinationModel to a reused strip card: background image, header, bottom
 * texts, icon label and bookmark icon. The caller's listener gets the item, its position and
 * whether the bookmark or the whole card was tapped. Both taps are gated by isItemClickEnabled.
 * Because views are recycled, each bind sets line limits and visibility again from the model and
 * from the line limits read when the holder is built.
 */
package com.ellaro.rosie.ui.component.photostrip

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ellaro.rosie.ui.R
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener

class PhotoStripViewHolder(val view: View): RecyclerView.ViewHolder(view) {

    /**
     * The layout's own line limits are read once at construction so they can be put back after an
     * earlier bind forced a fixed height.
     */
    private val defaultBottomTextMinLines = view.findViewById<TextView>(R.id.bottomText).minLines
    private val defaultBottomTextMaxLines = view.findViewById<TextView>(R.id.bottomText).maxLines

    fun bind(position: Int,
             item: PhotoStripDestinationModel<*>,
            isItemClickEnabled: Boolean = true,
             itemClickListener: (item: PhotoStripDestinationModel<*>, position: Int, isFavIconClicked: Boolean) -> Unit
    ) {

        val context = view.context

        // The listener stays attached when clicks are disabled, so taps then do nothing.
        view.setSafeOnClickListener {
            if (isItemClickEnabled) {
                itemClickListener(item, position, false)
            }
        }

        val imgTopIcon: ImageView = view.findViewById(R.id.imgTopIcon)
        val imgIcon: ImageView = view.findViewById(R.id.imgIcon)
        val imgBottomIcon: ImageView = view.findViewById(R.id.imgBottomIcon)
        val bottomIconLabel: TextView = view.findViewById(R.id.bottomIconLabel)
        val tvHeader: TextView = view.findViewById(R.id.tvHeader)
        val tvBottomText: TextView = view.findViewById(R.id.bottomText)
        val tvAlternateBoldText: TextView = view.findViewById(R.id.alternateBoldText)
        val guideline : Guideline = view.findViewById(R.id.horizontalPageMarginGuideline)

        // A bookmark tap reports true, which lets the listener tell it apart from a tap on the
        // whole card.
        imgTopIcon.setSafeOnClickListener {
            if (isItemClickEnabled) {
                itemClickListener(item, position, true)
            }
        }

        // The fallback drawable is shown if loading backgroundURL fails.
        Glide.with(context)
                .load(item.backgroundURL).error(item.fallbackImage)
                .into(imgIcon)

        tvHeader.text = item.title
        tvHeader.visibility = View.VISIBLE

        bottomIconLabel.text = item.bottomIconText
        // A null or blank label hides both the label and its icon.
        bottomIconLabel.visibility = if (item.bottomIconText.isNullOrBlank()) View.GONE else View.VISIBLE
        imgBottomIcon.visibility = if (item.bottomIconText.isNullOrBlank()) View.GONE else View.VISIBLE

        if (item.bottomText.isBlank()) {
            // A blank text collapses the view to a fixed height of 1 pixel. The else branch
            // restores the line limits, which replaces that fixed height.
            tvBottomText.height = 1
        } else {
            tvBottomText.minLines = defaultBottomTextMinLines
            tvBottomText.maxLines = defaultBottomTextMaxLines
            tvBottomText.text = item.bottomText
        }

        if (item.bottomText.isBlank() && item.alternateBoldText.isNullOrBlank()) {
            // Only when both bottom texts are blank is the guideline moved to 12 pixels from the
            // end.
            guideline.setGuidelineEnd(12)
        }

        tvAlternateBoldText.text = item.alternateBoldText
        tvAlternateBoldText.visibility = if (item.alternateBoldText.isNullOrBlank()) View.GONE else View.VISIBLE

        // Chooses the filled or empty bookmark drawable from isFavIconChecked.
        if(item.isFavIconChecked) {
            imgTopIcon.setImageResource(R.drawable.ic_onward_bookmark_selected)
        } else {
            imgTopIcon.setImageResource(R.drawable.ic_onward_bookmark_unselected)
        }
        imgTopIcon.visibility = if(item.isFavIconVisible) View.VISIBLE else View.GONE
    }
}
