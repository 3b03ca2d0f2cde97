/*
 * Shows one tab of the user's bookings, either upcoming or archived, chosen by the fragment-type
 * argument. onCreate reads that type, takes a TicketsViewModel scoped to the host activity, so
 * instances in the same activity share one view model, and builds the adapter. onViewCreated wires
 * the RecyclerView and observes the view model's LiveData for the list, progress bar, enter
 * animation and tab switching. Adapter callbacks come back through OnItemClick and go to the view
 * model, the router and the analytics tracker. onResume sets retrievedUUID and onPause clears it;
 * showTicketList uses it to scroll to one booking.
 */
package com.ellaro.rosie.tickets

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bdp.util.BookingUtil
import com.ellaro.rosie.bookings.domain.model.BookingItemModel
import com.ellaro.rosie.companion.RetrieveBookingEntries
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.lib.databinding.FragmentTicketListingBinding
import com.ellaro.rosie.navigation.Navigator
import com.ellaro.rosie.navigation.RosieExternalRouter
import com.ellaro.rosie.react.search.PassengerRepository
import com.ellaro.rosie.search.deeplink.SearchDeeplinkParser
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.shared.util.NetworkUtil
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.ellaro.rosie.tracking.event.OpenTicketDetailsEvent
import com.ellaro.rosie.tracking.event.RetrieveButtonClickedEvent
import com.ellaro.rosie.ui.ToastManager
import com.ellaro.rosie.ui.cell.RecyclerDivider
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import com.ellaro.rosie.util.LinearLayoutManagerWithSmoothScroller
import com.ellaro.rosie.util.UIUtil
import com.ellaro.rosie.tickets.viewmodel.TicketsViewModel
import com.ellaro.rosie.tickets.viewmodel.TicketsViewModelFactory
import me.leolin.shortcutbadger.ShortcutBadger
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

class TicketsListFragment : BaseFragment(), TicketsAdapter.OnItemClick {

    @Inject lateinit var mLocale: Locale
    @Inject lateinit var mEventsAware: EventsAware
    @Inject lateinit var router: RosieExternalRouter
    @Inject lateinit var ticketsViewModelFactory: TicketsViewModelFactory
    @Inject lateinit var bigBrother: BigBrother

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var searchDeeplinkParser: SearchDeeplinkParser
    @Inject lateinit var passengerRepository: PassengerRepository
    @Inject lateinit var defaultSharedPreferences: SharedPreferences

    /**
     * Obtained from the activity's ViewModelStore in onCreate, so it outlives this fragment's view
     * and is shared with sibling tabs.
     */
    private lateinit var ticketsViewModel: TicketsViewModel
    @Inject lateinit var configService: ConfigService

    /**
     * Booking id read from the arguments in onResume and cleared in onPause; null or empty means
     * showTicketList does not scroll.
     */
    private var retrievedUUID: String? = null

    private lateinit var ticketsAdapter: TicketsAdapter
    private lateinit var binding: FragmentTicketListingBinding
    private lateinit var ticketFragmentType: TicketFragmentType
    /**
     * Composite keys already reported by onAddReturnTicketShown, so each key is reported at most
     * once per fragment instance; nothing clears it.
     */
    private var addReturnReported: ArrayList<String> = ArrayList()

    /**
     * The enum name is passed as a string to the view model, and its lowercase form goes into the
     * ticket-cell tracking property.
     */
    enum class TicketFragmentType {
        UPCOMING,
        ARCHIVED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val argument = arguments?.get(BUNDLE_EXTRA_FRAGMENT_TYPE)
        // The argument may arrive as a String, mapped with valueOf, or as the serialized enum that
        // newInstance stores. An unknown name makes valueOf throw, and a missing argument makes
        // the cast of null throw.
        ticketFragmentType = if (argument is String) TicketFragmentType.valueOf(argument) else argument as TicketFragmentType

