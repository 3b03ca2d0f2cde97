/*
 * Fills one cmpn_cell_gyg row from a GYGItemUiModel. It starts an image load by URL, then sets the
 * title, price, rating text, rating bar and ratings count. The companion create inflates the row
 * for GygAdapter, and bind runs each time a row is shown, looking up every view again by id.
 */
package com.ellaro.rosie.bdp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatTextView
import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.bdp.ui.model.GYGItemUiModel
import com.ellaro.rosie.customview.extensions.LoadLogoCallback
import com.ellaro.rosie.customview.extensions.loadLogoByUrl
import com.ellaro.rosie.lib.R
import com.google.android.material.imageview.ShapeableImageView

class GygViewHolder(view: View) : BaseViewHolder<GYGItemUiModel>(view) {
    override fun bind(gygItem: GYGItemUiModel) {
        containerView.findViewById<ShapeableImageView>(R.id.activityImage).loadLogoByUrl(
            gygItem.activityImage,
            object : LoadLogoCallback {
                override fun onSuccess() {
                    // The image is made visible only here, on a successful load. Bind never resets
                    // visibility, so a recycled row keeps whatever its last bind left.
                    containerView.findViewById<ShapeableImageView>(R.id.activityImage).visibility = View.VISIBLE
                }

                override fun onFailed() {
                }
            }
        )
        containerView.findViewById<AppCompatTextView>(R.id.activityTitle).text = gygItem.activityTitle
        containerView.findViewById<AppCompatTextView>(R.id.activityPrice).text = gygItem.activityPrice
        // The same rate feeds both the text and the bar; for example, 4.5 shows as "4.5" and sets
        // the bar to 4.5f.
        containerView.findViewById<AppCompatTextView>(R.id.activityRateValue).text = gygItem.activityRate.toString()
        containerView.findViewById<RatingBar>(R.id.activityRatingBar).rating = gygItem.activityRate.toFloat()
        containerView.findViewById<AppCompatTextView>(R.id.activityRateCount).text = gygItem.activityRatingsCount
    }

    companion object {
        fun create(parent: ViewGroup): GygViewHolder {
            return GygViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.cmpn_cell_gyg,
                    parent,
                    false
                )
            )
        }
    }
}
