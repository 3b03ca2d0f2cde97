/*
 * Builds and fills one onboarding feature row: create inflates the row layout under the parent,
 * and bind puts a feature's text and icon into it.
 */
package com.ellaro.rosie.bookings.onboarding.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.bookings.onboarding.ui.model.OnBoardingFeatureModel
import com.ellaro.rosie.lib.R

class FeatureViewHolder(view: View) : BaseViewHolder<OnBoardingFeatureModel>(view) {

    override fun bind(featureItem: OnBoardingFeatureModel) {
        // Views are looked up again on every bind rather than kept in fields.
        val onBoardingFeatureTextView = itemView.findViewById(R.id.onboardingFeatureTextView) as TextView
        val onBoardingFeatureIcon = itemView.findViewById(R.id.onboardingFeatureIcon) as ImageView
        // text and icon are resource ids, so the string is resolved through the view's context and
        // the icon is set as an image resource.
        onBoardingFeatureTextView.text = onBoardingFeatureTextView.context.getString(featureItem.text)
        onBoardingFeatureIcon.setImageResource(featureItem.icon)
    }

    companion object {
        fun create(parent: ViewGroup): FeatureViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView adds the row itself, while passing
            // the parent still applies its layout params.
            val view = inflater.inflate(R.layout.cmpn_item_onboarding_feature, parent, false)
            return FeatureViewHolder(view)
        }
    }
}
