/*
 * Shows a live journey as a vertical list of rows, with a marker and a connecting line placed
 * along the list by trip progress, plus a refresh header whose icon spins while data loads. Each
 * constructor inflates the layout, injects dependencies and observes three LiveData of the
 * activity's LiveJourneysViewModel. Travel data builds or refreshes the inner LiveJourneyAdapter,
 * which flattens segments into RowData, creates one LiveJourneyRow per item and then calls
 * updateUI. Status strings set isLoading, which the spin animation's listener reads to decide
 * whether to keep turning. mCurrentTripProgress is a fractional row index read by both updateUI
 * (marker margin, line visibility) and the adapter's bind (per-row progress bars). The refresh
 * header stays inert until setTicketFragmentType supplies a type.
 */
package com.ellaro.rosie.ui.view.livejourney

import android.animation.Animator
import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.ellaro.rosie.EllaRoApplication
import com.ellaro.rosie.R
import com.ellaro.rosie.base.BaseActivity
import com.ellaro.rosie.companion.TripListener
import com.ellaro.rosie.model.TransportMode
import com.ellaro.rosie.model.live_journeys.SimplifiedLiveJourney
import com.ellaro.rosie.service.ConfigService
import com.ellaro.rosie.service.EncryptedSharedPreferenceService
import com.ellaro.rosie.service.EventsAware
import com.ellaro.rosie.tickets.TicketListingFragment
import com.ellaro.rosie.tracking.model.CompanionModel
import com.ellaro.rosie.ui.view.CustomTextClock
import com.ellaro.rosie.util.ActivityUtil
import com.ellaro.rosie.viewmodel.LiveJourneysViewModel

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class LiveJourneyView : FrameLayout, TripListener, CustomTextClock.OnTimeUpdated {

    /**
     * Read when the first adapter is built, to restore the marker margin stored for the booking.
     */
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * Receives a companionRefresh event each time the refresh header is tapped.
     */
    @Inject
    lateinit var mEventsAware: EventsAware

    @Inject
    lateinit var activityUtil: ActivityUtil

    @Inject
    lateinit var encryptedSharedPreferenceService: EncryptedSharedPreferenceService

    /**
     * Decides at construction whether the pulsating circle animates.
     */
    @Inject
    lateinit var configService: ConfigService

    /**
     * Progress measured in rows: the integer part counts rows already passed and the fraction is
     * progress inside the next row. For example, 2.5 marks rows 0 and 1 complete and row 2 at 50
     * %. A value of 0 means not started, and any value of at least rows - 1 means finished.
     */
    var mCurrentTripProgress: Double = 0.toDouble()
    /**
     * Stays null until setTicketFragmentType is called; only UPCOMING enables the refresh header
     * and the timed "updated" text.
     */
    private var ticketFragmentType: TicketListingFragment.TicketFragmentType? = null
    /**
     * Top margin in pixels last given to the marker. It is seeded from shared preferences and
     * reapplied by updateUI before each recomputation.
     */
    internal var lastJourneyPoint: Int = 0

    /**
     * Sets the searching text, then turns the icon one full turn counter-clockwise over 600 ms
     * from its current angle, so each new call adds another turn. When a turn ends,
     * animatorListener either starts another turn or finishes the refresh.
     */
    internal fun startRefreshAnimation(context: Context) {

        val refreshTimeText = findViewById<CustomTextClock>(R.id.refreshTimeText)
        refreshTimeText.text = context.resources.getString(R.string.noresults_currently_searching_title_generic)
        this.findViewById<ImageView>(R.id.refreshTimeImage).animate()
                .rotation(findViewById<ImageView>(R.id.refreshTimeImage).rotation - 360)
                .setDuration(600)
                .setInterpolator(LinearInterpolator())
                .setListener(animatorListener)
                .start()
    }

    /**
     * Constructor for views created in code. Property initialisers such as animatorListener,
     * isLoading = true and observations run before this body, so they are ready when the observers
     * below are registered.
     */
    constructor(context: Context) : super(context) {
        // The layout is inflated into this view itself; every findViewById in the class depends on
        // it.
        val inflater = LayoutInflater.from(this.context)
        inflater.inflate(R.layout.view_live_journeys, this)
        val refreshTimeText = findViewById<CustomTextClock>(R.id.refreshTimeText)
        refreshTimeText
                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_icon_clock, 0, 0, 0)

        // In the layout editor only the layout and the clock icon are set up, because injection
        // needs the application and the view model needs a BaseActivity context.
        if (!this.isInEditMode) {
            ((this.context
                    .applicationContext) as EllaRoApplication).applicationGraph
                    .inject(this)
            if (configService.companionUsesGeoLocation()) {
                this.startAnimatingCircle()
            }
            // ticketFragmentType is still null at this point, so this call returns without doing
            // anything; the header is set up later by setTicketFragmentType.
            this.initRefreshTimeView()
            // The view model is scoped to the hosting activity, so this view shares it with
            // anything else in that activity that asks for it. The cast requires the context to be
            // a BaseActivity.
            viewModel = ViewModelProviders.of(context as BaseActivity).get(LiveJourneysViewModel::class.java)
            if (viewModel != null) {
                val travel = viewModel!!.travelData
                // The first non-null journey reads the stored marker margin under
                // "lastJourneyPoint" plus the booking UUID, falling back to the current value, and
                // builds the adapter. Later journeys replace the adapter's items instead. Either
                // way createList rebuilds every row and calls updateUI. A null booking UUID, a
                // null segment list or a null cancelled flag throws, and the error is logged here.
                // If that happens on the first journey, the adapter stays null.
                if (travel != null) observeWhileAttached(travel, Observer { simplifiedLiveJourney ->
                    if (simplifiedLiveJourney != null) {
                        try {

                            if (liveJourneyAdapter == null)
                            {
                                lastJourneyPoint = sharedPreferences.getInt("lastJourneyPoint" + simplifiedLiveJourney.bookingUUID!!, lastJourneyPoint)

                                liveJourneyAdapter = LiveJourneyAdapter(simplifiedLiveJourney)
                            }
                            else
                                liveJourneyAdapter!!.updateTravelResponse(simplifiedLiveJourney)


                            liveJourneyAdapter!!.createList()

                        } catch (throwable: Throwable) {
                            Timber.tag("COMPANION_LOG").e(throwable, "LiveJourneyView -")
                        }

                    }
                })
            }
            if (viewModel != null) {
                val internetStatus = viewModel!!.internetStatus
                // LOADING keeps the refresh icon spinning turn after turn. SUCCESS, LOADING_END
                // and ERROR all clear isLoading, so the current turn is the last one and the text
                // then switches to the "updated" time. Any other string is logged as an error and
                // leaves isLoading unchanged.
                if (internetStatus != null) observeWhileAttached(internetStatus, Observer { liveJourneyStatus ->
                    if (liveJourneyStatus == null) {
                        return@Observer
                    }

                    when (liveJourneyStatus) {
                        "STATUS_LOADING" -> {
                            this@LiveJourneyView.isLoading = true
                            return@Observer
                        }
                        "STATUS_SUCCESS" -> {
                            this@LiveJourneyView.isLoading = false
                            return@Observer
                        }
                        "STATUS_LOADING_END" -> {
                            this@LiveJourneyView.isLoading = false
                            return@Observer
                        }
                        "STATUS_ERROR" -> {
                            this@LiveJourneyView.isLoading = false
                            return@Observer
                        }
                        else -> Timber.e(NoSuchFieldError(liveJourneyStatus))
                    }
                })
            }

            if (viewModel != null) {
                val companionModelData = viewModel!!.companionModel
                // Kept so that the refresh click can pass it to mEventsAware; it must arrive
                // before the first tap because the property is lateinit.
                if (companionModelData != null) observeWhileAttached(companionModelData, Observer { model -> this@LiveJourneyView.companionModel = model })
            }
        }

    }

    private val animatorListener = object : Animator.AnimatorListener {
        // The refresh frame is not clickable while the icon spins, so taps during a refresh cannot
        // start another one.
        override fun onAnimationStart(animation: Animator) {
            (findViewById<View>(R.id.refreshTime) as FrameLayout).isClickable = false
        }

        override fun onAnimationEnd(animation: Animator) {
            // While loading, each finished 600 ms turn starts the next, which gives a continuous
            // spin until a status clears isLoading.
            if (this@LiveJourneyView.isLoading) {
                this@LiveJourneyView.startRefreshAnimation(this@LiveJourneyView.context)
            } else {
                this@LiveJourneyView.updateRefreshTimeText()
                (this@LiveJourneyView.findViewById<View>(R.id.refreshTime) as FrameLayout).isClickable = true
            }
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }
    /**
     * Starts true, so the spin that initRefreshTimeView starts keeps going until the first
     * non-loading status arrives.
     */
    private var isLoading = true
    /**
     * Replaced as a whole by createList; index i holds the view bound to adapter item i.
     */
    internal var liveJourneyRows: ArrayList<LiveJourneyRow> = ArrayList<LiveJourneyRow>()
    /**
     * Null until the first non-null travel data arrives.
     */
    internal var liveJourneyAdapter: LiveJourneyAdapter? = null
    lateinit var companionModel: CompanionModel
    internal var viewModel: LiveJourneysViewModel? = null

    /**
     * The activity's live data this view observes, with its observers. They are removed when the
     * view leaves the window, so a view its screen has replaced is neither kept alive nor updated by
     * the activity, and observed again if the same view is attached again (LiveData ignores an
     * observer that it already holds for the same owner, as on the first attach).
     */
    private val observations = ArrayList<Pair<LiveData<Any?>, Observer<Any?>>>()

    /**
     * Registers the observer at once, with the activity as lifecycle owner. It also records the
     * pair with erased types so that one list can hold every observation for re-registration.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> observeWhileAttached(liveData: LiveData<T>, observer: Observer<T>) {
        liveData.observe(this.context as LifecycleOwner, observer)
        observations.add(Pair(liveData as LiveData<Any?>, observer as Observer<Any?>))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observations.forEach { (liveData, observer) -> liveData.observe(this.context as LifecycleOwner, observer) }
    }

    override fun onDetachedFromWindow() {
        observations.forEach { (liveData, observer) -> liveData.removeObserver(observer) }
        super.onDetachedFromWindow()
    }

    /**
     * Constructor used for XML inflation; it does the same setup as the one-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = LayoutInflater.from(this.context)
        inflater.inflate(R.layout.view_live_journeys, this)
        val refreshTimeText = findViewById<CustomTextClock>(R.id.refreshTimeText)
        refreshTimeText
                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_icon_clock, 0, 0, 0)

        if (!this.isInEditMode) {
            ((this.context
                    .applicationContext) as EllaRoApplication).applicationGraph
                    .inject(this)
            if (configService.companionUsesGeoLocation()) {
                this.startAnimatingCircle()
            }
            this.initRefreshTimeView()
            viewModel = ViewModelProviders.of(context as BaseActivity).get(LiveJourneysViewModel::class.java)
            if (viewModel != null) {
                val travel = viewModel!!.travelData
                if (travel != null) observeWhileAttached(travel, Observer { simplifiedLiveJourney ->
                    if (simplifiedLiveJourney != null) {
                        try {

                            if (liveJourneyAdapter == null)
                            {
                                lastJourneyPoint = sharedPreferences.getInt("lastJourneyPoint" + simplifiedLiveJourney.bookingUUID!!, lastJourneyPoint)

                                liveJourneyAdapter = LiveJourneyAdapter(simplifiedLiveJourney)
                            }
                            else
                                liveJourneyAdapter!!.updateTravelResponse(simplifiedLiveJourney)


                            liveJourneyAdapter!!.createList()

                        } catch (throwable: Throwable) {
                            Timber.tag("COMPANION_LOG").e(throwable, "LiveJourneyView -")
                        }

                    }
                })
            }
            if (viewModel != null) {
                val internetStatus = viewModel!!.internetStatus
                if (internetStatus != null) observeWhileAttached(internetStatus, Observer { liveJourneyStatus ->
                    if (liveJourneyStatus == null) {
                        return@Observer
                    }

                    when (liveJourneyStatus) {
                        "STATUS_LOADING" -> {
                            this@LiveJourneyView.isLoading = true
                            return@Observer
                        }
                        "STATUS_SUCCESS" -> {
                            this@LiveJourneyView.isLoading = false
                            return@Observer
                        }
                        "STATUS_LOADING_END" -> {
                            this@LiveJourneyView.isLoading = false
                            return@Observer
                        }
                        "STATUS_ERROR" -> {
                            this@LiveJourneyView.isLoading = false
                            return@Observer
                        }
                        else -> Timber.e(NoSuchFieldError(liveJourneyStatus))
                    }
                })
            }

            if (viewModel != null) {
                val companionModelData = viewModel!!.companionModel
                if (companionModelData != null) observeWhileAttached(companionModelData, Observer { model -> this@LiveJourneyView.companionModel = model })
            }
        }
    }

    /**
     * Constructor for XML inflation with a default style attribute; it does the same setup as the
     * other constructors.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(this.context)
        inflater.inflate(R.layout.view_live_journeys, this)
        val refreshTimeText = findViewById<CustomTextClock>(R.id.refreshTimeText)
        refreshTimeText
                .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_icon_clock, 0, 0, 0)

        if (!this.isInEditMode) {
            ((this.context
                    .applicationContext) as EllaRoApplication).applicationGraph
                    .inject(this)
            if (configService.companionUsesGeoLocation()) {
                this.startAnimatingCircle()
            }
            this.initRefreshTimeView()
            viewModel = ViewModelProviders.of(context as BaseActivity).get(LiveJourneysViewModel::class.java)
            if (viewModel != null) {
                val travel = viewModel!!.travelData
                if (travel != null) observeWhileAttached(travel, Observer { simplifiedLiveJourney ->
                    if (simplifiedLiveJourney != null) {
                        try {
                            if (liveJourneyAdapter == null)
                            {
                                lastJourneyPoint = sharedPreferences.getInt("lastJourneyPoint" + simplifiedLiveJourney.bookingUUID!!, lastJourneyPoint)

                                liveJourneyAdapter = LiveJourneyAdapter(simplifiedLiveJourney)
                            }
                            else
                                liveJourneyAdapter!!.updateTravelResponse(simplifiedLiveJourney)


                            liveJourneyAdapter!!.createList()

                        } catch (throwable: Throwable) {
                            Timber.tag("COMPANION_LOG").e(throwable, "LiveJourneyView -")
                        }

                    }
                })
            }
            if (viewModel != null) {
                val internetStatus = viewModel!!.internetStatus
                if (internetStatus != null) observeWhileAttached(internetStatus, Observer { liveJourneyStatus ->
                    if (liveJourneyStatus == null) {
                        return@Observer
                    }

                    when (liveJourneyStatus) {
                        "STATUS_LOADING" -> {
                            this@LiveJourneyView.isLoading = true
                            return@Observer
                        }
                        "STATUS_SUCCESS" -> {
                            this@LiveJourneyView.isLoading = false
                            return@Observer
                        }
                        "STATUS_LOADING_END" -> {
                            this@LiveJourneyView.isLoading = false
                            return@Observer
                        }
                        "STATUS_ERROR" -> {
                            this@LiveJourneyView.isLoading = false
                            return@Observer
                        }
                        else -> Timber.e(NoSuchFieldError(liveJourneyStatus))
                    }
                })
            }

            if (viewModel != null) {
                val companionModelData = viewModel!!.companionModel
                if (companionModelData != null) observeWhileAttached(companionModelData, Observer { model -> this@LiveJourneyView.companionModel = model })
            }
        }
    }

    /**
     * Scales the circle between 100 % and 110 % around its centre over 3 s, reverses, and repeats
     * indefinitely. fillAfter is false, so the circle does not keep the scaled size once the
     * animation stops.
     */
    private fun startAnimatingCircle() {
        val anim = ScaleAnimation(
                1f, 1.1f, 1f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = 3000
        anim.startOffset = 0
        anim.interpolator = LinearInterpolator()
        anim.repeatMode = ScaleAnimation.REVERSE
        anim.fillAfter = false
        anim.repeatCount = ScaleAnimation.INFINITE

        val pulsatingCircle = findViewById<ImageView>(R.id.pulsatingCircle)
        pulsatingCircle.startAnimation(anim)

    }

    /**
     * With lost = true the line and marker turn gray and the active row's progress bar switches to
     * the no-GPS drawable; with false they revert to blue. Before any travel data exists there is
     * no adapter, so only the colours change.
     */
    fun limitedGpsReception(lost: Boolean) {
        findViewById<View>(R.id.journeyLine)
                .setBackgroundColor(if (lost)
                    context.resources.getColor(R.color.gray_train_line)
                else
                    context.resources.getColor(R.color.blue_train_line))
        findViewById<FrameLayout>(R.id.circleIndicator)
                .setBackground(if (lost)
                    context.resources.getDrawable(R.drawable.ic_live_gray_train)
                else
                    context.resources.getDrawable(R.drawable.ic_live_blue_train))

        if (liveJourneyAdapter != null) {
            liveJourneyAdapter!!.setGpsActive(!lost)
        }
    }

    /**
     * Clock tick callback, registered for UPCOMING only. It skips updates while loading so that
     * the searching text stays visible.
     */
    override fun onTimeChanged() {
        if (!isLoading && ticketFragmentType == TicketListingFragment.TicketFragmentType.UPCOMING) {
            updateRefreshTimeText()
        }
    }

    /**
     * Places the marker at the current progress, toggles the journey line and then rebinds every
     * row. It needs at least one row and a non-null adapter: with no rows, indexing
     * liveJourneyRows below throws.
     */
    internal fun updateUI() {
        if (!isLoading && ticketFragmentType == TicketListingFragment.TicketFragmentType.UPCOMING) {
            updateRefreshTimeText()
        }

        val model = viewModel
        val travel = model?.travelData
        val simplified = travel?.value
        // Only the first segment's mode is checked. first() throws if a segment list is present
        // but empty.
        val response = simplified?.segmentResponse?.first()
        val mode = response?.travelMode
        if (mode == TransportMode.bus.queryMode) {
            val currentlyActiveJourneyPoint = findViewById<ConstraintLayout>(R.id.journeyPoint)
            // The bus icon is swapped in only while the point is shown.
            if (currentlyActiveJourneyPoint?.visibility == View.VISIBLE) {
                val journeyMode = findViewById<ImageView>(R.id.journey_mode)
                journeyMode
                        .setImageDrawable(ContextCompat
                                .getDrawable(context, R.drawable.ic_bus_white_wrapped))
            }
        }

        val liveJourneyWrapper = findViewById<ConstraintLayout>(R.id.liveJourneyWrapper)

        val layoutParams = liveJourneyWrapper.layoutParams as ViewGroup.MarginLayoutParams
        // The margin starts from the wrapper's own top margin and accumulates row heights from
        // there.
        var margin = layoutParams.topMargin

        // Restores the last known marker position first, so the marker keeps its place if the new
        // value is not applied below.
        if (lastJourneyPoint > margin)
            setJourneyPointHeight(lastJourneyPoint)

        var currentTripProgress = mCurrentTripProgress
        // The line is hidden before departure and from the last row onward. For example, with 5
        // rows it is hidden at any progress of 4.0 or more.
        if (mCurrentTripProgress <= 0) {
            val journeyLine = findViewById<View>(R.id.journeyLine)
            journeyLine.visibility = View.GONE
        } else if (mCurrentTripProgress >= liveJourneyRows.size - 1) {
            val journeyLine = findViewById<View>(R.id.journeyLine)
            journeyLine.visibility = View.GONE
        } else {
            val journeyLine = findViewById<View>(R.id.journeyLine)
            journeyLine.visibility = View.VISIBLE
        }

        // add the heights of all rows that are already passed
        var current = 0
        // The strict > 1 leaves a remainder between 0 and 1 for the current row. At 2.5 the loop
        // runs twice (2.5 → 1.5 → 0.5), adds rows 0 and 1, and stops with current = 2. At 2.0 it
        // runs once, and the remaining 1.0 adds all of row 1 below, which gives the same total.
        while (currentTripProgress > 1) {
            currentTripProgress -= 1.0
            if (liveJourneyRows.size > current) {
                val child = liveJourneyRows[current]
                margin += child.getRowHeight(liveJourneyAdapter!!.getItem(current))
            }
            current++
        }


        // The remaining fraction of the current row is added, and half the marker's height is
        // subtracted to centre the marker on that point. For example, a row height of 200, a
        // remainder of 0.5 and a marker height of 40 add 100 - 20 = 80.
        val child = liveJourneyRows[current]
        margin += (child.getRowHeight(liveJourneyAdapter!!.getItem(current)) / 2 * (2 * currentTripProgress)).toInt() - findViewById<ConstraintLayout>(R.id.journeyPoint).height / 2

        // This equals the untouched start value that progress 0 yields. In that case the marker is
        // not moved and lastJourneyPoint is kept.
        if (margin != layoutParams.topMargin - findViewById<ConstraintLayout>(R.id.journeyPoint).height / 2) {
            // A height of 0 means the marker has not been laid out yet, so its half-height offset
            // would be wrong and the margin is not applied. The margin is still remembered below.
            if (findViewById<ConstraintLayout>(R.id.journeyPoint).height != 0) {
                setJourneyPointHeight(margin)
            }

            if (margin != 0)
                lastJourneyPoint = margin
        }

        Timber.i("LiveJourneyView - LocationClient Margin = %s ;", margin)
        // Rebinds the rows so that their progress bars match the same mCurrentTripProgress.
        if (liveJourneyAdapter != null) liveJourneyAdapter!!.updateData()
    }

    /**
     * Fills the "updated" string with the journey's refresh time, formatted by timeAgo, or with an
     * empty string when there is no journey or refresh time.
     */
    internal fun updateRefreshTimeText() {
        val model = viewModel
        val simplified = model?.travelData?.value
        val refreshTimeText = findViewById<CustomTextClock>(R.id.refreshTimeText)
        refreshTimeText.text = refreshTimeText.resources.getString(R.string.times_updated,
                model?.travelData?.value?.refreshTime?.timeAgo(this.resources) ?: (simplified?.refreshTime?.timeAgo(this.resources)
                        ?: ""))
    }

    private fun setJourneyPointHeight(margin: Int) {
        val journeyPoint = findViewById<ConstraintLayout>(R.id.journeyPoint)
        val params = journeyPoint.layoutParams as ViewGroup.MarginLayoutParams
        // Assigning layoutParams again makes the new margin take effect on the next layout.
        params.topMargin = margin
        findViewById<ConstraintLayout>(R.id.journeyPoint).layoutParams = params
    }

    /**
     * Holds the flattened RowData for the journey and drives the LiveJourneyRow views that the
     * outer view keeps in liveJourneyRows. Item count and row count must match for updateData.
     */
    inner class LiveJourneyAdapter(simplifiedLiveJourney: SimplifiedLiveJourney) {
        private var items: ArrayList<RowData>
        /**
         * Chooses the blue or the no-GPS drawable for the active row's progress bar.
         */
        private var isGpsActive = true

        init {
            this.items = transformToRowData(simplifiedLiveJourney)
        }

        fun setGpsActive(gpsActive: Boolean) {
            isGpsActive = gpsActive
            updateData()
        }

        /**
         * For each segment it emits a FIRST row (departure), one MIDDLE row per stop and a LAST
         * row (arrival), followed by a SWITCH row unless it is the last segment. Two segments with
         * one and zero stops give FIRST, MIDDLE, LAST, SWITCH, FIRST, LAST, which is 6 rows. This
         * count is the unit of mCurrentTripProgress.
         */
        private fun transformToRowData(simplifiedLiveJourney: SimplifiedLiveJourney): ArrayList<RowData> {
            val itemList = ArrayList<RowData>()
            for (segmentPosition in simplifiedLiveJourney.segmentResponse!!.indices) {
                val segment = simplifiedLiveJourney.segmentResponse!![segmentPosition]

                itemList.add(RowData(segment.departure, true, RawType.FIRST, segmentPosition, 0, segment.cancelled!!, segment.travelMode, segment.metadata?.checksPlatforms))
                if (null != segment.stops && segment.stops!!.size > 0) {
                    for (stopPosition in segment.stops!!.indices) {
                        itemList.add(RowData(segment.stops!![stopPosition], RawType.MIDDLE, segmentPosition, 0, segment.cancelled!!))
                    }
                }

                itemList.add(RowData(segment.arrival, false, RawType.LAST, segmentPosition, 0, segment.cancelled!!, segment.travelMode, segment.metadata?.checksPlatforms))

                if (segmentPosition < simplifiedLiveJourney.segmentResponse!!.size - 1) {
                    // add switch
                    val stopBefore = simplifiedLiveJourney.segmentResponse!![segmentPosition].arrival
                    val segmentAfter = simplifiedLiveJourney.segmentResponse!![segmentPosition + 1].departure
                    // The gap from millisecondsUntil, minus the earlier arrival's delay in
                    // milliseconds. For example, a gap of 900000 and a 3-minute delay give 900000
                    // - 180000 = 720000.
                    val switchTime = stopBefore!!.arrivalTime.millisecondsUntil(segmentAfter!!.realDepartureDate) - TimeUnit.MINUTES.toMillis(stopBefore.delayInMinutes)

                    // The switch row carries the earlier segment's position and cancelled flag.
                    itemList.add(RowData(null, RawType.SWITCH, segmentPosition, switchTime, segment.cancelled!!))
                }
            }

            return itemList
        }

        /**
         * Row views are not reused: the wrapper is emptied and one new row is created, bound and
         * added per item. The row list is swapped in only after the loop, and updateUI then
         * positions the marker against the new rows.
         */
        fun createList() {
            this@LiveJourneyView.findViewById<ConstraintLayout>(R.id.liveJourneyWrapper).removeAllViews()
            val localLiveJourneyRows = ArrayList<LiveJourneyRow>()
            for (i in items.indices) {
                val liveJourneyRow = LiveJourneyRow(viewModel!!, context)
                bind(i, liveJourneyRow)
                val parent = this@LiveJourneyView.findViewById<ConstraintLayout>(R.id.liveJourneyWrapper)
                liveJourneyRow.addSelf(i, parent, this.getItem(i))
                localLiveJourneyRows.add(liveJourneyRow)
            }
            this@LiveJourneyView.liveJourneyRows = localLiveJourneyRows
            this@LiveJourneyView.updateUI()
        }

        /**
         * Rebinds existing rows without recreating them. updateTravelResponse alone does not add
         * or remove rows; the travel observer follows it with createList.
         */
        fun updateData() {
            for (i in liveJourneyRows.indices) {
                bind(i, liveJourneyRows[i])
            }
        }

        fun getItem(position: Int): RowData {
            return items[position]
        }

        /**
         * Passes first, last and UPCOMING flags to the row, then picks a state from
         * mCurrentTripProgress. At 0 every row is empty, and at rows - 1 or more every row is
         * complete. Otherwise rows before the integer part are complete, the row it points into is
         * partial and later rows are empty. The partial row also sets the outer line and marker
         * visibility.
         */
        fun bind(position: Int, liveJourneyRow: LiveJourneyRow) {

            val rowData = getItem(position)

            liveJourneyRow.bind(rowData, position == 0, position == items.size - 1, ticketFragmentType == TicketListingFragment.TicketFragmentType.UPCOMING)

            if (mCurrentTripProgress == 0.toDouble()) {
                setRowToEmpty(liveJourneyRow, rowData)
            } else if (mCurrentTripProgress >= items.size - 1) {
                setRowToComplete(liveJourneyRow, rowData)
            } else if (mCurrentTripProgress >= (position + 1).toDouble()) {
                setRowToComplete(liveJourneyRow, rowData)
            } else if (mCurrentTripProgress > position.toDouble() && mCurrentTripProgress < (position + 1).toDouble()) {
                // Percentage through this row: progress 2.25 at position 2 gives 25.
                val progress = (mCurrentTripProgress - position) * 100

                Timber.tag("COMPANION_LOG").w("LiveJourneyView - LocationClient progress for %s = %s", position, progress)

                liveJourneyRow.findViewById<ProgressBar>(R.id.liveJourneyProgress).progress = progress.toInt()
                liveJourneyRow.findViewById<ProgressBar>(R.id.liveJourneyProgress)
                        .progressDrawable = context.resources
                        .getDrawable(if (rowData.isCancelled)
                            R.drawable.vertical_cancelled_progress_bar
                        else
                            if (isGpsActive)
                                R.drawable.vertical_progress_bar
                            else
                                R.drawable.vertical_no_gps_progress_bar)

                // An active switch row tints its icon, fills the switch bar and shows the minutes
                // left. It then hides the line and marker, returning before the marker is made
                // visible again.
                if (rowData.rawType == RawType.SWITCH) {
                    changeSwitchDrawable(liveJourneyRow, true)
                    liveJourneyRow
                            .findViewById<ProgressBar>(R.id.liveJourneySwitchProgress).progress = progress.toInt()
                    val switchTime = rowData.switchTime
                    // remaining switch time in minutes
                    liveJourneyRow.findViewById<TextView>(R.id.placeSwitch)
                            .text = resources
                            .getString(R.string.companion_vehicle_minutes_left, "" +
                            (switchTime * (100.0 - progress) / 6000000.0).toLong())
                    this@LiveJourneyView.findViewById<View>(R.id.journeyLine).visibility = View.GONE
                    this@LiveJourneyView.findViewById<View>(R.id.journeyPoint).visibility = View.GONE
                    return
                } else if (progress < 10 || rowData.rawType == RawType.LAST) {
                    this@LiveJourneyView.findViewById<View>(R.id.journeyLine).visibility = View.GONE
                } else {
                    this@LiveJourneyView.findViewById<View>(R.id.journeyLine).visibility = View.VISIBLE
                }
                this@LiveJourneyView.findViewById<View>(R.id.journeyPoint).visibility = View.VISIBLE
            } else {
                setRowToEmpty(liveJourneyRow, rowData)
            }

        }

        /**
         * Each progress view is reset only if the row's layout contains it, and the switch icon is
         * returned to its untinted form.
         */
        fun setRowToEmpty(liveJourneyRow: LiveJourneyRow, rowData: RowData) {
            if (liveJourneyRow.findViewById<View>(R.id.liveJourneyProgress) != null) {
                liveJourneyRow.findViewById<ProgressBar>(R.id.liveJourneyProgress).progress = 0
            }
            if (liveJourneyRow.findViewById<View>(R.id.liveJourneySwitchProgress) != null) {
                liveJourneyRow.findViewById<ProgressBar>(R.id.liveJourneySwitchProgress).progress = 0
            }

            changeSwitchDrawable(liveJourneyRow, false)
        }

        /**
         * Fills any progress bars to 100 and hides the switch label.
         */
        fun setRowToComplete(liveJourneyRow: LiveJourneyRow, rowData: RowData) {
            if (liveJourneyRow.findViewById<View>(R.id.liveJourneyProgress) != null) {
                liveJourneyRow.findViewById<ProgressBar>(R.id.liveJourneyProgress).progress = 100
            }
            if (liveJourneyRow.findViewById<View>(R.id.liveJourneySwitchProgress) != null) {
                liveJourneyRow.findViewById<ProgressBar>(R.id.liveJourneySwitchProgress).progress = 100
            }
            if (liveJourneyRow.findViewById<View>(R.id.placeSwitch) != null) {
                liveJourneyRow.findViewById<TextView>(R.id.placeSwitch).visibility = View.GONE
            }
        }

        fun changeSwitchDrawable(liveJourneyRow: LiveJourneyRow, condition: Boolean) {
            // A fresh drawable is loaded on every call, so passing false restores the untinted
            // icon.
            val drawable = resources.getDrawable(R.drawable.ic_switch)
            if (condition) {
                // mutate to change color for progress
                DrawableCompat.setTint(
                        drawable.mutate(),
                        -0xd17c4a
                )
            }
            if (liveJourneyRow.findViewById<View>(R.id.placeSwitch) != null) {
                liveJourneyRow.findViewById<TextView>(R.id.placeSwitch)
                        .setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
            }
        }

        fun updateTravelResponse(newTravelResponse: SimplifiedLiveJourney) {
            // Only replaces the items; callers must rebuild rows with createList before updateData
            // is used.
            this.items = transformToRowData(newTravelResponse)
        }
    }

    /**
     * Required for the refresh header: until it is called, onTimeChanged and updateUI never
     * refresh the "updated" text.
     */
    fun setTicketFragmentType(ticketType: TicketListingFragment.TicketFragmentType) {
        this.ticketFragmentType = ticketType
        initRefreshTimeView()
    }

    /**
     * UPCOMING shows the header, subscribes to clock ticks, shows the searching text and starts a
     * spin. A tap requests new platforms and disruptions, spins again and reports the refresh with
     * companionModel. PAST hides the header, and any other value leaves it unchanged. Each call
     * sets up the header again from scratch.
     */
    private fun initRefreshTimeView() {
        if (this.ticketFragmentType == null) {
            return
        }
        when (this.ticketFragmentType) {
            TicketListingFragment.TicketFragmentType.UPCOMING -> {
                val refreshTime = findViewById<FrameLayout>(R.id.refreshTime)
                refreshTime.visibility = View.VISIBLE
                val refreshTimeText = findViewById<CustomTextClock>(R.id.refreshTimeText)
                refreshTimeText.setOnTimeUpdated(this)
                refreshTimeText.text = resources
                        .getString(R.string.noresults_currently_searching_title_generic)
                startRefreshAnimation(context)
                findViewById<FrameLayout>(R.id.refreshTime).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        viewModel!!.updatePlatformsAndDisruptions()
                        startRefreshAnimation(this@LiveJourneyView.context)
                        mEventsAware.companionRefresh(this@LiveJourneyView.companionModel)
                    }
                })
            }
            TicketListingFragment.TicketFragmentType.PAST -> {
                val refreshTime = findViewById<FrameLayout>(R.id.refreshTime)
                refreshTime.visibility = View.GONE
            }
            else -> {
            }
        }

    }

    companion object
}
