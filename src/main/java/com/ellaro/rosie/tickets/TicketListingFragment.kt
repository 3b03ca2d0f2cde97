/*
 * Shows one list of tickets, either upcoming or past, from a view model shared through the host
 * activity. The list type comes from newInstance arguments or saved state and decides which
 * LiveData streams onViewCreated observes; each delivery toggles the placeholders and the list,
 * and showTicketList builds or refreshes the adapter. Tapping a ticket opens CompanionActivity
 * with shared-element transitions, and the retrieve button opens RetrieveAnonymousTicketsActivity.
 * Every activity result feeds a returned ticket id back to the view model and triggers a refetch.
 */
package com.ellaro.rosie.tickets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.EllaRoApplication
import com.ellaro.rosie.R
import com.ellaro.rosie.activity.IntentHelper
import com.ellaro.rosie.analytics.FirebaseHelper
import com.ellaro.rosie.analytics.UserUUIDHelper
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.companion.CompanionActivity
import com.ellaro.rosie.companion.advertisement.BookingDeeplinkBuilder
import com.ellaro.rosie.tickets.viewmodel.SimplifiedTicketDto
import com.ellaro.rosie.tickets.viewmodel.TicketsViewModel
import com.ellaro.rosie.tickets.viewmodel.TicketsViewModelFactory
import com.ellaro.rosie.tracking.model.ButtonModel
import com.ellaro.rosie.tracking.model.RetrieveTicketModel
import com.ellaro.rosie.tracking.model.TicketModel
import com.ellaro.rosie.tracking.model.TrackingEventsModel
import com.ellaro.rosie.ui.cell.RecyclerDivider
import com.ellaro.rosie.util.ActivityUtil
import com.ellaro.rosie.util.LinearLayoutManagerWithSmoothScroller
import java.util.Locale
import javax.inject.Inject

class TicketListingFragment : BaseFragment(), View.OnClickListener, TicketsAdapter.OnItemClick {

    enum class TicketFragmentType {
        UPCOMING,
        PAST
    }

    /**
     * Implemented by the host so this fragment can ask it to switch to the archived list when a
     * past ticket is highlighted.
     */
    interface TicketsActivityListener {
        fun switchToArchived()
    }

    @Inject
    lateinit var ticketsViewModelFactory: TicketsViewModelFactory

    @Inject
    lateinit var mLocale: Locale

    @Inject
    lateinit var firebaseHelper: FirebaseHelper

    @Inject
    lateinit var activityUtil: ActivityUtil
    private var isCompanionLaunched: Boolean = false
    private var ticketsViewModel: TicketsViewModel? = null

    /**
     * Created lazily in showTicketList; it stays null until the first ticket list arrives.
     */
    var layoutManager: LinearLayoutManagerWithSmoothScroller? = null
        private set

    private var ticketsAdapter: TicketsAdapter? = null

    private var ticketFragmentType: TicketFragmentType = TicketFragmentType.UPCOMING

