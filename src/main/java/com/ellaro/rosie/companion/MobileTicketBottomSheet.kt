/*
 * Shows a bottom sheet whose content is inflated from the sheet_mobile_ticket layout without
 * attaching it to the container. newInstance takes no arguments, so the sheet carries no state.
 */
package com.ellaro.rosie.companion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ellaro.rosie.R
import com.ellaro.rosie.base.BaseBottomSheetDialogFragment

/**
 * Mobile Ticket Bottom Sheet Dialog Fragment
 */
class MobileTicketBottomSheet : BaseBottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.sheet_mobile_ticket, container, false)
    }

    companion object {
        fun newInstance() = MobileTicketBottomSheet()
    }
}
