/*
 * Bottom-sheet calendar for choosing a departure date and an optional return date. The launch
 * intent built by createIntent supplies the initial dates, round-trip state and source page, and
 * initDateValue reads them before onCreate sends any tracking. Calendar taps copy the adapter's
 * range into TripDatePickerViewModel, whose observers update the date labels and fall back to
 * one-way when the return is cleared. Confirming saves the range through the view model and
 * returns it as outbound and inbound date strings; closing or going back returns a cancelled
 * result.
 */
package com.ellaro.rosie.search.editor.datePicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ellaro.rosie.base.BaseBottomSheetActivity
import com.ellaro.rosie.date.extension.DateHelper
import com.ellaro.rosie.react.OmioReactHost
import com.ellaro.rosie.react.modules.GEEventEmitter
import com.ellaro.rosie.scrollcalendar.LegendItem
import com.ellaro.rosie.scrollcalendar.adapter.example.DefaultRangeScrollCalendarAdapter
import com.ellaro.rosie.search.editor.R
import com.ellaro.rosie.search.editor.databinding.ActivityTripDatePickerBinding
import com.ellaro.rosie.shared.util.getValidDate
import com.ellaro.rosie.shared.util.toTripDatePickerFormat
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Key checked by initCalendar to let the adapter accept a return date from the start.
 */
private const val EXTRA_ROUND_TRIP_ENABLE_SELECTION = "extra_shouldEnableSelectingRoundTrip"

/**
 * Keys of the launch extras; createIntent and initDateValue spell out the same values as literals.
 */
private const val EXTRA_SOURCE_PAGE = "extra_source_page"
private const val EXTRA_DATE_TO_MODIFY = "extra_date_to_modify"
private const val EXTRA_DEPARTURE_DATE = "extra_departure_date"
private const val EXTRA_RETURN_DATE = "extra_return_date"
private const val EXTRA_ROUND_TRIP = "extra_round_trip"

class TripDatePickerActivity : BaseBottomSheetActivity() {

    private lateinit var binding: ActivityTripDatePickerBinding
    private lateinit var tripDatePickerViewModel: TripDatePickerViewModel
    private lateinit var calendarAdapter: DefaultRangeScrollCalendarAdapter

    @Inject
    lateinit var bigBrother: BigBrother

    @Inject
    lateinit var reactNativeHost: OmioReactHost

    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Round-trip mode. It is set from the intent and changed by the add-return and clear-return
     * buttons and by the returnDate observer.
     */
    private var isRoundTrip: Boolean = false
    /**
     * Set only in initDateValue from the intent; reading it before that, or when the extra is
     * absent, throws.
     */
    private lateinit var sourcePage: Page

    /**
     * Pads the top layout by the status bar inset and the separator
     * by the navigation bar inset.
     */
    private fun applyPatchForSDK35() {
        // Each listener returns the insets as received, so they still reach the other views.
        val topLayout: ConstraintLayout = findViewById(R.id.top_layout)
        ViewCompat.setOnApplyWindowInsetsListener(topLayout) { view, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            view.updatePadding(top = top)
            insets
        }
        val separatorLayout: FrameLayout = findViewById(R.id.view_separator)
        ViewCompat.setOnApplyWindowInsetsListener(separatorLayout) { view, insets ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            view.updatePadding(bottom = bottom)
            insets
        }
    }

    /**
     * Order matters: initDateValue sets isRoundTrip and sourcePage before the labels, toolbar
     * title and first tracking event use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTripDatePickerBinding.inflate(layoutInflater)
        super.setContentView(binding.root)
        applyPatchForSDK35()

        tripDatePickerViewModel = ViewModelProvider(this, viewModelFactory)[TripDatePickerViewModel::class.java]

        initDateValue()
        val toolbar = binding.toolbar.apply {
            initToolBar(this)
        }

        initReturnTextView()

        initWeekDays()

        initObserver()

        initListener()

        bigBrother.track(ContentViewEvent(sourcePage, Action.SHOWN, "search-calendar", if (isRoundTrip) "return" else "one-way"))

        toolbar.setNavigationOnClickListener {
            bigBrother.track(ContentViewEvent(sourcePage, Action.CLICK, "search-calendar|close-button"))
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        // Notifies the React Native side that the calendar is on screen; nothing is sent when the
        // module lookup returns null.
        reactNativeHost.getNativeModule(GEEventEmitter::class.java)?.sendEvent("calendarDidPresent", null)
    }

    /**
     * All seven legend layouts are added before any of them is displayed.
     */
    private fun initWeekDays() {
        val legends = arrayOfNulls<LegendItem>(7)
        for (i in 0..6) {
            legends[i] = LegendItem(i + 1)
            binding.legend.addView(legends[i]?.layout(binding.legend))
        }
        for (item in legends) {
            item?.display()
        }
    }