    /**
     * Returns true only when the remote config string contains the device language code as a
     * substring, so a config of "de,fr" with language "de" enables ads; a null config gives false.
     */
    private fun isAdvertisementFeatureToggleEnabled() =
            firebaseHelper.getStringRemoteConfig("mznBookingComMyTickets")
                    ?.contains(mLocale.language) ?: false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before any @Inject field is read, so it happens here, ahead of
        // onViewCreated.
        activity?.let {
            (it.applicationContext as EllaRoApplication).applicationGraph.inject(this)
        }
        if (savedInstanceState != null) {
            // A restored instance takes the type it saved in onSaveInstanceState, so it keeps the
            // type even when the arguments are not reread.
            ticketFragmentType = savedInstanceState["TicketFragmentType"] as TicketFragmentType
        } else {
            // On a first creation the type comes from the arguments set by newInstance; the cast
            // fails if neither source holds a TicketFragmentType.
            ticketFragmentType = arguments?.get("TicketFragmentType") as TicketFragmentType
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).contentDescription = ticketFragmentType.name
        requireView().findViewById<Button>(R.id.retrieveLinkButton)?.setOnClickListener { onRetrieveClicked(it) }
        activity?.let {
            // Scoping the view model to the activity means every fragment in that activity using
            // this call gets the same instance and the same ticket data.
            ticketsViewModel = ViewModelProviders.of(it, ticketsViewModelFactory).get(TicketsViewModel::class.java)
            if (ticketFragmentType == TicketFragmentType.PAST) {
                ticketsViewModel?.archivedTicketsData?.observe(viewLifecycleOwner, Observer { data ->
                    showTicketList(data)
                })
                ticketsViewModel?.hasArchivedTickets?.observe(viewLifecycleOwner, Observer { hasArchived ->
                    requireView().findViewById<View>(R.id.placeholderOverlayArchived)?.visibility = if (hasArchived) View.GONE else View.VISIBLE
                    // The past list never shows the upcoming placeholder, whatever the data says.
                    requireView().findViewById<View>(R.id.placeholderOverlayUpcoming)?.visibility = View.GONE
                    requireView().findViewById<RecyclerView>(R.id.recyclerView)?.visibility = if (hasArchived) View.VISIBLE else View.GONE
                })
            } else if (ticketFragmentType == TicketFragmentType.UPCOMING) {
                ticketsViewModel?.upcomingTicketsData?.observe(viewLifecycleOwner, Observer { data ->
                    showTicketList(data)
                })
                ticketsViewModel?.hasUpcomingTickets?.observe(viewLifecycleOwner, Observer { hasUpcoming ->
                    requireView().findViewById<View>(R.id.placeholderOverlayArchived)?.visibility = View.GONE
                    requireView().findViewById<View>(R.id.placeholderOverlayUpcoming)?.visibility = if (hasUpcoming) View.GONE else View.VISIBLE
                    // The retrieve button appears only on the empty upcoming list, next to its
                    // placeholder.
                    requireView().findViewById<Button>(R.id.retrieveLinkButton)?.visibility = if (hasUpcoming) View.GONE else View.VISIBLE
                    requireView().findViewById<RecyclerView>(R.id.recyclerView)?.visibility = if (hasUpcoming) View.VISIBLE else View.GONE
                })
            }
            // Observed with the fragment as owner, while the ticket observers above use the
            // view's lifecycle as owner, so those stay registered only while the view lives.
            ticketsViewModel?.showProgressBar?.observe(this, Observer {
                // Comparing with true treats a null value the same as false, so the bar is hidden.
                if (it == true) {
                    showProgress()
                } else {
                    hideProgress()
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ticketsViewModel?.apply {
            // This runs for every request code, including the companion screen's 12444, so
            // returning from any launched screen refetches tickets; when there is no result
            // intent, null is passed as the id.
            setRetrievedUUID(data?.getStringExtra("TICKET_ID"))
            fetchTickets()
        }
    }

    /**
     * Clicking an item can fire more than once; the flag keeps the companion screen from being
     * opened repeatedly and is cleared again whenever this fragment resumes.
     */

    override fun onResume() {
        super.onResume()
        isCompanionLaunched = false
    }

    /**
     * Without a listener, a highlighted past ticket still scrolls into view but no switch is
     * requested.
     */
    fun setTicketsActivityListener(ticketsActivityListener: TicketsActivityListener) {
        this.ticketsActivityListener = ticketsActivityListener
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saved under the same key that onCreate reads back.
        outState.putSerializable("TicketFragmentType", ticketFragmentType)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_ticket_listing, container, false)
    }

    private var ticketsActivityListener: TicketsActivityListener? = null

    override fun onRetrieveClicked(retrieveLink: View) {
        // Request code 9016; the retrieved ticket id comes back through onActivityResult.
        startActivityForResult(Intent(activity as Context, RetrieveAnonymousTicketsActivity::class.java),
                9016)
        mEventsAware.retrieveTicketClicked(ButtonModel(UserUUIDHelper.userUUID, mLocale, null, "retrieve_bookings", userContext))
    }

    override fun onClick(v: View) {
        // The isAdded check stops the event and the finish call when the fragment is detached from
        // its activity.
        if (isAdded) {
            mEventsAware.ticketSearchNowClicked(RetrieveTicketModel(UserUUIDHelper.userUUID, mLocale, userContext, null))
            activity?.finish()
        }
    }

    override fun onAdvertisementClicked(v: View, simplifiedTicketDto: SimplifiedTicketDto) {
        mEventsAware.myTicketsAdButtonClicked(TrackingEventsModel(userUUID = UserUUIDHelper.userUUID, language = mLocale))
        val deeplinkURI = BookingDeeplinkBuilder(mLocale, simplifiedTicketDto).deeplinkURI
        val bookingIntent = Intent(Intent.ACTION_VIEW, deeplinkURI)
        // Throws if the fragment has no activity at the time of the click.
        IntentHelper.forwardToBrowser(activity!!, bookingIntent)
    }

    override fun onAdvertisementBuild(v: View) {
        mEventsAware.myTicketsAdImpression(TrackingEventsModel(userUUID = UserUUIDHelper.userUUID, language = mLocale))
    }

    private fun shouldDisplayAdvertisement(): Boolean {
        // Ads show only in the upcoming list; the adapter receives this value when it is created,
        // so a toggle change affects only adapters built afterwards.
        return ticketFragmentType == TicketFragmentType.UPCOMING && isAdvertisementFeatureToggleEnabled()
    }

    override fun onItemClick(view: View, journeyResultDto: SimplifiedTicketDto) {
        activity?.let {
            // Leaves the method early, before any intent is built, when the fragment is detached
            // or a launch is already pending.
            if (!isAdded || isCompanionLaunched) {
                return
            } else {
                isCompanionLaunched = true
            }
            val intent = Intent(activity, CompanionActivity::class.java)
            intent.putExtra("UUID", UserUUIDHelper.userUUID)
            intent.putExtra("JUST_BOOKED", false)
            intent.putExtra("TICKET_TYPE", ticketFragmentType)
            intent.putExtra("ticket", journeyResultDto)

            // Shared elements are the clicked row's direct children that are visible and carry a
            // transition name; the cast throws if the row is not a ViewGroup, and an empty array
            // gives a plain scene transition.
            val pairs = (view as ViewGroup).children.filter { it.visibility == View.VISIBLE }.filter { ViewCompat.getTransitionName(it) != null }.map {
                Pair.create(it, ViewCompat.getTransitionName(it)!!)
            }.toList().toTypedArray()

            // Request code 12444; the result lands in onActivityResult, which refetches tickets.
            startActivityForResult(intent, 12444, ActivityOptionsCompat.makeSceneTransitionAnimation(it, *pairs).toBundle())
            mEventsAware.expandTicketClicked(TicketModel(userUUID = UserUUIDHelper.userUUID, language = mLocale, ticketType = ticketFragmentType, ticket = journeyResultDto, snowplowDataclass = userContext))
        }
    }


    fun showProgress() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
    }

    fun hideProgress() {
        requireView().findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }

    private fun showTicketList(data: List<SimplifiedTicketDto>) {
        // The view lookup is repeated on each use because the view can be recreated while the
        // fragment lives.
        if (requireView().findViewById<RecyclerView>(R.id.recyclerView) != null) {
            // The layout manager, divider and adapter are created on the first delivery to each view.
            // Later data goes into the existing adapter, so the divider is not added twice.
            if (requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager == null) {
                layoutManager = LinearLayoutManagerWithSmoothScroller(activity, RecyclerView.VERTICAL, false)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
            }
            // After a view is recreated, the fragment still holds an old adapter but the new
            // RecyclerView has none, so this branch builds a fresh adapter for it.
            if (ticketsAdapter == null || requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter == null) {
                requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(RecyclerDivider(activity, R.drawable.divider))
                ticketsAdapter = TicketsAdapter(this@TicketListingFragment, data, ticketFragmentType, shouldDisplayAdvertisement())
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = ticketsAdapter
            } else {
                ticketsAdapter!!.setUserTickets(data)
                // A full refresh is requested because the whole list is replaced rather than
                // diffed.
                ticketsAdapter?.notifyDataSetChanged()
            }
            // Posting defers the scroll until the RecyclerView has processed the new adapter data,
            // so the target position exists.
            requireView().findViewById<RecyclerView>(R.id.recyclerView).post {
                val dataCount = data.size
                for (index in 0 until dataCount) {
                    if (data[index].isShouldHighlight) {
                        // The adapter position is index plus one, or plus two for a non-first
                        // ticket when ads show: index 3 gives 5 with ads and 4 without, and index
                        // 0 always gives 1.
                        layoutManager?.smoothScrollToPosition(if (index > 0 && shouldDisplayAdvertisement()) index + 2 else index + 1)
                        if (ticketFragmentType == TicketFragmentType.PAST) {
                            ticketsActivityListener?.switchToArchived()
                        }
                        // Only the first highlighted ticket is scrolled to; later ones are
                        // ignored.
                        break
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Use this rather than the constructor, since onCreate expects the type in the arguments
         * when there is no saved state.
         */
        fun newInstance(ticketFragmentType: TicketFragmentType): TicketListingFragment {
            val fragment = TicketListingFragment()
            val args = Bundle()
            args.putSerializable("TicketFragmentType", ticketFragmentType)
            fragment.arguments = args
            return fragment
        }
    }
}
