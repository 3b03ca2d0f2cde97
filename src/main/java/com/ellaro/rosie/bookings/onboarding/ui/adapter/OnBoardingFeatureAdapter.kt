/*
 * Shows a fixed list of onboarding features in a RecyclerView, with one FeatureViewHolder row per
 * item.
 */
package com.ellaro.rosie.bookings.onboarding.ui.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ellaro.rosie.bookings.onboarding.ui.model.OnBoardingFeatureModel

class OnBoardingFeatureAdapter(private val featureList: List<OnBoardingFeatureModel>) :
    RecyclerView.Adapter<FeatureViewHolder>() {

    /**
     * viewType is ignored because every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        FeatureViewHolder.create(parent)

    override fun getItemCount(): Int = featureList.size

    /**
     * position indexes straight into the list given at construction.
     */
    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) =
        holder.bind(featureList[position])
}