    /**
     * Missing extras leave the departure at the current time and the return and modify dates null;
     * -1 stands for an absent date.
     */
    private fun initDateValue() {
        var departureDate = Calendar.getInstance()
        var returnDate: Calendar? = null
        var dateToModify: Calendar? = null

        intent.extras?.apply {
            getLong("extra_departure_date", -1L).takeIf { it != -1L }?.let {
                departureDate.apply { time = Date(it) }
            }

            getLong("extra_return_date", -1L).takeIf { it != -1L }?.let {
                returnDate = Calendar.getInstance().apply {
                    time = Date(it)
                }
            }

            getLong("extra_date_to_modify", -1L).takeIf { it != -1L }?.let {
                dateToModify = Calendar.getInstance().apply { time = Date(it) }
            }

            isRoundTrip = getBoolean("extra_round_trip", false)
            sourcePage = getSerializable("extra_source_page") as Page
        }

        // A one-way trip has no return date; a round trip without one defaults to a week after departure
        returnDate = if (isRoundTrip) {
            // Example: departure 28 January with no return gives 4 February, since Calendar rolls
            // the day over. The time of day is the current one, because only year, month and day
            // are copied.
            returnDate ?: Calendar.getInstance().apply {
                set(Calendar.YEAR, departureDate.get(Calendar.YEAR))
                set(Calendar.MONTH, departureDate.get(Calendar.MONTH))
                set(Calendar.DAY_OF_MONTH, departureDate.get(Calendar.DAY_OF_MONTH) + 7)
            }
        } else {
            null
        }

        initCalendar(departureDate, returnDate, dateToModify)
    }

    /**
     * Round trip shows the clear button and makes the return label inert; one-way turns the label
     * into an add-return button.
     */
    private fun initReturnTextView() {
        binding.tvDepartureDate.isActivated = true
        binding.tvReturnDate.isActivated = isRoundTrip
        if (isRoundTrip) {
            supportActionBar?.title = getString(R.string.date_picker_screen_title_select_dates)
            binding.btnClearReturnDate.isVisible = true
            binding.tvReturnDate.isClickable = false
        } else {
            supportActionBar?.title = getString(R.string.date_picker_screen_title_select_departure)
            binding.tvReturnDate.text = getString(R.string.date_picker_add_return)
            binding.btnClearReturnDate.isVisible = false
            binding.tvReturnDate.isClickable = true
        }
    }

    private fun initObserver() {
        // Each departure emission is also tracked as an outbound date click.
        tripDatePickerViewModel.departureDate.observe(this) {
            it?.let {
                updateDateIndicatorText(binding.tvDepartureDate, it)
                bigBrother.track(ContentViewEvent(sourcePage, Action.CLICK, "search-calendar|date", "outbound"))
            }
        }

        tripDatePickerViewModel.returnDate.observe(this) {
            // A null return switches the screen back to one-way.
            if (it != null) {
                updateDateIndicatorText(binding.tvReturnDate, it)
                bigBrother.track(ContentViewEvent(sourcePage, Action.CLICK, "search-calendar|date", "inbound"))
            } else {
                isRoundTrip = false
                initReturnTextView()
            }
        }
    }

    /**
     * The departure and return selections are set first; a date to modify then overrides the
     * departure and hides both labels and the clear button.
     */
    private fun initCalendar(departureDate: Calendar?, returnDate: Calendar?, toModifyDate: Calendar?) {
        calendarAdapter = binding.scrollCalendarView.adapter as DefaultRangeScrollCalendarAdapter

        departureDate?.let {
            calendarAdapter.setSelectedDepartureDate(it.getValidDate())
            updateDateIndicatorText(binding.tvDepartureDate, it)
        }

        returnDate?.let {
            calendarAdapter.setSelectedReturnDate(it.getValidDate())
            updateDateIndicatorText(binding.tvReturnDate, it)
        }

        toModifyDate?.let {
            calendarAdapter.setSelectedDepartureDate(it.getValidDate())
            updateDateIndicatorText(binding.tvDepartureDate, it)

            binding.tvDepartureDate.isVisible = false
            binding.tvReturnDate.isVisible = false
            binding.btnClearReturnDate.isVisible = false
        }

        // Lets the adapter accept a return date even when the picker opens as one-way.
        if (intent.getBooleanExtra("extra_shouldEnableSelectingRoundTrip", false)) {
            calendarAdapter.setReturnDateStatus(true)
        }
    }