        val viewModelProvider = ViewModelProvider(this.requireActivity(), ticketsViewModelFactory)
        ticketsViewModel = viewModelProvider.get(TicketsViewModel::class.java)

        // The adapter's third flag is true whenever the configured retrieve-booking experiment
        // differs from the OLD_UI string.
        ticketsAdapter = TicketsAdapter(this, ticketFragmentType,
                configService.retrieveBookingExperiment != RetrieveBookingEntries.OLD_UI.string)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only logs on RESULT_OK; no other result has any effect here.
        if (resultCode == Activity.RESULT_OK) {
            Timber.i("Request code")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the type under the same key that newInstance uses for the arguments.
        outState.putSerializable(BUNDLE_EXTRA_FRAGMENT_TYPE, ticketFragmentType)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTicketListingBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val retrieveButton: Button = binding.placeholderOverlayUpcoming.retrieveLinkButton
        // This button sits in the upcoming empty-state overlay, so it reports hasBookings false,
        // which gives the "prominent" source.
        retrieveButton.setSafeOnClickListener {
            bigBrother.track(RetrieveButtonClickedEvent())
            onRetrieveClicked(false)
        }

        binding.recyclerView.layoutManager = LinearLayoutManagerWithSmoothScroller(activity)
        binding.recyclerView.addItemDecoration(RecyclerDivider(activity, R.drawable.divider))
        binding.recyclerView.adapter = ticketsAdapter

        // The parent must be a TicketsFragment or the cast throws; true switches to the archived
        // tab and false to the upcoming tab.
        ticketsViewModel.navigateToArchiveTab().observe(viewLifecycleOwner) { switchToOtherTab ->

            if (switchToOtherTab) {
                (parentFragment as (TicketsFragment)).switchToArchived()
            } else {
                (parentFragment as (TicketsFragment)).switchToUpcoming()
            }
        }

        // Each instance observes only the list for its own type, so the two tabs never redraw from
        // each other's data.
        if (ticketFragmentType == TicketFragmentType.ARCHIVED) {
            ticketsViewModel.archivedBookingList.observe(viewLifecycleOwner, ticketsArchivedObserver)
        } else if (ticketFragmentType == TicketFragmentType.UPCOMING) {
            ticketsViewModel.upcomingBookingList.observe(viewLifecycleOwner, ticketsUpcomingObserver)
        }

        // The layout animation is set and scheduled only when the value is true; onPause and
        // onDestroyView both call disableTicketLayoutEnterAnimation.
        ticketsViewModel.showListEnterAnimation.observe(viewLifecycleOwner) { enabled ->
            if (enabled) {
                binding.recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.list_animation)
                binding.recyclerView.scheduleLayoutAnimation()
            }
        }

        // A null value is treated like false and hides the bar.
        ticketsViewModel.showProgressBar.observe(viewLifecycleOwner) { show ->
            binding.progressBar.visibility = if (show == true) View.VISIBLE else View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Timber.d("TicketsListFragment.onActivityCreated")

        val activity = activity
        if (activity != null) {
            ticketsViewModel.searchDeepLinkQuery
                    .observe(this.viewLifecycleOwner) { stringStringPair ->
                        val query = stringStringPair.first.toString().replace("s=sr", "s=sc")
                        var url = "ellaro://$query"

                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data = Uri.parse(url)

                        startActivity(intent)
                    }
        }
    }

