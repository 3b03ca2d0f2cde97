/*
 * Lets a user retrieve a booking without signing in by entering a booking code and an e-mail
 * address. Every text change calls validate, which asks the view model whether the retrieve link
 * may be enabled. A click or the e-mail editor action checks connectivity, locks the inputs and
 * calls retrieveTicket. The view model's userTickets LiveData then feeds the observer: a non-empty
 * list leads to onComplete, and an empty one to onError. onComplete either routes straight to the
 * booking or shows a dialog whose dismissal routes, then sets the activity result and finishes the
 * activity.
 */
package com.ellaro.rosie.tickets

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.facebook.react.ReactApplication
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bookings.domain.model.OnBoardingSource
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.lib.databinding.FragmentRetrieveAnonymousTicketsBinding
import com.ellaro.rosie.navigation.Navigator
import com.ellaro.rosie.navigation.RosieExternalRouter
import com.ellaro.rosie.profiledetails.view.CustomTextInputLayout
import com.ellaro.rosie.react.modules.GEEventEmitter
import com.ellaro.rosie.shared.util.NetworkUtil
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.ui.dialog.RetrieveBookingDialog
import com.ellaro.rosie.util.ViewUtil
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber

class RetrieveAnonymousTicketsFragment : BaseFragment() {

    /**
     * Assigned in onCreate; later calls use !!, so none of them may run before onCreate.
     */
    private var viewModel: RetrieveAnonymousTicketsViewModel? = null
    /**
     * Kept so that onComplete does not show a second dialog and onDestroy can dismiss an open one.
     */
    private var successDialog: RetrieveBookingDialog? = null

    private lateinit var binding: FragmentRetrieveAnonymousTicketsBinding

    @Inject
    lateinit var bigBrother: BigBrother
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var configService: ConfigService
    @Inject
    lateinit var locale: Locale
    @Inject
    lateinit var rosieExternalRouter: RosieExternalRouter

    @Inject
    lateinit var navigator: Navigator

    companion object {
        /**
         * Passed to retrieveTicket as the source context of every retrieval from this screen.
         */
        const val SOURCE_CONTEXT_STRING = "your-bookings_ticket-retrieval_succeeded"
        const val TICKET_RESERVATION_ID = "TICKET_RESERVATION_ID"

        fun newInstance() = RetrieveAnonymousTicketsFragment()
    }

