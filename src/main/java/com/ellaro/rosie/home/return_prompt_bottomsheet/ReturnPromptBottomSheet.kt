/*
 * Shows a bottom sheet that offers to book the return leg of a trip. It fills the shared search
 * editor with the outbound endpoints reversed and a departure date seven days ahead. newInstance
 * packs two positions, a prompt type and an optional voucher into the arguments. onViewCreated
 * reads them back, writes them into the activity-scoped SearchEditorViewModel, and binds the
 * sheet's views to its LiveData, so changes made in the suggester or date picker screens show up
 * here. User actions are reported to the fragment-scoped ReturnPromptViewModel, and two flags
 * decide what onDismiss reports.
 */
package com.ellaro.rosie.home.return_prompt_bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.ellaro.rosie.base.BaseBottomSheetDialogFragment
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.home.R
import com.ellaro.rosie.home.usecase.ReturnJourneyType
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.search.editor.SearchEditorViewModel
import com.ellaro.rosie.search.editor.datePicker.TripDatePickerActivity
import com.ellaro.rosie.search.editor.suggester.SuggesterActivity
import com.ellaro.rosie.search.util.PositionUtil
import com.ellaro.rosie.shared.util.getValidDate
import com.ellaro.rosie.shared.util.toTripDatePickerFormat
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.ui.component.voucher.models.VoucherDto
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import dagger.android.support.AndroidSupportInjection
import hirondelle.date4j.BetterDateTime
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * Every injected field is set in onCreate, and both view model delegates read viewModelFactory, so
 * no view model may be touched before that injection runs.
 */
