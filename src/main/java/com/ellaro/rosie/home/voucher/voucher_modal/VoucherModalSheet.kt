/*
 * Shows a voucher's code, value and expiry for a booking in a bottom sheet, and lets the user copy
 * the code, read the terms or start a reversed search. newInstance packs the voucher and booking
 * into the arguments, and onViewCreated reads them back, wires observers, listeners and layout,
 * then asks the view model for the trip's positions. The observer stores those positions, and the
 * search button needs them before it does anything. It writes them swapped into the
 * activity-scoped search editor, so the next search runs in the opposite direction.
 */
package com.ellaro.rosie.home.voucher.voucher_modal

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.ellaro.rosie.base.BaseBottomSheetDialogFragment
import com.ellaro.rosie.base.WebViewActivity
import com.ellaro.rosie.home.R
import com.ellaro.rosie.home.return_prompt_bottomsheet.data.model.BookingTransaction
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.search.editor.SearchEditorViewModel
import com.ellaro.rosie.ui.ToastManager
import com.ellaro.rosie.ui.component.voucher.models.VoucherDto
import com.ellaro.rosie.ui.databinding.VoucherModelSheetBinding
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import dagger.android.support.AndroidSupportInjection
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class VoucherModalSheet : BaseBottomSheetDialogFragment() {
    companion object {
        const val VOUCHER_DTO = "voucher_dto"
        const val BOOKING_TRANSACTION = "booking_transaction"

        /**
         * The bundle keys here must match the ones onViewCreated reads, so the sheet has to be
         * built through this method.
         */
        fun newInstance(voucherDto: VoucherDto, bookingTransaction: BookingTransaction): VoucherModalSheet {
            val fragment = VoucherModalSheet()
            fragment.arguments = bundleOf(
                VOUCHER_DTO to voucherDto,
                BOOKING_TRANSACTION to bookingTransaction
            )
            return fragment
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * The voucher view model lives with this fragment, while the search editor view model is
     * shared with other fragments of the same activity, which is how the swapped positions reach
     * the search screen.
     */
    private val voucherModalViewModel by viewModels<VoucherModalViewModel> { viewModelFactory }
    private val searchEditorViewModel by activityViewModels<SearchEditorViewModel> { viewModelFactory }

    private lateinit var binding: VoucherModelSheetBinding
    private lateinit var voucherDto: VoucherDto
    private lateinit var bookingTransaction: BookingTransaction
    private lateinit var fromPosition: PositionDto
    private lateinit var toPosition: PositionDto

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before either view model is first read, because both lazy delegates
        // use the lateinit factory and would throw if it were unset.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VoucherModelSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These casts are to non-null types, so missing arguments throw here rather than later.
        bookingTransaction = arguments?.get(BOOKING_TRANSACTION) as BookingTransaction
        voucherDto = arguments?.get(VOUCHER_DTO) as VoucherDto

        initObservers()
        initClickListeners()
        // initLayout runs after the arguments are read because it uses voucherDto and
        // bookingTransaction.
        initLayout()

        voucherModalViewModel.getBookingTransactionPositions(bookingTransaction.searchOptions.departurePositionId, bookingTransaction.searchOptions.arrivalPositionId)
    }

    private fun dismissDialog() {
        // The dismiss is posted to the main looper and runs 100 ms later; allowing state loss
        // keeps it from throwing if the fragment's state has been saved by then.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                dismissAllowingStateLoss()
            },
            100
        )
    }

    /**
     * The device's short pattern is stripped of year letters and of one separator at each end, so
     * "dd.MM.yyyy" becomes "dd.MM." and then "dd.MM". Likewise "yyyy/MM/dd" becomes "/MM/dd" and
     * then "MM/dd".
     */
    private fun getVoucherExpiryDateFromDeviceDateFormat(expiryDate: String): String {
        // Pattern of the incoming expiry date
        val sourceFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ENGLISH)

        // Setting up the destination formatter with the device's short date pattern, without the year
        var fromShortPattern = (DateFormat.getDateFormat(requireContext()) as SimpleDateFormat).toLocalizedPattern()
            .replace("(?i)y".toRegex(), "")
        if (!fromShortPattern.first().isLetter()) {
            fromShortPattern = fromShortPattern.removeRange(0, 1)
        }
        if (!fromShortPattern.last().isLetter()) {
            fromShortPattern = fromShortPattern.removeRange(fromShortPattern.length - 1, fromShortPattern.length)
        }
        val destination = SimpleDateFormat(fromShortPattern, Locale.ENGLISH)

        // Parsing
        val result = try {
            // A null parse result or a ParseException both leave result empty, which sends control
            // to the fallback below.
            sourceFormat.parse(expiryDate)?.let { destination.format(it) } ?: ""
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }

        return if (result.isEmpty()) {
            // The fallback takes the part before "T", splits it on "-" and drops the year, so a
            // "yyyy-MM-dd" prefix gives "MM-dd".
            val parts = expiryDate
                .split("T")
                .first()
                .split("-")
                .drop(1)

            "${parts.first()}-${parts.last()}"
        } else {
            result
        }
    }

    private fun initClickListeners() {
        // fromPosition and toPosition are lateinit and only set once fromToPosition emits. A tap
        // before that does nothing.
        binding.searchOmio.setSafeOnClickListener {
            // A tap before the observer has stored both positions returns without doing anything.
            if (!::fromPosition.isInitialized || !::toPosition.isInitialized) return@setSafeOnClickListener
            // The positions are swapped on purpose: the new departure is the booking's arrival.
            // They are then saved in this order before tracking and dismissing.
            searchEditorViewModel.fromPosition.value = toPosition
            searchEditorViewModel.toPosition.value = fromPosition
            searchEditorViewModel.saveDeparture()
            searchEditorViewModel.saveDestination()
            voucherModalViewModel.onSearchClicked(bookingTransaction.bookingSessionId)
            dismissDialog()
        }

        binding.copyIcon.setSafeOnClickListener {
            // The context is null once the fragment is detached, and in that case neither the copy
            // nor the banner happens.
            context?.let {
                voucherModalViewModel.onCopyClicked(it, voucherDto, bookingTransaction.bookingSessionId)
                showSuccessBanner()
            }
        }

        binding.seeTermsText.setSafeOnClickListener {
            context?.let {
                voucherModalViewModel.onTermsClicked(bookingTransaction.bookingSessionId)
                it.startActivity(
                    WebViewActivity.createIntent(
                        it,
                        getString(R.string.bdp_voucher_bottom_sheet_terms_url),
                        getString(R.string.settings_action_terms_of_service)
                    )
                )
            }
        }
    }

    private fun initLayout() {
        binding.voucherCodeText.text = voucherDto.voucherCode
        binding.voucherValueText.text = getString(R.string.bdp_voucher_bottom_sheet_title, voucherDto.discountValueCurrencyAndAmount())
        // The description combines the minimum basket amount with the expiry shown without its
        // year.
        binding.validUntilText.text = getString(R.string.bdp_voucher_bottom_sheet_description, voucherDto.minBasketSizeCurrencyAndAmount(), getVoucherExpiryDateFromDeviceDateFormat(voucherDto.expiresAt))
        voucherModalViewModel.sendSheetShownEvent(bookingTransaction.bookingSessionId)
    }

    private fun initObservers() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even if the
        // fragment still lives.
        voucherModalViewModel.fromToPosition.observe(viewLifecycleOwner) { fromToPosition ->
            fromPosition = fromToPosition.first
            toPosition = fromToPosition.second
        }
    }

    private fun showSuccessBanner() {
        // The last argument is the sheet's height, or 0 once the view is gone.
        ToastManager.showMessage(
            view,
            getString(R.string.bdp_voucher_clipboard_notification),
            false,
            view?.height ?: 0
        )
    }
}
