/*
 * Lets the user pick a departure date and, optionally, a return date on a scrolling range
 * calendar, then stores the choice. Launch goes through createIntent or open, which pack the dates
 * as epoch millis. onCreate reads them back, seeds the calendar adapter and the two date labels,
 * and sets one-way or round-trip mode. Each day click reads the adapter's start and end dates and
 * posts them to the view model's LiveData, whose observers rewrite the labels or return to one-way
 * mode when the end is empty. Confirm writes the dates and round-trip status through the view
 * model and finishes.
 */
package com.ellaro.rosie.datepicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.ellaro.rosie.R
import com.ellaro.rosie.analytics.UserUUIDHelper
import com.ellaro.rosie.base.BaseBottomSheetActivity
import com.ellaro.rosie.scrollcalendar.adapter.example.DefaultRangeScrollCalendarAdapter
import com.ellaro.rosie.scrollcalendar.contract.OnDateClickListener
import com.ellaro.rosie.tracking.model.SearchParamsModel
import com.ellaro.rosie.scrollcalendar.ScrollCalendar
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.shared.util.getValidDate
import com.ellaro.rosie.shared.util.toTripDatePickerFormat
import androidx.appcompat.widget.Toolbar
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Trip Date Picker Activity
 */
class TripDatePickerActivity : BaseBottomSheetActivity() {

    /**
     * viewModelFactory is read in onCreate, so injection has to happen before that line runs.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var locale: Locale

    @Inject
    lateinit var eventsAware: EventsAware

    /**
     * Each getter calls findViewById on every access without caching, so these are only usable
     * after setContentViewWrapped has run in onCreate.
     */
    private val toolbar: Toolbar get() = findViewById(R.id.toolbar)
    private val tv_departure_date: TextView get() = findViewById(R.id.tv_departure_date)
    private val tv_return_date: TextView get() = findViewById(R.id.tv_return_date)
    private val btn_clear_return_date: View get() = findViewById(R.id.btn_clear_return_date)
    private val btn_confirm: View get() = findViewById(R.id.btn_confirm)
    private val scrollCalendarView: ScrollCalendar get() = findViewById(R.id.scrollCalendarView)

    /**
     * Assigned in initCalendar from the calendar view; the adapter's startDate and endDate are the
     * selection that every listener reads.
     */
    private lateinit var calendarAdapter: DefaultRangeScrollCalendarAdapter

    /**
     * Decides which title and labels initReturnTextView shows; it is set from the intent, then
     * changed by the return label, the clear button and a null return date.
     */
    private var isRoundTrip = false
    private lateinit var tripDatePickerViewModel: TripDatePickerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentViewWrapped(R.layout.activity_trip_date_picker)

        tripDatePickerViewModel = ViewModelProviders.of(this, viewModelFactory).get(TripDatePickerViewModel::class.java)

