package com.ellaro.rosie.srp.ui.disclaimers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView

import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.lib.R

/**
 * Takes its resource ids through the constructor and keeps them in no arguments bundle, so each
 * page is built directly by the pager adapter from a DisclaimerType entry.
 */
class DisclaimerPageFragment(
    @StringRes private val titleResId: Int,
    @StringRes private val bodyResId: Int,
    @DrawableRes private val iconResId: Int
) : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_disclaimer_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Title, body and icon are filled in once per view creation; all three ids must point to
        // existing resources or the lookups throw.
        requireView().findViewById<TextView>(R.id.titleText).text =
            resources.getString(titleResId)
        requireView().findViewById<TextView>(R.id.bodyText).text =
            resources.getString(bodyResId)
        requireView().findViewById<AppCompatImageView>(R.id.disclaimerIcon)
            .setImageResource(iconResId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
