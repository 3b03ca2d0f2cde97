/*
 * Shows a journey's booking date, passenger details and an optional add-to-calendar button, all
 * fed by LiveData from two view models shared across the activity. Observers are registered once
 * the activity is created and are tied to the view lifecycle, so each callback can look up views
 * with requireView. Tapping the calendar button asks JourneyInfoViewModel for event data, opens
 * the system calendar insert screen, and the matching result callback reports the return to
 * tracking.
 */
package com.ellaro.rosie.bdp.ui.section

import android.content.Intent
import android.os.Bundle
import android.provider.CalendarContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bdp.ui.ExpandableView
import com.ellaro.rosie.bdp.ui.viewmodel.BdpTrackingViewModel
import com.ellaro.rosie.bdp.ui.viewmodel.JourneyInfoViewModel
import com.ellaro.rosie.lib.R

public class JourneyInfoFragment : BaseFragment() {

    private val journeyInfoViewModel: JourneyInfoViewModel by activityViewModels()

    /**
     * Activity-scoped, so tracking events from this fragment go to the same instance other
     * fragments of the activity use.
     */
    internal val bdpTrackingViewModel by activityViewModels<BdpTrackingViewModel>()

    private fun initObserver() {
        // The date text sits in a TextView nested inside the dateView container, so the lookup
        // goes through that container first.
        journeyInfoViewModel.bookingDate().observe(viewLifecycleOwner) { text ->
            val textView = requireView().findViewById<View>(R.id.dateView).findViewById<TextView>(R.id.textView)
            updateViewValue(textView, text, R.drawable.ic_clock_deep_blue_weak)
        }

        journeyInfoViewModel.isAddToCalendarEnabled().observe(viewLifecycleOwner) { isAddToCalendarEnabled ->

            if (isAddToCalendarEnabled) {

                requireView().findViewById<ImageButton>(R.id.addToCalendar).visibility = View.VISIBLE

                // Reported on each emission of true, so a repeated true counts as another showing.
                bdpTrackingViewModel.onCalendarEventShown()

                requireView().findViewById<ImageButton>(R.id.addToCalendar).setOnClickListener {
                    // The view model supplies the event values through this callback, so the
                    // intent is only built when it chooses to invoke it.
                    journeyInfoViewModel.onAddToCalendarClicked { eventStartTime, eventEndTime, dateText, timeText, departureStationName, arrivalStationName, deepLink ->

                        bdpTrackingViewModel.onCalendarEventClick()

                        // Insert on the events URI opens the calendar app's new-event form
                        // prefilled with these extras, without writing the event directly.
                        val intent = Intent(Intent.ACTION_INSERT)
                            .setData(CalendarContract.Events.CONTENT_URI)
                            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, eventStartTime)
                            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, eventEndTime)
                            .putExtra(CalendarContract.Events.TITLE, getString(R.string.calendar_event_title, dateText, timeText, departureStationName, arrivalStationName))
                            .putExtra(CalendarContract.Events.DESCRIPTION, "<a href=\"$deepLink\">${getString(R.string.calendar_event_link)}</a> $deepLink")

                        // Launched for a result only so that onActivityResult can recognise the
                        // return by CALENDAR_REQUEST.
                        startActivityForResult(intent, CALENDAR_REQUEST)
                    }
                }
            }
        }

        journeyInfoViewModel.passengerHeader().observe(viewLifecycleOwner) { text ->
            requireView().findViewById<ExpandableView>(R.id.passengerView).setIcon(R.drawable.ic_passenger_deep_blue_weak)
            requireView().findViewById<ExpandableView>(R.id.passengerView).setHeader(text)
        }
        // The value is passed to getText, so it is a string resource id rather than text.
        journeyInfoViewModel.passengerSubHeader().observe(viewLifecycleOwner) { text ->
            requireView().findViewById<ExpandableView>(R.id.passengerView).setSecondHeader(getText(text))
        }
        journeyInfoViewModel.passengerList().observe(viewLifecycleOwner) { results ->
            requireView().findViewById<ExpandableView>(R.id.passengerView).setList(results)
        }
    }

    private fun updateViewValue(textView: TextView, text: String, startDrawable: Int) {
        textView.apply {
            this.text = text
            // Zero for top, end and bottom means no drawable on those sides; the icon is drawn at
            // its own size on the start side.
            setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, 0, 0, 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.cmpn_fragment_journey_info, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initObserver()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The result code is not checked, so the return is tracked whether the user saved the
        // event or cancelled.
        if (requestCode == CALENDAR_REQUEST) {
            bdpTrackingViewModel.onCalendarEventBackToBdp()
        }
    }
}
