/*
 * Shows a voucher bottom sheet built from the VoucherDto in its arguments: code, discount value,
 * minimum basket and an expiry date in the device's date order without the year. Dagger injection
 * in onCreate must finish before onViewCreated first touches the lazily built view model.
 * onViewCreated wires the observers, click handlers and layout, then calls sendSheetShownEvent.
 * Clicks are passed to the view model, and its dismiss LiveData closes the sheet, so instances
 * should come from newInstance.
 */
package com.ellaro.rosie.voucher.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.ellaro.rosie.base.BaseBottomSheetDialogFragment
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.navigation.RosieExternalRouter
import com.ellaro.rosie.react.search.PassengerRepository
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.ui.Banner
import com.ellaro.rosie.ui.BannerType
import com.ellaro.rosie.ui.component.voucher.models.VoucherDto
import com.ellaro.rosie.ui.databinding.VoucherModelSheetBinding
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import com.ellaro.rosie.voucher.viewmodel.VoucherModalViewModel
import com.ellaro.rosie.voucher.viewmodel.VoucherViewModalFactory
import dagger.android.support.AndroidSupportInjection
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class VoucherModalSheet : BaseBottomSheetDialogFragment() {

    @Inject
    internal lateinit var viewModelFactory: VoucherViewModalFactory

    @Inject
    lateinit var router: RosieExternalRouter

    @Inject
    lateinit var bigBrother: BigBrother

    @Inject
    lateinit var configService: ConfigService

    @Inject
    lateinit var passengerRepository: PassengerRepository

    /**
     * Created lazily from the injected factory on first access, so it must not be read before
     * onCreate has run the injection.
     */
    private val voucherModalViewModel: VoucherModalViewModel by viewModels { viewModelFactory }

    private lateinit var binding: VoucherModelSheetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VoucherModelSheetBinding.inflate(LayoutInflater.from(context), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initObservers()
        initClickListeners()
        initLayout()

        voucherModalViewModel.sendSheetShownEvent()
    }

    private fun initLayout() {
        // Relies on newInstance having stored a VoucherDto under VOUCHER_DTO; a missing entry
        // makes this cast throw.
        with(arguments?.get(VOUCHER_DTO) as VoucherDto) {
            binding.voucherCodeText.text = this.voucherCode
            binding.voucherValueText.text = getString(
                R.string.bdp_voucher_bottom_sheet_title,
                this.discountValueCurrencyAndAmount()
            )
            binding.validUntilText.text = getString(
                R.string.bdp_voucher_bottom_sheet_description,
                this.minBasketSizeCurrencyAndAmount(),
                getVoucherExpiryDateFromDeviceDateFormat(this.expiresAt)
            )
        }
    }

    private fun getVoucherExpiryDateFromDeviceDateFormat(expiryDate: String): String {
        // The cast assumes the platform returns a SimpleDateFormat. For example, "dd/MM/yyyy"
        // loses its year letters and becomes "dd/MM/", then drops the trailing slash to give
        // "dd/MM". At most one separator is trimmed at each end.
        val dateFormat =
            android.text.format.DateFormat.getDateFormat(requireContext()) as SimpleDateFormat
        // device date pattern without the year part and without leading/trailing separators
        val datePattern = dateFormat.toLocalizedPattern().replace("(?i)y".toRegex(), "")
            .let { if (!it.first().isLetter()) it.drop(1) else it }
            .let { if (!it.last().isLetter()) it.dropLast(1) else it }


        // The XXX pattern accepts offsets such as +02:00 or Z. The display formatter uses the
        // default time zone, so the shown day can differ from the day written in the string.
        val expiredAtParser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.ENGLISH)
        val dateDisplay = SimpleDateFormat(datePattern, Locale.ENGLISH)
        var formattedDate = ""
        try {
            // expected format: yyyy-MM-dd'T'HH:mm:ssXXX
            val parsedDate: Date? = expiredAtParser.parse(expiryDate)
            parsedDate?.let {
                formattedDate = dateDisplay.format(it)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        // Reached on a ParseException or a null parse result. It keeps the text before T, splits
        // it on dashes, drops the year and joins the first and last remaining parts, giving
        // month-day whatever the device order.
        if (formattedDate.isEmpty()) {
            //adding this as fallback for any parsing errors
            formattedDate =
                expiryDate.split("T").first().split("-").drop(1).run { "${this.first()}-${this.last()}" }
        }

        return formattedDate
    }

    private fun initObservers() {
        // Allows state loss so that a dismiss event arriving after the state is saved still closes
        // the sheet.
        voucherModalViewModel.dismiss.observe(viewLifecycleOwner) {
            if (it) {
                dismissAllowingStateLoss()
            }
        }

    }

    private fun initClickListeners() {
        binding.searchOmio.setSafeOnClickListener {
            voucherModalViewModel.onSearchClicked()
        }

        binding.copyIcon.setSafeOnClickListener {
            // Skipped while detached. The banner is shown only after onCopyClicked has been called
            // with a valid context.
            context?.let {
                voucherModalViewModel.onCopyClicked(it)
                showSuccessBanner()
            }
        }

        binding.seeTermsText.setSafeOnClickListener {
            context?.let {
                voucherModalViewModel.onTermsClicked(it)
            }
        }
    }


    companion object {
        const val VOUCHER_DTO = "voucher_dto"
        const val BOOKING_ID = "booking_id"

        /**
         * initLayout reads the voucher back from these arguments. bundleOf throws for value types
         * a Bundle cannot hold, so VoucherDto must be storable in one.
         */
        fun newInstance(
            voucherDto: VoucherDto,
            bookingId: String
        ): VoucherModalSheet {
            return VoucherModalSheet().apply {
                arguments = bundleOf(
                    VOUCHER_DTO to voucherDto,
                    BOOKING_ID to bookingId,
                )
            }
        }
    }

    /**
     * Called only from the copy click handler, after onCopyClicked, to confirm the clipboard copy.
     */
    private fun showSuccessBanner() {
        Banner.showBanner(
            view,
            activity,
            Banner.TOP,
            5000,
            BannerType.SUCCESS,
            getString(R.string.bdp_voucher_clipboard_notification)
        )
    }
}
