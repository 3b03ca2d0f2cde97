package com.ellaro.rosie.paymentdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ellaro.rosie.lib.databinding.PaymentMethodAddedDialogLayoutBinding

/**
 * Tells that the new card was saved; its button closes it.
 */
class PaymentMethodAddedDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PaymentMethodAddedDialogLayoutBinding.inflate(inflater, container, false)
        binding.dismissBtn.setOnClickListener { dismiss() }
        return binding.root
    }
}
