/*
 * Shows three fixed rows of header, body and icon, and marks each row as done or greys it out
 * based on the user's tickets and two saved flags. onCreate fills the injected fields from the
 * application graph, and onViewCreated and initData both depend on them. initData runs when the
 * view is created and again on each resume. It writes the default texts and icons, then requests
 * the tickets and, on success, calls the tick and grey helpers to restyle rows in the current
 * view. Each helper looks up its views by id on every call and keeps no view references.
 */
package com.ellaro.rosie.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.ellaro.rosie.EllaRoApplication
import com.ellaro.rosie.R
import com.ellaro.rosie.analytics.UserUUIDHelper
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.service.SettingsService
import com.ellaro.rosie.tickets.data.TicketsRepository
import com.ellaro.rosie.util.applyIoScheduler
import javax.inject.Inject
import timber.log.Timber

class USPBottomSheetDialogFragment : BaseFragment(){

    /**
     * Supplies the ticket list whose size decides whether every row is ticked; inject in onCreate
     * sets it, so reading it earlier throws.
     */
    @Inject
    lateinit var ticketsRepository: TicketsRepository

    /**
     * Read for the two boolean flags that decide the row states when there are no tickets.
     */
    @Inject
    lateinit var settingsService: SettingsService

    /**
     * Receives the viewed event each time the view is created.
     */
    @Inject
    lateinit var mEventsAware: EventsAware

    /**
     * The cast throws if context is null or the application is not an EllaRoApplication; injection
     * must finish here, before onViewCreated reads the lateinit fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (context?.applicationContext as EllaRoApplication).applicationGraph.inject(this)
    }

    /**
     * attachToRoot is false because the fragment manager attaches the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.usp_bottom_sheet, container, false)

    /**
     * On first display both this method and onResume run, so the texts are written and the tickets
     * requested twice.
     */
    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)
        initData()
        mEventsAware.homeUSPViewed(UserUUIDHelper.userUUID)
    }

    /**
     * Rebuilds the rows on every return, so flags or tickets that changed while paused are shown.
     */
    override fun onResume() {
        super.onResume()
        initData()

    }

    /**
     * Only texts and image resources are reset here; text colours, icon backgrounds and colour
     * filters set by the helpers below stay as they were.
     */
    private fun initData() {
        val usp1 = R.string.usp1_header_new_copy
        val usp2 = R.string.usp2_header_new_copy
        val usp3 = R.string.usp3_header_new_copy

        val usp1Body = R.string.usp1_body_new_copy
        val usp2Body = R.string.usp2_body_new_copy
        val usp3Body = R.string.usp3_body_new_copy

        // Every view!! here throws if initData runs once the view is gone; the async ticket
        // callback returns early when the view is gone.
        view!!.findViewById<TextView>(R.id.usp1ItemHeader).setText(usp1)
        view!!.findViewById<TextView>(R.id.usp1ItemBody).setText(usp1Body)
        view!!.findViewById<ImageView>(R.id.usp1Icon).setImageResource(R.drawable.ic_search_usp)

        view!!.findViewById<TextView>(R.id.usp2ItemHeader).setText(usp2)
        view!!.findViewById<TextView>(R.id.usp2ItemBody).setText(usp2Body)
        view!!.findViewById<ImageView>(R.id.usp2Icon).setImageResource(R.drawable.ic_ticket_usp)

        view!!.findViewById<TextView>(R.id.usp3ItemHeader).setText(usp3)
        view!!.findViewById<TextView>(R.id.usp3ItemBody).setText(usp3Body)
        view!!.findViewById<ImageView>(R.id.usp3Icon).setImageResource(R.drawable.ic_luggage_usp)

        // The request runs through applyIoScheduler; doOnError logs a failure, and the empty
        // subscribe handlers stop it there. The when below takes only the first true branch.
        ticketsRepository.getTickets()
            .applyIoScheduler()
            .doOnSuccess { tickets ->
                if (view == null) return@doOnSuccess
                when {
                    // Any ticket ticks all three rows, whatever the flags say.
                    tickets.size > 0 -> {
                        markSearchAsDone()
                        markBookAsDone()
                        markTravelAsDone()
                    }
                    // With no tickets but userwentToBCP set, the first two rows are ticked and the
                    // third is greyed.
                    settingsService.getBooleanPreference("userwentToBCP",false) -> {
                        markSearchAsDone()
                        markBookAsDone()
                        greyOutTravel()
                    }
                    // Example: no tickets, userwentToBCP false and userDidASearch true tick row
                    // one and grey rows two and three; with both flags false, no branch runs and
                    // the rows keep their defaults.
                    settingsService.getBooleanPreference("userDidASearch",false) -> {
                        markSearchAsDone()
                        greyOutBook()
                        greyOutTravel()
                    }
                }
            }
            .doOnError { Timber.e(it) }
            .subscribe({ }, { })
    }

    /**
     * Tints the second row's header, body and icon dark gray and puts the gray background behind
     * the icon.
     */
    private fun greyOutBook() {
        view!!.findViewById<TextView>(R.id.usp2ItemHeader).setTextColor(resources.getColor(R.color.dark_gray_palette_saturated))
        view!!.findViewById<TextView>(R.id.usp2ItemBody).setTextColor(resources.getColor(R.color.dark_gray_palette_saturated))

        view!!.findViewById<ImageView>(R.id.usp2Icon).setBackgroundResource(R.drawable.usp_background_gray)
        view!!.findViewById<ImageView>(R.id.usp2Icon).setColorFilter(resources.getColor(R.color.dark_gray_palette_saturated))
    }

    /**
     * Same steps as greyOutBook, applied to the third row's views.
     */
    private fun greyOutTravel() {
        view!!.findViewById<TextView>(R.id.usp3ItemHeader).setTextColor(resources.getColor(R.color.dark_gray_palette_saturated))
        view!!.findViewById<TextView>(R.id.usp3ItemBody).setTextColor(resources.getColor(R.color.dark_gray_palette_saturated))

        view!!.findViewById<ImageView>(R.id.usp3Icon).setBackgroundResource(R.drawable.usp_background_gray)
        view!!.findViewById<ImageView>(R.id.usp3Icon).setColorFilter(resources.getColor(R.color.dark_gray_palette_saturated))
    }

    /**
     * Swaps the second icon for the tick drawable and clears its background; any colour filter
     * stays in place.
     */
    private fun markBookAsDone() {
        view!!.findViewById<ImageView>(R.id.usp2Icon).setImageResource(R.drawable.tickusp)
        view!!.findViewById<ImageView>(R.id.usp2Icon).background=null
    }

    /**
     * Same tick swap, applied to the first row's icon.
     */
    private fun markSearchAsDone() {
        view!!.findViewById<ImageView>(R.id.usp1Icon).setImageResource(R.drawable.tickusp)
        view!!.findViewById<ImageView>(R.id.usp1Icon).background=null
    }

    /**
     * Same tick swap, applied to the third row's icon.
     */
    private fun markTravelAsDone() {
        view!!.findViewById<ImageView>(R.id.usp3Icon).setImageResource(R.drawable.tickusp)
        view!!.findViewById<ImageView>(R.id.usp3Icon).background=null
    }

}