    /**
     * For a non-empty list, it pushes the list to the adapter, shows it and hides the upcoming
     * overlay. For an empty list, the adapter is left untouched, the RecyclerView is hidden, and
     * the overlay and retrieve button are shown. The archived overlay is hidden on every emission,
     * and badge tracking runs on every emission.
     */
    private val ticketsUpcomingObserver = Observer<List<BookingItemModel>> { ticketList ->
        val showListResult = ticketList.isNotEmpty()

        if (showListResult) {
            showTicketList(ticketList)
        }

        binding.placeholderOverlayArchived.root.visibility = View.GONE
        binding.recyclerView.visibility = if (showListResult) View.VISIBLE else View.GONE
        binding.placeholderOverlayUpcoming.root.visibility = if (showListResult) View.GONE else View.VISIBLE
        binding.placeholderOverlayUpcoming.retrieveLinkButton.visibility = if (showListResult) View.GONE else View.VISIBLE

        ticketsViewModel.trackBookingsWithNotificationBadge()

        // Only in the empty state and outside the OLD_UI experiment is the retrieve button
        // restyled with white text on the coral button drawable.
        if (!showListResult && configService.retrieveBookingExperiment != RetrieveBookingEntries.OLD_UI.string) {
            binding.placeholderOverlayUpcoming.retrieveLinkButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            binding.placeholderOverlayUpcoming.retrieveLinkButton.background = ContextCompat.getDrawable(requireContext(), R.drawable.coral_button_states)
        }
    }

    /**
     * Mirrors the upcoming observer but has no retrieve button, no restyling and no badge
     * tracking; an empty list leaves the adapter as it was.
     */
    private val ticketsArchivedObserver = Observer<List<BookingItemModel>> { ticketList ->
        val showListResult = ticketList.isNotEmpty()

        if (showListResult) {
            showTicketList(ticketList)
        }

        binding.placeholderOverlayUpcoming.root.visibility = View.GONE
        binding.placeholderOverlayArchived.root.visibility = if (showListResult) View.GONE else View.VISIBLE
        binding.recyclerView.visibility = if (showListResult) View.VISIBLE else View.GONE
    }

    override fun onRetrieveClicked(hasBookings: Boolean) {
        // The adapter reports true, which gives "footer"; the empty-state button passes false,
        // which gives "prominent". With false, the activity gets the source
        // "your-bookings_ticket-retrieval_click_prominent".
        val retrieveSource = if (hasBookings) "footer" else "prominent"
        RetrieveAnonymousTicketsActivity.startActivity(activity, "your-bookings_ticket-retrieval_click_$retrieveSource")

        val retrieveClickEvent = ContentViewEvent(
                Page.YOUR_BOOKINGS,
                Action.CLICK,
                "ticket-retrieval",
                retrieveSource)

        bigBrother.track(retrieveClickEvent)
    }

    private fun showTicketList(list: List<BookingItemModel>) {
        // The adapter is updated first; the scroll is posted so that it runs after the
        // RecyclerView has processed the new items.
        ticketsAdapter.update(list)

        val recyclerView = binding.recyclerView
        if (recyclerView != null) {
            recyclerView.post {
                val count = list.size
                // Scroll to the booking passed in through the onboarding booking key, if any
                if (!retrievedUUID.isNullOrEmpty()) {
                    // The loop does not stop at a match, so if several bookings share the id, the
                    // last match decides the target. A match at index 2 scrolls to position 3,
                    // because of the index + 1 offset.
                    for (index in 0 until count) {
                        val bookingModel = list[index]
                        if (BookingUtil.getBookingIdFromCompositeKey(bookingModel.bookingCompositeKey) == retrievedUUID) {
                            (binding.recyclerView.layoutManager as LinearLayoutManagerWithSmoothScroller?)!!.smoothScrollToPosition(index + 1)
                        }
                    }
                }
            }
        }
    }

    override fun onAddReturnTicketClicked(bookingCompositeKey: String) {
        // Without a connection, it shows a dismissable toast, passing the view and the number 5 to
        // UIUtil.findNthParent to get the anchor, and returns without telling the view model.
        if (!NetworkUtil.hasInternetConnection(activity)) {
            ToastManager.showNoInternetConnectionDismiss(UIUtil.findNthParent(view, 5), true)
            return
        }
        ticketsViewModel.onAddReturnTicketClicked(bookingCompositeKey, ticketFragmentType.name)
    }