    // Resolves the React Native event emitter, if the React context is already running
    private fun getGEEventEmitter(): GEEventEmitter? {
        // Each safe call yields null when the application is not a ReactApplication or no React
        // context exists yet, and the caller then skips the event.
        return (requireActivity().application as? ReactApplication)
                ?.reactNativeHost
                ?.reactInstanceManager
                ?.currentReactContext
                ?.getNativeModule(GEEventEmitter::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scoped to this fragment through the injected factory, so the same view model and its
        // LiveData are reused across view recreation.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(RetrieveAnonymousTicketsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentRetrieveAnonymousTicketsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val focusCallback = object : CustomTextInputLayout.OnFocusCallback {
            override fun onFocus(hasFocus: Boolean, view: View) {
                if (!hasFocus) {
                    return
                }
                if (context != null) {
                    ViewUtil.openSoftInput(view.context, view)
                }
                if (binding.email.id == view.id) {
                    binding.email.setSelection(binding.email.text?.length ?: 0)
                }
            }
        }

        binding.bookingCode.requestFocus()
        binding.emailTil.setOnFocusListener(focusCallback)
        binding.codeTil.setOnFocusListener(focusCallback)
        // Runs before the watcher is attached, so this prefill does not call validate.
        binding.email.setText(viewModel?.getUserEmail())

        // The editor action starts retrieval directly, without checking the link's enabled state,
        // and returns true to consume the event.
        binding.email.setOnEditorActionListener { _, _, _ ->
            onClickRetrieveButton()
            true
        }

        // One watcher is shared by both fields; only onTextChanged does work, and the other two
        // callbacks just log.
        val watcher: TextWatcher = object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                Timber.d("afterTextChanged: $p0")
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                Timber.d("beforeTextChanged: $p0")
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                validate()
            }

        }
        binding.email.addTextChangedListener(watcher)
        binding.bookingCode.addTextChangedListener(watcher)
        binding.retrieveLink.setOnClickListener { onClickRetrieveButton() }
        // Bound to viewLifecycleOwner, so the observer is detached when the view is destroyed,
        // even if onComplete never removed it.
        viewModel!!.userTickets.observe(viewLifecycleOwner, observer)
    }

    private fun onClickRetrieveButton() {
        // The click is tracked before the connectivity check, so offline attempts are counted too.
        bigBrother.track(ContentViewEvent(category = Page.MANUAL_RETRIEVE_BOOKING, action = Action.CLICK, label = "button"))
        if (!NetworkUtil.hasInternetConnection(requireActivity())) {
            // Returns before any loading state is set, so the inputs stay editable and only the
            // orange warning appears.
            onInternetError()
            return
        }
        val bookingCode = binding.bookingCode.text.toString()
        val userEmail = binding.email.text.toString()
        binding.retrieveLink.isEnabled = false
        enableLoading(true)
        // The result arrives asynchronously through userTickets and the observer, not as a return
        // value.
        viewModel!!.retrieveTicket(bookingCode, userEmail, SOURCE_CONTEXT_STRING)
    }

    fun validate() {
        val bookingCode = binding.bookingCode.text.toString()
        val userEmail = binding.email.text.toString()
        // The view model decides validity from the raw text of both fields on every keystroke.
        binding.retrieveLink.isEnabled = viewModel!!.validate(bookingCode, userEmail)
    }

    private fun enableLoading(isLoading: Boolean) {
        if (isLoading) {
            // The link text is cleared so that only the retrieve button's loading animation shows.
            binding.retrieveLink.text = ""
            binding.retrieveButton.startLoading()
        } else {
            binding.retrieveLink.setText(R.string.retrieve_booking_retrieve_booking_button)
            binding.retrieveButton.stopLoading()
        }
        // Locks or unlocks the link and both fields together; onError relies on this to make them
        // editable again.
        binding.retrieveLink.isEnabled = !isLoading
        binding.bookingCode.isEnabled = !isLoading
        binding.email.isEnabled = !isLoading
    }

    // An empty result means no booking matched the entered code and e-mail
    private val observer = Observer<List<BookingReservationDto>> { bookings ->
        if (bookings.isNotEmpty()) onComplete(bookings[0])
        else onError()
    }

    /**
     * The isAdded guard matters because this can run later from the dialog's dismiss listener;
     * bookingSource defaults to empty when no on-boarding source applies.
     */
    private fun navigateToBookingScreen(bookingCompositeKey: String, bookingSource: String = "") {
        if (!isAdded) return
        rosieExternalRouter.routeToBookings(bookingCompositeKey, bookingSource)
        val resultIntent = Intent()
        resultIntent.putExtra("EXTRA_ON_BOARDING_BOOKING_KEY", bookingCompositeKey)
        resultIntent.putExtra("EXTRA_ON_BOARDING_SOURCE_KEY", bookingSource)
        // The key and source go back to the caller in the result intent before the activity
        // finishes.
        requireActivity().setResult(Activity.RESULT_OK, resultIntent)
        requireActivity().finish()
    }

    private fun onComplete(bookingReservationDto: BookingReservationDto) {
        // Only the first booking is used, and the React event is sent only if the emitter could be
        // resolved.
        getGEEventEmitter()?.sendBookingFetchedEvents()
        // With the config flag set, navigation happens at once and no dialog is shown.
        if (configService.isOnBoardingRetrievalBookingEnabled) {
            navigateToBookingScreen(bookingReservationDto.bookingCompositeKey, OnBoardingSource.RETRIEVAL.trackingProperty)
        } else {
            if (isAdded) {
                // A repeat emission while the dialog is open does nothing, so only one dialog
                // shows.
                if (successDialog != null && successDialog!!.isShowing) return
                successDialog = RetrieveBookingDialog(requireActivity())
                successDialog?.setOnDismissListener { navigateToBookingScreen(bookingReservationDto.bookingCompositeKey) }
                successDialog!!.show()
                // Removing the observer after showing the dialog stops later emissions from
                // reaching onComplete or onError.
                viewModel!!.userTickets.removeObserver(observer)
            }
        }
    }

    private fun onError() {
        if (isAdded) {
            // The error uses red styling and unlocks the inputs so the user can correct the code
            // or e-mail.
            bigBrother.track(ContentViewEvent(category = Page.MANUAL_RETRIEVE_BOOKING, action = Action.SHOWN, label = "error-message"))
            binding.warning.warningLayout.visibility = View.VISIBLE
            val errorText = getString(R.string.retrieve_booking_error_no_booking_found)
            showDisclaimerView(errorText, R.drawable.ic_exclamation_red, R.color.red_palette_error, R.drawable.disclaimer_red_bg)
            enableLoading(false)
        }
    }

    private fun onInternetError() {
        binding.warning.warningLayout.visibility = View.VISIBLE
        val errorText = getString(R.string.error_no_internet)
        // Relies on the orange defaults of showDisclaimerView for text colour and background.
        showDisclaimerView(errorText, R.drawable.ic_exclamation_orange)
    }

    /**
     * The text colour and background default to orange; error callers pass red values.
     */
    private fun showDisclaimerView(disclaimerText: CharSequence?, @DrawableRes disclaimerStartIcon: Int, @ColorRes disclaimerTextColor: Int = R.color.orange_palette_strong, @DrawableRes disclaimerBackgroundResource: Int = R.drawable.disclaimer_orange_bg) {
        binding.warning.warningLayout.setBackgroundResource(disclaimerBackgroundResource)
        binding.warning.exclamation.setImageResource(disclaimerStartIcon)
        binding.warning.warning.text = disclaimerText
        binding.warning.warning.setTextColor(ContextCompat.getColor(requireContext(), disclaimerTextColor))
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // An open dialog is dismissed when the fragment is destroyed; any exception is logged
            // instead of thrown.
            if ((successDialog != null) && successDialog!!.isShowing) successDialog!!.dismiss()
        } catch (t: Throwable) {
            Timber.e(t, "no ticket found")
        }
    }
}
