package com.ellaro.rosie.companion

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ellaro.rosie.base.BaseBottomSheetDialogFragment
import com.ellaro.rosie.lib.databinding.SheetVoucherBinding

/**
 * Explains a voucher ticket: the booking reference passed in through newInstance is what the
 * traveller shows to get the ticket.
 */
class VoucherBottomSheet : BaseBottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SheetVoucherBinding.inflate(inflater, container, false)
        binding.voucherPNR.text = arguments?.getString(PNR)
        return binding.root
    }

    companion object {
        private const val PNR = "PNR"

        fun newInstance(bookingReference: String?): VoucherBottomSheet = VoucherBottomSheet().apply {
            arguments = Bundle().apply { putString(PNR, bookingReference) }
        }
    }
}
