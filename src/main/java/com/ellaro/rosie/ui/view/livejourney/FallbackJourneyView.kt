/*
 * Shows a journey's ticket segments as a list of live journey rows inside the inflated fallback
 * layout. populateWithCells stores the view model, converts the segments into RowData and then
 * rebuilds the list. createList needs both of these, because every row is built from the view
 * model. Each segment becomes a departure row and an arrival row, with a transfer row between
 * consecutive segments.
 */
package com.ellaro.rosie.ui.view.livejourney

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.ellaro.rosie.R
import com.ellaro.rosie.tickets.TicketSegmentDto
import com.ellaro.rosie.util.DatePrinter
import com.ellaro.rosie.viewmodel.LiveJourneysViewModel

import hirondelle.date4j.DateHelper

class FallbackJourneyView : FrameLayout {

    /**
     * Holds the result of transformToRowData, which returns an empty list rather than null, so
     * this is non-null after populateWithCells.
     */
    internal var items: ArrayList<RowData>? = null
    /**
     * createList force-unwraps this for every row, so it must be non-null whenever at least one
     * row exists.
     */
    internal var viewModel: LiveJourneysViewModel? = null

    /**
     * All three constructors inflate the same layout, so liveJourneyWrapper is present however the
     * view is created.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.view_fallback_journey, this)

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_fallback_journey, this)

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_fallback_journey, this)
    }

    fun populateWithCells(details: List<TicketSegmentDto>?, viewModel: LiveJourneysViewModel?) {
        this.viewModel = viewModel
        this.items = transformToRowData(details)

        createList()
    }

    /**
     * Clearing the wrapper first keeps repeated calls from stacking rows. The two flags passed to
     * bind mark the list ends: with 3 items, index 0 is first and index 2 is last.
     */
    private fun createList() {
        findViewById<ConstraintLayout>(R.id.liveJourneyWrapper).removeAllViews()
        if (items != null) {
            for (i in 0 until items!!.size) {
                val cell = LiveJourneyRow(viewModel!!, context)
                cell.bind(items!!.get(i), i == 0, i == items!!.size - 1, false)
                cell.addSelf(i, findViewById<ConstraintLayout>(R.id.liveJourneyWrapper), items!!.get(i))

            }
        }
    }

    /**
     * For n segments this yields 3n − 1 rows: FIRST and LAST for each segment, plus a SWITCH
     * between neighbours. For example, 2 segments give FIRST, LAST, SWITCH, FIRST, LAST. Every row
     * of segment i gets vehicle index i, and only SWITCH rows have a non-zero switch time.
     */
    private fun transformToRowData(journeyDetails: List<TicketSegmentDto>?): ArrayList<RowData> {
        val items: ArrayList<RowData> = ArrayList()
        if (journeyDetails != null) {
            for (i in 0 until journeyDetails.size) {

                val departureTime = DateHelper.convertToBetterDateTime(journeyDetails[i].departure)
                val arrivalTime = DateHelper.convertToBetterDateTime(journeyDetails[i].arrival)
                // The departure-to-arrival span in seconds, formatted for display, is stored only
                // on the segment's FIRST row.
                val duration = DatePrinter.prettyPrintCompanionDurationFromSeconds( resources, DateHelper.findDurationInSeconds(departureTime, arrivalTime))
                items.add(RowData(i, 0L, null, departureTime, journeyDetails[i].departureStationName,
                        RawType.FIRST, duration, journeyDetails[i].travelMode, journeyDetails[i].providerName,
                        journeyDetails[i].trainNumber
                    ))

                items.add(RowData(i, 0L, arrivalTime, null, journeyDetails[i].arrivalStationName, RawType.LAST, null, null, null, null))
                // The index check keeps the last segment from adding a transfer row after the
                // final arrival.
                if (i < journeyDetails.size - 1) {
                    // Transfer row holding the waiting time until the next segment departs
                    items.add(RowData(i, arrivalTime.millisecondsUntil(DateHelper.convertToBetterDateTime(journeyDetails.get(i + 1).departure)),
                            null, null, null, RawType.SWITCH, null, null, null, null))
                }
            }
        }
        return items
    }

}
