package com.ellaro.rosie.paymentdetails

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ellaro.rosie.lib.databinding.RemovePaymentConfirmationDialogLayoutBinding

/**
 * Asks to confirm removing a saved card; a confirmation reaches the target fragment as RESULT_OK
 * under its request code, a cancel only closes the dialog.
 */
class RemovePaymentMethodDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = RemovePaymentConfirmationDialogLayoutBinding.inflate(inflater, container, false)
        binding.removeBtn.setOnClickListener {
            @Suppress("DEPRECATION")
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
            dismiss()
        }
        binding.cancelBtn.setOnClickListener { dismiss() }
        return binding.root
    }
}