    override fun onAddReturnTicketShown(bookingCompositeKey: String) {
        // Deduplicates by composite key, so re-binding the same cell while scrolling does not
        // report it again.
        if (!addReturnReported.contains(bookingCompositeKey)) {
            ticketsViewModel.onAddReturnTicketShown(bookingCompositeKey, ticketFragmentType.name)
            addReturnReported.add(bookingCompositeKey)
        }
    }

    override fun onItemClick(view: View, bookingItemModel: BookingItemModel) {
        // Skipped when the fragment is detached, because routing and the badge update need a live
        // context.
        if (activity != null && isAdded) {
            val action = Action.CLICK

            ticketsViewModel.trackBookingWithNotificationBadge(bookingItemModel, action)

            // The launcher badge is updated through ShortcutBadger only below API 26; the count
            // comes from decreaseNotificationsCount on the default preferences.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                context?.let {
                    ShortcutBadger.applyCount(it,
                        ticketsViewModel.decreaseNotificationsCount(defaultSharedPreferences))
                }
            }
            // The tapped cell is refreshed before routing, so its notification state is redrawn
            // when the user comes back.
            ticketsAdapter.refreshTicketWithPosition(bookingItemModel.bookingCompositeKey)

            // Opens the booking details for this composite key, passing the item's hasUpdate flag.
            router.routeToBdp(bookingItemModel.bookingCompositeKey, bookingItemModel.hasUpdate, false, "My Bookings",
                    "JOURNEY")

            ticketsViewModel.trackBookingWithNotificationBadge(bookingItemModel, action)

            // The event property comes from getTicketCellProperty and carries the booking-info
            // Snowplow context.
            val ticketCellEvent = ContentViewEvent(Page.YOUR_BOOKINGS,
                    action,
                    "ticket-cell",
                    getTicketCellProperty(bookingItemModel),
                    listOf(SnowplowContextType.BOOKING_INFO_CONTEXT))
            bigBrother.track(ticketCellEvent)

            bookingItemModel.bookingTrackingModel
            bigBrother.track(OpenTicketDetailsEvent())
        }
    }

    private fun getTicketCellProperty(bookingItemModel: BookingItemModel): String {
        // If the direction from the composite key is "X", the ARCHIVED tab yields "X-archived" and
        // the UPCOMING tab yields "X-upcoming".
        val ticketDirection = BookingUtil.getDirectionFromCompositeKey(bookingItemModel.bookingCompositeKey)
        val fragmentType = ticketFragmentType.name.lowercase(Locale.getDefault())
        return "$ticketDirection-$fragmentType"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Turns the enter animation off once the view is destroyed.
        ticketsViewModel.disableTicketLayoutEnterAnimation()
    }

    override fun onPause() {
        super.onPause()
        // Clearing here means a scroll target applies only within one resumed period; onResume
        // reads it again from the arguments.
        retrievedUUID = null
        ticketsViewModel.disableTicketLayoutEnterAnimation()
    }

    override fun onResume() {
        super.onResume()
        // The arguments persist, so the same onboarding booking key is restored on every resume
        // while it stays in them.
        arguments?.let { retrievedUUID = it.getString("EXTRA_ON_BOARDING_BOOKING_KEY") }
    }

    companion object {
        const val BUNDLE_EXTRA_FRAGMENT_TYPE = "bundle_extra_fragment_type"
        const val BUNDLE_EXTRA_ADD_RETURN_SEARCH_OBJECT = "ADD_RETURN_SEARCH_OBJECT"
        /**
         * Stores the enum as a Serializable, which onCreate accepts without the String path.
         */
        fun newInstance(ticketFragmentType: TicketFragmentType): TicketsListFragment {
            val fragment = TicketsListFragment()
            val argsBundle = Bundle()
            argsBundle.putSerializable(BUNDLE_EXTRA_FRAGMENT_TYPE, ticketFragmentType)
            fragment.arguments = argsBundle
            return fragment
        }
    }
}
