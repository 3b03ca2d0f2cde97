package com.ellaro.rosie.ui.view

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * A dialog fragment that covers the whole screen (the country picker opens in one).
 */
open class FullScreenModalFragment : DialogFragment() {

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
