/*
 * Shows an onboarding dialog that stays hidden until its feature list arrives, then reveals it.
 * Both view models come from the injected factory: one records shown, cancel and call-to-action
 * events, and the other supplies the city name for the title and the feature list, and handles the
 * open-details action. Hide and show calls are posted to the main looper so they run after the
 * current lifecycle step. Setting the list's adapter is what marks the dialog as ready to be
 * visible.
 */
package com.ellaro.rosie.bookings.onboarding.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellaro.rosie.bookings.onboarding.ui.adapter.OnBoardingFeatureAdapter
import com.ellaro.rosie.bookings.onboarding.ui.model.OnBoardingFeatureModel
import com.ellaro.rosie.bookings.onboarding.viewmodel.OnBoardingDialogViewModel
import com.ellaro.rosie.bookings.onboarding.viewmodel.OnBoardingTrackingViewModel
import com.ellaro.rosie.bookings.viewmodel.BookingsViewModelFactory
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.lib.databinding.CmpnOnBoardingDialogBinding
import com.ellaro.rosie.navigation.RosieExternalRouter
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import dagger.android.support.DaggerDialogFragment
import javax.inject.Inject

class OnBoardingDialog : DaggerDialogFragment() {
    @Inject
    internal lateinit var viewModelFactory: BookingsViewModelFactory

    private val onBoardingTrackingViewModel by viewModels<OnBoardingTrackingViewModel> { viewModelFactory }

    private val onBoardingDialogViewModel by viewModels<OnBoardingDialogViewModel> { viewModelFactory }

    @Inject
    lateinit var router: RosieExternalRouter

    /**
     * Assigned in onCreateView, so it must not be read before then, including by the posted
     * runnables.
     */
    private lateinit var binding: CmpnOnBoardingDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(R.color.transparent)
            window.requestFeature(Window.FEATURE_NO_TITLE)
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return CmpnOnBoardingDialogBinding.inflate(inflater, container, false).also {
            this.binding = it
        }.root
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.let { window ->
            window.attributes = window.attributes.apply {
                // Makes the dialog 140 pixels narrower than the screen, e.g. 940 px on a 1080 px
                // wide display.
                width = resources.displayMetrics.widthPixels - 140
            }
        }
        // Posted again here, so the dialog is hidden on resume while the feature list has not been
        // set yet.
        Handler(Looper.getMainLooper()).post {
            // The adapter is only set by showFeatureList, so a null adapter means the list has not
            // arrived and the dialog stays hidden.
            if (binding.onBoardingFeatureRV.adapter == null) dialog?.hide()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keep the dialog hidden until the feature list has been loaded
        Handler(Looper.getMainLooper()).post { dialog?.hide() }
        onBoardingTrackingViewModel.onOnBoardingDialogShown()
        onBoardingDialogViewModel.cityName().observe(viewLifecycleOwner) {
            // The city name is the format argument for the localized title string.
            binding.onBoardingTitleTextView.text = String.format(
                requireContext().getString(R.string.onboarding_bookings_dialog_title),
                it
            )
        }
        onBoardingDialogViewModel.featureList().observe(viewLifecycleOwner) {
            // Each new emission rebuilds the list and posts another show, so later lists replace
            // earlier ones.
            showFeatureList(it)
        }

        binding.closeOnBoardingImageView.setSafeOnClickListener {
            onBoardingTrackingViewModel.onOnBoardingDialogCancelClicked()
            dismiss()
        }
        binding.openBookingDetailsButton.setSafeOnClickListener {
            onBoardingTrackingViewModel.onOnBoardingDialogCallToActionClicked()
            onBoardingDialogViewModel.onOpenBookingDetailsClicked()
            // Dismissal runs 100 ms after the view model handles the click, as a separate
            // main-thread message.
            Handler(Looper.getMainLooper()).postDelayed({ dismiss() }, 100)
        }
    }

    private fun showFeatureList(featureList: List<OnBoardingFeatureModel>) {
        binding.onBoardingFeatureRV.layoutManager = LinearLayoutManager(requireActivity())
        binding.onBoardingFeatureRV.adapter = OnBoardingFeatureAdapter(featureList)
        // Posted so the show runs after the hide queued in onViewCreated when the list arrives
        // quickly.
        Handler(Looper.getMainLooper()).post { dialog?.show() }
    }
}