class ReturnPromptBottomSheet : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var configService: ConfigService

    /**
     * Becomes true only when the "no thanks" button is tapped. onDismiss passes it on, so that
     * dismissal can be told apart from swiping or tapping outside the sheet.
     */
    private var dismissButton = false
    /**
     * The find-ticket button clears this before dismissing, so onDismiss sends no dismissal report
     * on that path.
     */
    private var sendDismissEvent = true

    /**
     * Scoped to this fragment and used only to report what the user saw and did.
     */
    private val returnPromptViewModel: ReturnPromptViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Shared with the hosting activity, so the positions and dates written here are the ones the
     * search uses after the sheet closes.
     */
    private val searchEditorViewModel: SearchEditorViewModel by activityViewModels() {
        viewModelFactory
    }

    /**
     * Set in onViewCreated from the TYPE argument. Reading it before then throws.
     */
    private lateinit var type: ReturnJourneyType

    /**
     * Launches the suggester as its own activity and hands it the current editor state.
     * isDestination selects which end of the trip is edited. Nothing happens if the fragment is
     * not attached to an activity.
     */
    private fun openSuggesterBottomSheet(isDestination: Boolean) {
        activity?.let {
            it.startActivity(
                SuggesterActivity.createIntent(
                    activity = it,
                    isDestination = isDestination,
                    departurePosition = searchEditorViewModel.fromPosition.value,
                    isRoundTrip = searchEditorViewModel.isRoundTripLiveData.value,
                    departureDate = searchEditorViewModel.departureDate.value,
                    returnDate = searchEditorViewModel.returnDate.value,
                    sourcePage = Page.HOME
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection comes after super.onCreate and before the view exists, so the lazy view model
        // delegates find viewModelFactory set when onViewCreated first reads them.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.return_prompt_sheet, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (sendDismissEvent) {
            // The report goes out before the base class finishes the dismissal.
            returnPromptViewModel.dismissButtonClicked(dismissButton)
        }
        super.onDismiss(dialog)
    }

    companion object {
        /**
         * These keys must match the literal strings newInstance puts in the bundle; renaming one
         * side breaks the lookups in onViewCreated.
         */
        const val FROM_POSITION = "from_position"
        const val TO_POSITION = "to_position"
        const val TYPE = "type"
        const val VOUCHER = "voucher"

        fun newInstance(
            fromPositionDto: PositionDto,
            toPositionDto: PositionDto,
            type: ReturnJourneyType,
            voucher: VoucherDto?
        ): ReturnPromptBottomSheet {
            val fragment = ReturnPromptBottomSheet()
            // The voucher is stored even when null, so reading VOUCHER later yields null rather
            // than a missing key.
            fragment.arguments = bundleOf(
                "from_position" to fromPositionDto,
                "to_position" to toPositionDto,
                "type" to type,
                "voucher" to voucher
            )
            return fragment
        }
    }

    /**
     * Stays null unless a voucher was passed. When the FOMO flag is on, a voucher switches the
     * urgency banner to its voucher styling.
     */
    private var voucher: VoucherDto? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismisses the sheet when there are no arguments or when FROM_POSITION or TYPE holds the
        // wrong type.
        if (arguments == null ||
            arguments?.get(FROM_POSITION) !is PositionDto ||
            arguments?.get(FROM_POSITION) !is PositionDto ||
            arguments?.get(TYPE) !is ReturnJourneyType
        ) {
            dismiss()
        }

        returnPromptViewModel.sendEvent(
            ContentViewEvent(category = Page.HOME, action = Action.SHOWN, label = "return-journey-dialog")
        )

        // Scrolling movement lets long place names scroll inside the fields instead of being cut
        // off.
        requireView().findViewById<TextView>(R.id.fromLocationEditText).movementMethod = ScrollingMovementMethod()
        requireView().findViewById<TextView>(R.id.toLocationEditText).movementMethod = ScrollingMovementMethod()

        (requireArguments().get(VOUCHER) as VoucherDto?)?.let { voucher = it }
        // The return journey runs the other way, so the outbound positions are swapped
        searchEditorViewModel.fromPosition.value = requireArguments().get(TO_POSITION) as PositionDto
        searchEditorViewModel.toPosition.value = requireArguments().get(FROM_POSITION) as PositionDto
        // The subtitle names the outbound start, which is now the return destination. For an
        // outbound trip from A to B, the editor gets from = B and to = A, and the subtitle shows
        // A's displayName, or an empty string when that is null.
        requireView().findViewById<TextView>(R.id.bottomSheetSubTitle).text = getString(
            R.string.add_return_bottom_sheet_body_a,
            (requireArguments().get(FROM_POSITION) as PositionDto).displayName ?: ""
        )
        type = requireArguments().get(TYPE) as ReturnJourneyType

        returnPromptViewModel.showDialogType(type)

        // Saves the swapped positions, plus a departure of now plus seven days in the device time
        // zone. Opened Monday at 10:00, it proposes the next Monday at 10:00.
        searchEditorViewModel.saveDeparture()
        searchEditorViewModel.saveDestination()
        searchEditorViewModel.saveDepartureDate(
            BetterDateTime.now(TimeZone.getDefault()).plusDays(7).timeInMilliSeconds
        )

        // These observers redraw the fields whenever the positions change, including after the
        // swap button or the suggester writes new values.
        searchEditorViewModel.fromPosition.observe(viewLifecycleOwner) {
            val textViewWithIcon = requireView().findViewById<TextView>(R.id.fromLocationEditText)
            textViewWithIcon.text = PositionUtil.makePositionSpanNew(resources, it)
        }

        searchEditorViewModel.toPosition.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.toLocationEditText).text =
                PositionUtil.makePositionSpanNew(resources, it)
        }

        // The FOMO flag wins over the urgency-label experiment, so at most one branch runs. With
        // FOMO on and no voucher, the container shows its default title and background and no
        // banner event is sent.
        if (configService.isFOMOUrgencyLabelingEnabled) {
            requireView().findViewById<TextView>(R.id.bottomSheetSubTitle).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.urgencyContainer).visibility = View.VISIBLE

            if (voucher != null) {
                requireView().findViewById<TextView>(R.id.urgencyTitle).text = getString(R.string.urgency_label_variant2)

                requireView().findViewById<ImageView>(R.id.urgencyLogo).setImageResource(R.drawable.ic_urgency_voucher)
                requireView().findViewById<ConstraintLayout>(R.id.urgencyContainer)
                    .setBackgroundResource(R.drawable.style_urgency_voucher_container)

                returnPromptViewModel.onFOMOBannerShown()
            }
        } else if (configService.urgencyLabelsForReturnJourneyBottomSheetExperiment) {
            // The experiment branch always uses the variant2 title with the container's default
            // styling.
            requireView().findViewById<TextView>(R.id.bottomSheetSubTitle).visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.urgencyContainer).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.urgencyTitle).text = getString(R.string.urgency_label_variant2)

            returnPromptViewModel.onUrgencyLabelShown()
        }

        searchEditorViewModel.departureDate.observe(viewLifecycleOwner) { date ->
            val cal = Calendar.getInstance()
            cal.time = date
            // The observed date goes through a Calendar and getValidDate before it is formatted
            // for display.
            val departureDate = cal.getValidDate()
            val formattedDate = departureDate.toTripDatePickerFormat(locale, requireContext())
            val spannableText = SpannableString(formattedDate)
            spannableText.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        requireContext(),
                        com.ellaro.rosie.search.editor.R.color.deep_blue_palette_faded
                    )
                ),
                formattedDate.length,
                formattedDate.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            // The colour span starts and ends at the text's end, so it covers none of the
            // formatted characters.
            requireView().findViewById<TextView>(R.id.dateOutboundText).text = spannableText
        }

        requireView().findViewById<Button>(R.id.findMyReturnTicket)
            ?.setSafeOnClickListener {
                // Lean search is turned off, then the shared view model starts the search.
                // sendDismissEvent is cleared before dismissing so onDismiss stays silent.
                // dismissAllowingStateLoss still closes the sheet if the state has already been
                // saved.
                searchEditorViewModel.updateDisableLeanSearchFlag(true)
                searchEditorViewModel.onSearchButtonClicked()
                sendDismissEvent = false
                this.dismissAllowingStateLoss()
                returnPromptViewModel.onFindReturnTicketButtonClicked()
            }

        requireView().findViewById<Button>(R.id.noThank)?.setSafeOnClickListener {
            // The flag has to be set before dismiss(), because onDismiss reads it while the sheet
            // is closing.
            dismissButton = true
            dismiss()
        }

        requireView().findViewById<ImageView>(R.id.swapButton).setSafeOnClickListener {
            requireView().findViewById<ImageView>(R.id.swapButton).startAnimation(
                AnimationUtils.loadAnimation(context, com.ellaro.rosie.search.editor.R.anim.swap_rotate)
            )
            // The swap goes through a temporary value, and both ends are saved again so the stored
            // state matches the swapped LiveData.
            val tempDeparture = searchEditorViewModel.fromPosition.value
            searchEditorViewModel.fromPosition.value = searchEditorViewModel.toPosition.value
            searchEditorViewModel.toPosition.value = tempDeparture
            searchEditorViewModel.saveDeparture()
            searchEditorViewModel.saveDestination()
        }

        requireView().findViewById<TextView>(R.id.fromLocationEditText).setSafeOnClickListener {
            // The departure field opens the suggester with isDestination false; the arrival field
            // below passes true.
            openSuggesterBottomSheet(false)
            returnPromptViewModel.onFieldModified(FieldType.Departure)
        }

        requireView().findViewById<TextView>(R.id.toLocationEditText).setSafeOnClickListener {
            openSuggesterBottomSheet(true)
            returnPromptViewModel.onFieldModified(FieldType.Arrival)
        }

        requireView().findViewById<TextView>(R.id.dateOutboundText).setSafeOnClickListener {
            // Opens the date picker with this fragment as the host. Round trip defaults to false
            // while its LiveData has no value, and the tap is reported as FieldType.ReturnDate.
            TripDatePickerActivity.open(
                this,
                searchEditorViewModel.departureDate.value,
                searchEditorViewModel.returnDate.value,
                searchEditorViewModel.isRoundTripLiveData.value ?: false,
                Page.HOME
            )
            returnPromptViewModel.onFieldModified(FieldType.ReturnDate)
        }
    }
}