    private fun initListener() {
        // Switches to round-trip and lets the adapter accept a return date.
        binding.tvReturnDate.setOnClickListener {
            isRoundTrip = true
            initReturnTextView()
            calendarAdapter.setReturnDateStatus(true)
            bigBrother.track(ContentViewEvent(sourcePage, Action.CLICK, "search-calendar|add-return"))
        }

        // After each tap the adapter's range is posted to the view model. A missing end date posts
        // null, which the observer turns into one-way mode.
        binding.scrollCalendarView.setOnDateClickListener { _, _, _ ->
            val newDepartureCalendar = Calendar.getInstance()
            if (calendarAdapter.getStartDate() != null) {
                newDepartureCalendar.time = calendarAdapter.getStartDate()!!
                tripDatePickerViewModel.departureDate.postValue(newDepartureCalendar)
            }

            val newReturnCalendar = Calendar.getInstance()
            if (calendarAdapter.getEndDate() != null) {
                newReturnCalendar.time = calendarAdapter.getEndDate()!!
                tripDatePickerViewModel.returnDate.postValue(newReturnCalendar)
            } else {
                tripDatePickerViewModel.returnDate.postValue(null)
            }
        }

        // Drops the adapter's end date, making the picker one-way again.
        binding.btnClearReturnDate.setOnClickListener {
            isRoundTrip = false
            calendarAdapter.clearReturnDate()
            initReturnTextView()
            binding.tvReturnDate.isClickable = true
            bigBrother.track(ContentViewEvent(sourcePage, Action.CLICK, "search-calendar|remove-return"))
        }

        // Missing dates are stored as -1, and round-trip status follows the adapter's end date,
        // not isRoundTrip.
        binding.btnConfirm.setOnClickListener {
            tripDatePickerViewModel.saveDepartureDate(calendarAdapter.getStartDate()?.time ?: -1)
            tripDatePickerViewModel.saveReturnDate(calendarAdapter.getEndDate()?.time ?: -1)
            tripDatePickerViewModel.saveRoundTripStatus(calendarAdapter.getEndDate() != null)
            bigBrother.track(ContentViewEvent(sourcePage, Action.CLICK, "search-calendar|confirm-button", if (isRoundTrip) "return" else "one-way"))

            val startDate = calendarAdapter.getStartDate()
            val endDate = calendarAdapter.getEndDate()
            // Outbound and inbound extras are added only for dates that exist, as date-only
            // strings.
            val resultIntent = Intent().apply {
                startDate?.let {
                    putExtra("outbound", DateHelper.toDateOnlyString(it))
                }
                endDate?.let {
                    putExtra("inbound", DateHelper.toDateOnlyString(it))
                }
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * Back counts as cancel, like the toolbar close button.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    private fun updateDateIndicatorText(dateTextView: TextView?, calendar: Calendar) {
        dateTextView?.text = calendar.getValidDate().toTripDatePickerFormat(locale, this)
    }

    companion object {

        /**
         * Request code that open passes to startActivityForResult; the fragment matches the result
         * by it.
         */
        val REQUEST_CODE = 2020

        /**
         * Absent dates add no extras, which initDateValue then fills with defaults.
         */
        fun createIntent(
            activity: Activity?,
            departureDate: Date?,
            returnDate: Date?,
            isRoundTrip: Boolean?,
            sourcePage: Page,
            shouldEnableSelectingRoundTrip: Boolean = false,
        ): Intent {
            return Intent(activity, TripDatePickerActivity::class.java).apply {
                departureDate?.let { putExtra("extra_departure_date", departureDate.time) }
                returnDate?.let { putExtra("extra_return_date", returnDate.time) }
                putExtra("extra_round_trip", isRoundTrip)
                putExtra("extra_source_page", sourcePage)
                putExtra("extra_shouldEnableSelectingRoundTrip", shouldEnableSelectingRoundTrip)
            }
        }

        /**
         * Starts the picker for a result delivered back to the given fragment.
         */
        fun open(
            fragment: Fragment,
            departureDate: Date?,
            returnDate: Date?,
            isRoundTrip: Boolean,
            sourcePage: Page,
            shouldEnableSelectingRoundTrip: Boolean = false,
        ) {
            fragment.startActivityForResult(
                createIntent(fragment.activity, departureDate, returnDate, isRoundTrip, sourcePage, shouldEnableSelectingRoundTrip),
                REQUEST_CODE,
            )
        }
    }
}
