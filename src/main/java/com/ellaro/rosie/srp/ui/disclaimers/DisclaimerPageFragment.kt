/*
 * Shows one disclaimer page with a title, a body and an icon, each taken as a resource id from the
 * arguments bundle. The secondary constructor writes the three ids into the bundle. The getters
 * read them back on demand, and onViewCreated resolves them into the inflated layout.
 */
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
 * Takes its resource ids through the constructor and keeps them in its arguments bundle, so each
 * page is built by the pager adapter from a DisclaimerType entry and the fragment manager can
 * recreate it with the no-argument constructor.
 */
class DisclaimerPageFragment() : BaseFragment() {
    constructor(
        @StringRes titleResId: Int,
        @StringRes bodyResId: Int,
        @DrawableRes iconResId: Int
    ) : this() {
        arguments = Bundle().apply {
            putInt(KEY_TITLE_RES_ID, titleResId)
            putInt(KEY_BODY_RES_ID, bodyResId)
            putInt(KEY_ICON_RES_ID, iconResId)
        }
    }

    /**
     * Each getter reads the bundle again on every access. requireArguments throws if the fragment
     * was made with the bare constructor and never given arguments, and a missing key yields 0.
     */
    private val titleResId: Int get() = requireArguments().getInt(KEY_TITLE_RES_ID)
    private val bodyResId: Int get() = requireArguments().getInt(KEY_BODY_RES_ID)
    private val iconResId: Int get() = requireArguments().getInt(KEY_ICON_RES_ID)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_disclaimer_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after onCreateView has inflated the layout, so requireView has a view. A
        // resource id of 0 from a missing key would make getString throw.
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

    companion object {
        private const val KEY_TITLE_RES_ID = "title_res_id"
        private const val KEY_BODY_RES_ID = "body_res_id"
        private const val KEY_ICON_RES_ID = "icon_res_id"
    }
}
