/*
 * Shows a bottom sheet with a title, a disclaimer and a provider ticket identifier. newInstance
 * stores the three strings in the fragment's arguments under private keys, and onViewCreated reads
 * them back into the layout's text views. Because the values travel in arguments rather than
 * fields, they survive fragment recreation. If arguments is null, the text views keep whatever the
 * layout defines.
 */
package com.ellaro.rosie.companion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ellaro.rosie.base.BaseBottomSheetDialogFragment
import com.ellaro.rosie.lib.R

class AirOnsiteBottomSheet : BaseBottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.sheet_air_onsite, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null providerTicketIdentifier is stored as null, so getString returns null and that
        // view gets null text.
        arguments?.let { args ->
            requireView().findViewById<TextView>(R.id.aironsite_title).text =
                args.getString(AIRONSITE_TITLE)
            requireView().findViewById<TextView>(R.id.aironsite_disclaimer).text =
                args.getString(DISCLAIMER)
            requireView().findViewById<TextView>(R.id.aironsitePNR).text = args.getString(PNR)
        }
    }

    companion object {
        private const val AIRONSITE_TITLE = "aironsiteTitle"
        private const val DISCLAIMER = "DISCLAIMER"
        private const val PNR = "PNR"

        fun newInstance(
            aironsiteTitle: String,
            disclaimer: String,
            providerTicketIdentifier: String?,
        ): AirOnsiteBottomSheet = AirOnsiteBottomSheet().apply {
            // The keys written here must match the ones read in onViewCreated, or the views stay
            // without the values.
            Bundle().also { args ->
                args.putString(AIRONSITE_TITLE, aironsiteTitle)
                args.putString(DISCLAIMER, disclaimer)
                args.putString(PNR, providerTicketIdentifier)
                arguments = args
            }
        }
    }
}