        // Order matters: initDateValue sets isRoundTrip and calendarAdapter, which
        // initReturnTextView and the listeners then read.
        initDateValue()
        initToolBar(toolbar)
        initReturnTextView()
        initObserver()
        initListener()
    }

    private fun initDateValue() {
        val startCal = Calendar.getInstance()
        var endCal: Calendar? = null
        var returnCal: Calendar? = null

        intent.extras?.let {
            // -1 marks a missing extra, which leaves startCal at the current date and time.
            val startDate = it.getLong(EXTRA_DEPARTURE_DATE, -1)
            if (startDate != -1L) {
                startCal.time = Date(startDate)
            }

            val endDate = it.getLong(EXTRA_RETURN_DATE, -1)
            if (endDate != -1L) {
                // Kept aside and used only for a round trip; otherwise it is dropped.
                returnCal = Calendar.getInstance()
                returnCal!!.time = Date(endDate)
            }

            isRoundTrip = it.getBoolean(EXTRA_ROUND_TRIP, false)
        }

        // The return date is only used for round trips; default to one week after departure
        if (isRoundTrip) {
            if (returnCal == null) {
                endCal = Calendar.getInstance()
                endCal!!.set(Calendar.YEAR, startCal.get(Calendar.YEAR))
                endCal!!.set(Calendar.MONTH, startCal.get(Calendar.MONTH))
                // Calendar is lenient by default, so an overflowing day rolls into the next month:
                // a departure on March 28 gives day 35, which becomes April 4. The time of day
                // comes from now, not from startCal.
                endCal!!.set(Calendar.DAY_OF_MONTH, (startCal.get(Calendar.DAY_OF_MONTH)) + 7)
            } else {
                endCal = returnCal
            }
        }

        // endCal stays null for one-way trips, so no return date is preselected.
        initCalendar(startCal, endCal)
    }

    private fun initReturnTextView() {
        tv_departure_date.isActivated = true
        // Departure is always activated; the return label is activated only in round-trip mode.
        tv_return_date.isActivated = isRoundTrip

        if (isRoundTrip) {
            supportActionBar?.title = getString(R.string.date_picker_screen_title_select_dates)
            btn_clear_return_date.visibility = View.VISIBLE
            tv_return_date.isClickable = false
        } else {
            supportActionBar?.title = getString(R.string.date_picker_screen_title_select_departure)
            // In one-way mode the return label becomes an add-return prompt and is clickable;
            // tapping it runs the listener set in initListener.
            tv_return_date.text = getString(R.string.date_picker_add_return)
            btn_clear_return_date.visibility = View.GONE
            tv_return_date.isClickable = true
        }
    }

    private fun initObserver() {
        tripDatePickerViewModel.departureDate.observe(this, Observer {
            // A null departure value is ignored and the label keeps its text.
            it?.let { calendar ->
                updateDateIndicatorText(tv_departure_date, calendar)
            }
        })
        tripDatePickerViewModel.returnDate.observe(this, Observer {
            if (it != null) {
                updateDateIndicatorText(tv_return_date, it)
            } else {
                // A null return date is posted when a click leaves the adapter without an end
                // date, and it switches the screen back to one-way mode.
                isRoundTrip = false
                initReturnTextView()
            }
        })
    }

    private fun initCalendar(calStartDate: Calendar?, calEndDate: Calendar?) {
        // The cast throws ClassCastException unless the calendar view's adapter is a
        // DefaultRangeScrollCalendarAdapter.
        calendarAdapter = scrollCalendarView.adapter as DefaultRangeScrollCalendarAdapter

        if (calStartDate != null) {
            // The adapter and the label both get the date through getValidDate, so they show the
            // same value.
            calendarAdapter?.setSelectedDepartureDate(calStartDate.getValidDate())
            updateDateIndicatorText(tv_departure_date, calStartDate)
        }

        if (calEndDate != null) {
            calendarAdapter?.setSelectedReturnDate(calEndDate.getValidDate())
            updateDateIndicatorText(tv_return_date, calEndDate)
        }
    }

    private fun initListener() {
        tv_return_date.setOnClickListener {
            // Entering round-trip mode from the add-return prompt does not pick a date; it only
            // refreshes the labels and sets returnDateStatus on the adapter.
            isRoundTrip = true
            initReturnTextView()
            calendarAdapter.returnDateStatus = true
            eventsAware.searchSelectionReturnClicked()
        }

        scrollCalendarView.setOnDateClickListener(object : OnDateClickListener {
            override fun onCalendarDayClicked(year: Int, month: Int, day: Int) {
                val calStart = Calendar.getInstance()

                // The selection is read back from the adapter after the click, not from the
                // clicked day. With no start date, nothing is posted for departure.
                calendarAdapter.startDate?.let {
                    calStart.time = it
                    tripDatePickerViewModel.departureDate.postValue(calStart)
                }

                val calEnd = Calendar.getInstance()

                if (calendarAdapter.endDate != null) {
                    calEnd.time = calendarAdapter.endDate
                    // postValue delivers on the main thread later, so the observers in
                    // initObserver update the labels after this callback returns.
                    tripDatePickerViewModel.returnDate.postValue(calEnd)
                } else {
                    tripDatePickerViewModel.returnDate.postValue(null)
                }
            }
        })

        btn_clear_return_date.setOnClickListener {
            isRoundTrip = false
            // The adapter's return date is cleared before initReturnTextView resets the label to
            // the add-return prompt.
            calendarAdapter.clearReturnDate()
            initReturnTextView()
            tv_return_date.isClickable = true

            eventsAware.searchSelectionReturnRemoved()
            eventsAware.searchSelectionReturnDateDeleted(SearchParamsModel(UserUUIDHelper.userUUID, locale, null, null, null, null))
        }

        btn_confirm.setOnClickListener {
            // -1 stands for no date, the same sentinel used when reading the intent extras.
            tripDatePickerViewModel.saveDepartureDate(calendarAdapter.startDate?.time ?: -1)
            tripDatePickerViewModel.saveReturnDate(calendarAdapter.endDate?.time ?: -1)
            // Round-trip status follows whether an end date exists, not isRoundTrip, so round-trip
            // mode with no return chosen saves false.
            tripDatePickerViewModel.saveRoundTripStatus(calendarAdapter.endDate != null)

            if (calendarAdapter.startDate != null) {
                eventsAware.searchSelectionDepartureDateSelected(SearchParamsModel(UserUUIDHelper.userUUID, locale, null, null, calendarAdapter.startDate.toString(), null))
            }
            if (calendarAdapter.endDate != null) {
                eventsAware.searchSelectionReturnDateSelected(SearchParamsModel(UserUUIDHelper.userUUID, locale, null, null, calendarAdapter.endDate.toString(), null))
            }

            // The choice is kept only in settings; no result is set on this activity before it
            // finishes.
            finish()
        }
    }

    /**
     * A null TextView is skipped; the text is formatted with the injected locale.
     */
    private fun updateDateIndicatorText(tvDate: TextView?, calendar: Calendar) {
        if (tvDate != null) {
            val validDate = calendar.getValidDate()
            tvDate.text = validDate.toTripDatePickerFormat(locale, this)
        }
    }

    companion object {

        /**
         * Extra keys shared by createIntent and initDateValue.
         */
        private const val EXTRA_DEPARTURE_DATE = "extra_departure_date"
        private const val EXTRA_RETURN_DATE = "extra_return_date"
        private const val EXTRA_ROUND_TRIP = "extra_round_trip"

        fun createIntent(activity: Activity?, startDate: Date?, endDate: Date?, isRoundTrip: Boolean?): Intent {
            return Intent(activity, TripDatePickerActivity::class.java).apply {
                // Dates travel as epoch millis. A null date is left out, so initDateValue falls
                // back to now for departure and to no return date.
                startDate?.let { putExtra(EXTRA_DEPARTURE_DATE, it.time) }
                endDate?.let { putExtra(EXTRA_RETURN_DATE, it.time) }
                // A null isRoundTrip is read back as false, the default used in initDateValue.
                putExtra(EXTRA_ROUND_TRIP, isRoundTrip)
            }
        }

        fun open(fragment: Fragment, startDate: Date?, endDate: Date?, isRoundTrip: Boolean) {
            fragment.startActivity(createIntent(fragment.activity, startDate, endDate, isRoundTrip))
        }

    }
}
