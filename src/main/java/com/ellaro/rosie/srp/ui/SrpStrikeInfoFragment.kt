/*
 * Bottom sheet dialog that shows a `StrikeDisclaimer`'s message and link text. Tapping the link
 * opens the disclaimer's `linkHref` through `IntentHelper.forwardToBrowser`. The disclaimer is
 * read from the arguments in `onCreateView`. It is applied in `onViewCreated` once the view
 * exists, because `initView` uses `requireView`.
 */
package com.ellaro.rosie.srp.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.ellaro.rosie.activity.IntentHelper
import com.ellaro.rosie.base.BaseBottomSheetDialogFragment
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.srp.StrikeDisclaimer

/**
 * Callers must put the parcelable disclaimer into the fragment arguments under this key.
 */
private const val DISCLAIMER_KEY = "disclaimer_key"

class SrpStrikeInfoFragment : BaseBottomSheetDialogFragment() {
    private var disclaimer: StrikeDisclaimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NO_TITLE,
            R.style.defaultDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // If arguments or the parcelable are absent, `disclaimer` stays null and `initView` leaves
        // the layout's own texts untouched.
        arguments?.getParcelable<StrikeDisclaimer>(DISCLAIMER_KEY)?.let {
            disclaimer = it
        }
        return inflater.inflate(R.layout.srp_strike_info_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the dialog window itself draw nothing, so only the inflated layout's background is
        // visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        initView()
    }

    private fun initView() {
        disclaimer?.let {
            requireView().findViewById<TextView>(R.id.info_text_view).text = it.message
            requireView().findViewById<TextView>(R.id.tv_more_info).text = it.linkText
            requireView().findViewById<TextView>(R.id.tv_more_info).setOnClickListener { _ ->
                val intent = Intent("android.intent.action.VIEW")
                intent.data = Uri.parse(it.linkHref)
                IntentHelper.forwardToBrowser(context, intent)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
