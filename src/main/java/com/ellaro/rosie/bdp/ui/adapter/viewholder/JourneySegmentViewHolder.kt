/*
 * Renders one journey segment in a RecyclerView list: departure and arrival rows with optional map
 * buttons, times, delay and cancellation styling, vehicle or platform text, intermediate stops as
 * a list or a paragraph, and a JourneyLineView progress line. bind acts only on
 * JourneySegmentViewObject and posts resetProgressLine to the line view. That method is the sole
 * caller of the two station binders, so station rows are filled only after the line has been laid
 * out. The expandable stop list is driven by expand and collapse, which animate the stop layout's
 * height and rerun resetProgressLine on every frame. isStopsExpanded and boundSegmentId carry the
 * list state across rebinds of the same holder.
 */
package com.ellaro.rosie.bdp.ui.adapter.viewholder

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.children

import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.companion.NavigationToStation
import com.ellaro.rosie.companion.model.JourneySegmentViewObject
import com.ellaro.rosie.companion.model.JourneyViewObject
import com.ellaro.rosie.companion.v2.dto.MainStop
import com.ellaro.rosie.companion.v2.dto.MiddleStop
import com.ellaro.rosie.date.extension.convertToTimeFormat
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.shared.util.strikeOut
import com.ellaro.rosie.ui.JourneyLineView
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener

import timber.log.Timber

/**
 * navigationListener receives the stop, the literal "arrival" or "departure", then position id,
 * station id, travel mode name and segment id, in the order setNavigationView passes them.
 */
class JourneySegmentViewHolder(view: View, private val navigationListener: (MainStop, String, String?, String?, String?, String?) -> Unit) : BaseViewHolder<JourneyViewObject>(view) {

    companion object {
        /**
         * Used both as the animator duration in milliseconds and as the postDelayed delay, so the
         * deferred work in crossLabels and initCollapseButton runs once the height animation has
         * had time to finish.
         */
        const val ANIMATION_DURATION = 500
        /**
         * Width threshold in pixels: in setNavigationView, a wrapped last line no wider than this
         * is treated as holding only the map icon.
         */
        const val IMAGE_WIDTH_IN_PIXEL = 70

        /**
         * Inflates with attachToRoot false, so the RecyclerView, not the inflater, adds the row to
         * the parent.
         */
        fun create(parent: ViewGroup, navigationListener: (MainStop, String, String?, String?, String?, String?) -> Unit) =
                JourneySegmentViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.cmpn_companion_journey_segment_layout, parent, false), navigationListener)
    }

    /**
     * Each of these getters calls findViewById on every access and nothing is cached, so frequent
     * callers such as animation frames repeat the lookup.
     */
    private val arrivalStationTextView: TextView get() = containerView.findViewById(R.id.arrivalStationTextView)
    private val arrivalMapButton: View get() = containerView.findViewById(R.id.arrivalMapButton)
    private val arrivalTimeTextView: TextView get() = containerView.findViewById(R.id.arrivalTimeTextView)
    private val delayedArrivalTimeTextView: TextView get() = containerView.findViewById(R.id.delayedArrivalTimeTextView)
    private val journeyLineView: JourneyLineView get() = containerView.findViewById(R.id.journeyLineView)
    private val arrivalPlatformTextView: TextView get() = containerView.findViewById(R.id.arrivalPlatformTextView)
    private val imgMoonIcon: ImageView get() = containerView.findViewById(R.id.imgMoonIcon)
    private val departureStationTextView: TextView get() = containerView.findViewById(R.id.departureStationTextView)
    private val departureMapButton: View get() = containerView.findViewById(R.id.departureMapButton)
    private val departureTimeTextView: TextView get() = containerView.findViewById(R.id.departureTimeTextView)
    private val travelModeImageView: ImageView get() = containerView.findViewById(R.id.travelModeImageView)
    private val departureStatusTextView: TextView get() = containerView.findViewById(R.id.departureStatusTextView)
    private val vehicleInfoTextView: TextView get() = containerView.findViewById(R.id.vehicleInfoTextView)
    private val intermediateStopsLayout: LinearLayout get() = containerView.findViewById(R.id.intermediateStopsLayout)
    private val intermediateStopDivider: View get() = containerView.findViewById(R.id.intermediateStopDivider)
    private val liveJourneyInfoTextView: TextView get() = containerView.findViewById(R.id.liveJourneyInfoTextView)
    private val topDividerView: View get() = containerView.findViewById(R.id.topDividerView)
    private val bottomDividerView: View get() = containerView.findViewById(R.id.bottomDividerView)
    private val totalDurationLiveJourneyTextView: TextView get() = containerView.findViewById(R.id.totalDurationLiveJourneyTextView)

    /**
     * True only between expand and the next collapse or segment change; it decides whether
     * bindIntermediateStation rebuilds the collapsed toggle and which branch resetProgressLine
     * takes.
     */
    private var isStopsExpanded = false
    /**
     * Segment last shown by this holder; when a recycled holder gets a different segmentId,
     * bindIntermediateStation resets the stop list to collapsed.
     */
    private var boundSegmentId: String? = null
    /**
     * Read once at construction. It is used as the vertical padding of stop rows and as the extra
     * offset in the crossLabels shift, while horizontalOffset pads the collapsed toggle sideways.
     */
    private val verticalOffset = intermediateStopsLayout.resources.getDimensionPixelSize(R.dimen.default_space_12)
    private val horizontalOffset = intermediateStopsLayout.resources.getDimensionPixelSize(R.dimen.default_space_14)

    /**
     * Builds one row per stop, in order. Only row 0 gets a drop-down icon, which makes it the
     * collapse toggle, plus top padding; the last row gets bottom padding. With three stops: row 0
     * has the icon and top padding, row 1 is plain, row 2 has bottom padding. With one stop the
     * else-if gives it only the top padding. A null label shows as an empty row.
     */
    private fun addStopsLabels(intermediateStops: List<MiddleStop>, labelOffset: Int) {
        val stopsCount = intermediateStops.size
        for (i in 0 until stopsCount) {
            val stopNameLayout = LayoutInflater.from(itemView.context).inflate(R.layout.cmpn_companion_journey_intermediate_stops_layout, intermediateStopsLayout, false)
            val buttonState = if (i != 0) {
                DropDownButtonState.HIDDEN
            } else {
                DropDownButtonState.DOWN
            }
            initTextView(stopNameLayout, buttonState, intermediateStops[i].label ?: "")
            if (i == 0) stopNameLayout.setPadding(0, labelOffset, 0, 0)
            else if (i == (stopsCount - 1)) stopNameLayout.setPadding(0, 0, 0, labelOffset)
            intermediateStopsLayout.addView(stopNameLayout)
        }
    }

    @SuppressLint("NewApi")
    private fun bindArrivalStation(viewObject: JourneySegmentViewObject) {
        when {
            // The map button appears only when the navigation mode matches the chevron or map icon
            // and the stop has coordinates; the !! is covered because the coordinates check is
            // false for a null stop.
            viewObject.showNavigationToStation == NavigationToStation.CHEVRON.icon && viewObject.arrivalMainStop?.coordinates != null ->
                setNavigationView(arrivalStationTextView, arrivalMapButton, viewObject.arrivalMainStop!!, viewObject.arrivalStation, R.drawable.ic_icon_chevron_map, "arrival", viewObject.arrivalPositionId, viewObject.arrivalStationId,
                        viewObject.travelMode?.name, viewObject.segmentId)
            viewObject.showNavigationToStation == NavigationToStation.MAP.icon && viewObject.arrivalMainStop?.coordinates != null ->
                setNavigationView(arrivalStationTextView, arrivalMapButton, viewObject.arrivalMainStop!!, viewObject.arrivalStation, R.drawable.ic_icon_map, "arrival", viewObject.arrivalPositionId, viewObject.arrivalStationId,
                        viewObject.travelMode?.name, viewObject.segmentId)
            else -> {
                // Plain name and hidden button, so a recycled row does not keep a previous
                // segment's map button or icon span.
                arrivalStationTextView.text = viewObject.arrivalStation
                arrivalMapButton.visibility = View.GONE
            }
        }
        // The scheduled time is set first and is only replaced further down when the segment is
        // delayed.
        arrivalTimeTextView.text = viewObject.arrivalTime_2.convertToTimeFormat(itemView.context)
        // Hidden by default on every bind, so a recycled row does not keep a previous
        // struck-through time.
        delayedArrivalTimeTextView.visibility = View.GONE
        if (viewObject.isLiveJourneySupported) {
            // 2: delayed, 0: in progress
            if (viewObject.journeyState == 2) {
                // When the stop reports a delay, the scheduled time moves to the secondary view
                // and is struck through, while the main view takes the delayed time; a null
                // delayed time leaves the main view empty.
                if (viewObject.arrivalMainStop?.timeDelayed != null) {
                    delayedArrivalTimeTextView.visibility = View.VISIBLE
                    delayedArrivalTimeTextView.text = viewObject.arrivalTime_2.convertToTimeFormat(itemView.context)
                    delayedArrivalTimeTextView.strikeOut()
                }
                arrivalTimeTextView.text = viewObject.delayedArrivalTime_2?.convertToTimeFormat(itemView.context).orEmpty()
                arrivalTimeTextView.setTextColor(getColorOfState(2))
            } else if (viewObject.journeyState == 0) {
                // In progress: both texts turn weak once the progress line has reached the full
                // height of the line view, and stay strong otherwise. For example, 300 of 300
                // pixels gives weak and 120 of 300 gives strong. This needs the line view to be
                // laid out, which is why bind posts resetProgressLine.
                val color = getStationTitleDateColor(journeyLineView.progressLineHeight.toFloat(),
                        journeyLineView.height.toFloat())
                arrivalStationTextView.setTextColor(color)
                arrivalTimeTextView.setTextColor(color)
            }
            // The text is the prefix, a space, the platform and any gate suffix; with no platform
            // info it is empty, but the view stays visible.
            val platform = viewObject.arrivalPlatformInfo
                    ?.let { "${viewObject.getPlatformPrefix(itemView.context)} $it${viewObject.getGateInfo(it, viewObject.arrivalGate, itemView.context)}" }
                    .orEmpty()
            arrivalPlatformTextView.text = platform
            arrivalPlatformTextView.visibility = View.VISIBLE
        } else arrivalPlatformTextView.visibility = View.GONE

        when {
            // Shown only when hasDaysDiff is set and hidden otherwise, so a recycled row is reset.
            viewObject.hasDaysDiff -> imgMoonIcon.visibility = View.VISIBLE
            else -> imgMoonIcon.visibility = View.GONE
        }
    }

    @SuppressLint("NewApi")
    private fun bindDepartureStation(viewObject: JourneySegmentViewObject) {
        when {
            // Same rule as for arrival: the chevron or map icon is chosen by the navigation mode,
            // and only if the departure stop has coordinates.
            viewObject.showNavigationToStation == NavigationToStation.CHEVRON.icon && viewObject.departureMainStop?.coordinates != null ->
                setNavigationView(departureStationTextView, departureMapButton, viewObject.departureMainStop!!, viewObject.departureStation, R.drawable.ic_icon_chevron_map, "departure", viewObject.departurePositionId, viewObject.departureStationId,
                        viewObject.travelMode?.name, viewObject.segmentId)
            viewObject.showNavigationToStation == NavigationToStation.MAP.icon && viewObject.departureMainStop?.coordinates != null ->
                setNavigationView(departureStationTextView, departureMapButton, viewObject.departureMainStop!!, viewObject.departureStation, R.drawable.ic_icon_map, "departure", viewObject.departurePositionId, viewObject.departureStationId,
                        viewObject.travelMode?.name, viewObject.segmentId)
            else -> {
                departureStationTextView.text = viewObject.departureStation
                departureMapButton.visibility = View.GONE
            }
        }
        // Defaults applied on every bind: scheduled time, travel mode icon and a visible status
        // line; the live branches below override them.
        departureTimeTextView.text = viewObject.departureTime_2.convertToTimeFormat(itemView.context)
        travelModeImageView.setImageDrawable(itemView.context.getDrawable(viewObject.travelModeDrawableId))
        departureStatusTextView.visibility = View.VISIBLE

        // The cancelled branch and the two platform-related returns exit before the platform text
        // at the end. So vehicleInfoTextView gets getPlatformInfo only for delayed segments and
        // for on-time segments that have platform info.
        if (viewObject.isLiveJourneySupported) {
            when {
                // 1: cancelled
                viewObject.journeyState == 1 ->
                {
                    // Cancelled: the status, icon tint and vehicle text mark the cancellation and
                    // the method returns, so the departure time keeps its scheduled value.
                    departureStatusTextView.setText(R.string.companion_journey_cancelled)
                    departureStatusTextView.setTextColor(getColorOfState(1))
                    travelModeImageView.setColorFilter(getColorOfState(1))
                    vehicleInfoTextView.setText(R.string.companion_journey_no_platform)
                    vehicleInfoTextView.setTextColor(itemView.resources.getColor(R.color.deep_blue_palette_weak))
                    return
                }
                // 2: delayed
                viewObject.journeyState == 2 -> {
                    // The main time shows the delayed departure, or is empty if that is null. The
                    // status line reuses its space to show the scheduled time struck through, or
                    // is hidden when the stop carries no delay.
                    departureTimeTextView.text = viewObject.delayedDepartureTime_2?.convertToTimeFormat(itemView.context).orEmpty()
                    departureTimeTextView.setTextColor(getColorOfState(2))

                    val delayedTime = viewObject.departureMainStop?.timeDelayed
                    if (delayedTime != null) {
                        departureStatusTextView.text = viewObject.departureTime_2.convertToTimeFormat(itemView.context)
                        departureStatusTextView.strikeOut()
                    } else departureStatusTextView.visibility = View.GONE
                }
                else -> {
                    // The on-time text appears only when isOnTime is set; otherwise the status
                    // text is cleared while the view stays visible.
                    if (viewObject.isOnTime) {
                        departureStatusTextView.setText(R.string.companion_journey_ontime)
                        departureStatusTextView.setTextColor(getColorOfState(0))
                    } else departureStatusTextView.text = null
                    // Without platform support the method stops here and leaves
                    // vehicleInfoTextView untouched.
                    if (!viewObject.isPlatformInfoSupported) return

                    when {
                        viewObject.hasPlatformInfo() -> {
                            // a departed segment is shown in the weak colour
                            when {
                                // The colour depends on whether any progress has been drawn: any
                                // progress height above zero already counts as departed.
                                journeyLineView.progressLineHeight > 0 -> {
                                    with(travelModeImageView) { setColorFilter(itemView.resources.getColor(R.color.deep_blue_palette_weak)) }
                                    with(vehicleInfoTextView) { setTextColor(itemView.resources.getColor(R.color.deep_blue_palette_weak)) }
                                }
                                else -> {
                                    with(travelModeImageView) { setColorFilter(getColorOfState(0)) }
                                    with(vehicleInfoTextView) { setTextColor(getColorOfState(0)) }
                                }
                            }
                        }
                        else -> {
                            // No platform known yet: weak tint and a placeholder text, then return
                            // so getPlatformInfo is not used.
                            travelModeImageView.setColorFilter(itemView.resources.getColor(R.color.deep_blue_palette_weak))
                            vehicleInfoTextView.setTextColor(itemView.resources.getColor(R.color.deep_blue_palette_weak))
                            vehicleInfoTextView.setText(R.string.companion_details_platfrom_placeholder)
                            return
                        }
                    }
                }
            }
            vehicleInfoTextView.text = viewObject.getPlatformInfo(itemView.context)
        } else {
            // Without live support, the vehicle line shows provider and vehicle, and the status
            // line shows the total travel duration instead of a punctuality text.
            vehicleInfoTextView.text = viewObject.getProviderAndVehicleInfo()
            departureStatusTextView.text = viewObject.getTotalTravelDuration(itemView.context)
        }
    }

    private fun bindIntermediateStation(viewObject: JourneySegmentViewObject) {
        // A new segment on a recycled holder starts collapsed; the same segment bound again keeps
        // its expanded state.
        if (viewObject.segmentId != boundSegmentId) {
            boundSegmentId = viewObject.segmentId
            isStopsExpanded = false
        }
        // With no stops, both the layout and its divider are hidden.
        if (viewObject.stops.isEmpty()) {
            intermediateStopsLayout.visibility = View.GONE; intermediateStopDivider.visibility = View.GONE
        } else {
            intermediateStopsLayout.visibility = View.VISIBLE; intermediateStopDivider.visibility = View.VISIBLE
            when {
                // In list mode, a collapsed segment gets a fresh toggle. An expanded one keeps its
                // existing rows and only reapplies strikethrough for passed stops.
                viewObject.shouldShowStopsAsList -> {
                    if (!isStopsExpanded) {
                        showStopsAsList(viewObject)
                    } else {
                        crossLabels(verticalOffset)
                    }
                }
                else -> showStopsAsParagraph(viewObject.stops)
            }
        }
    }

    /**
     * Makes the live info block and its dividers visible. It puts the total duration in its own
     * view and the provider and vehicle text in liveJourneyInfoTextView.
     */
    private fun bindLiveJourneyView(viewObject: JourneySegmentViewObject) {
        liveJourneyInfoTextView.visibility = View.VISIBLE
        topDividerView.visibility = View.VISIBLE; bottomDividerView.visibility = View.VISIBLE
        totalDurationLiveJourneyTextView.text = viewObject.getTotalTravelDuration(itemView.context)
        val vehicleInfo = viewObject.getProviderAndVehicleInfo()
        if (viewObject.direction != null) {
            String.format(itemView.context.getString(R.string.companion_journey_direction), viewObject.direction)
        }
        if (viewObject.seatInfo != null) {
            String.format(itemView.context.getString(R.string.companion_journey_seats), viewObject.seatInfo)
        }
        liveJourneyInfoTextView.text = vehicleInfo
    }

    /**
     * Animates v from its current height to targetHeight with deceleration. The flag is cleared
     * before the start, so each frame's resetProgressLine takes the collapsed branch. Each frame
     * sets the height, recolours and rebinds the station rows, then requests layout.
     */
    private fun collapse(v: View, duration: Int, targetHeight: Int, viewObject: JourneySegmentViewObject) {
        val prevHeight = v.height
        isStopsExpanded = false
        val valueAnimator = ValueAnimator.ofInt(prevHeight, targetHeight)
        valueAnimator.interpolator = DecelerateInterpolator()
        Timber.d("targetHeight %d", targetHeight)
        valueAnimator.addUpdateListener {
            v.layoutParams.height = it.animatedValue as Int
            resetProgressLine(viewObject)
            v.requestLayout()
        }
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.duration = duration.toLong()
        valueAnimator.start()
    }

    /**
     * Deferred by ANIMATION_DURATION so the rows have their final positions after the expand
     * animation. shift maps the line's progress height into the layout's coordinates. With layout
     * y 200, line y 50 and offset 12, the shift is 162, so a progress height of 400 gives a limit
     * of 238. A row at y 100 with height 60 has its centre at 130 and is struck through. The flag
     * is only ever added here.
     */
    private fun crossLabels(verticalOffset: Int) {
        intermediateStopsLayout.postDelayed(
                {
                    val shift = intermediateStopsLayout.y - journeyLineView.y + verticalOffset
                    for (i in 0 until intermediateStopsLayout.childCount) {
                        val child = intermediateStopsLayout.getChildAt(i)
                        // child.height / 2 is integer division, done before it is added to the
                        // float y.
                        val y = child.y + child.height / 2
                        val lineHeight = journeyLineView.progressLineHeight - shift
                        val stopTextView: TextView = child.findViewById(R.id.stopNameTextView)
                        if (y < lineHeight) stopTextView.paintFlags = stopTextView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    }
                },
                ANIMATION_DURATION.toLong()
        )
    }

    /**
     * Mirror of collapse. The flag is set first, so each frame's resetProgressLine places the
     * line's stop positions at the current row centres while the layout grows to targetHeight. v
     * is made visible before the first frame.
     */
    private fun expand(v: View, duration: Int, targetHeight: Int, viewObject: JourneySegmentViewObject) {
        val prevHeight = v.height
        isStopsExpanded = true
        v.visibility = View.VISIBLE
        val valueAnimator = ValueAnimator.ofInt(prevHeight, targetHeight)
        valueAnimator.addUpdateListener {
            v.layoutParams.height = it.animatedValue as Int
            resetProgressLine(viewObject)
            v.requestLayout()
        }
        valueAnimator.interpolator = DecelerateInterpolator()
        valueAnimator.duration = duration.toLong()
        valueAnimator.start()
    }

    /**
     * Clears the layout and builds the collapsed toggle, labelled with the stop count followed by
     * the matching plural form. Its click replaces it with one row per stop and records the
     * toggle's measured height as the later collapse target. It then wires the first row to
     * collapse, schedules strikethrough and animates the layout up to the summed row heights;
     * three rows of 48 pixels give a target of 144.
     */
    private fun getCollapsedStateButton(viewObject: JourneySegmentViewObject): View {
        intermediateStopsLayout.removeAllViews()
        val labels = viewObject.stops
        val stopsButton = LayoutInflater.from(itemView.context).inflate(R.layout.cmpn_companion_journey_intermediate_stops_layout, intermediateStopsLayout, false)
        // UP passes upward=false, so the collapsed toggle shows the ic_dropdown_arrow drawable.
        val button = initTextView(stopsButton, DropDownButtonState.UP, "${labels.size} ${itemView.resources.getQuantityString(R.plurals.intermediate_stops, labels.size)}")
        // The padding goes on the TextView inside the row, not on the row itself.
        button.setPadding(horizontalOffset, verticalOffset, horizontalOffset, verticalOffset)
        button.setSafeOnClickListener {
            intermediateStopsLayout.removeAllViews()
            addStopsLabels(labels, verticalOffset)
            // The toggle, now detached, is measured at the layout's current width; its natural
            // height becomes the height to animate back to when collapsing.
            val buttonInitialHeight = with(intermediateStopsLayout) { measurements(button, this).second }
            initCollapseButton(viewObject, buttonInitialHeight)
            crossLabels(verticalOffset)
            // Each row is measured at full width with unspecified height, and the heights are
            // summed. The rows were just added and have had no layout pass, so measuring is how
            // their heights are obtained.
            val targetHeight = intermediateStopsLayout.children.fold(0) { acc, view ->
                with(intermediateStopsLayout) { acc + measurements(view, this).second }
            }
            with(intermediateStopsLayout) { expand(this, ANIMATION_DURATION, targetHeight, viewObject) }
        }
        return stopsButton
    }

    // 1: cancelled, 2: delayed, anything else: on time
    private fun getColorOfState(state: Int): Int {
        return when (state) {
            1 -> itemView.resources.getColor(R.color.red_livejourney_gradient_start)
            2 -> itemView.resources.getColor(R.color.orange_palette_delay)
            else -> itemView.resources.getColor(R.color.blue_livejourney_gradient_start)
        }
    }

    /**
     * Weak colour once progressHeight reaches height, strong before. resetProgressLine calls it
     * with height 1, so a progress of 1 or more turns the departure title and time weak, while
     * bindArrivalStation compares real pixel heights of the line view.
     */
    private fun getStationTitleDateColor(progressHeight: Float, height: Float): Int {
        val id = if (progressHeight >= height) {
            R.color.deep_blue_palette_weak
        } else {
            R.color.deep_blue_palette_strong
        }
        return itemView.resources.getColor(id)
    }

    /**
     * The first row of the expanded list becomes the collapse toggle. On click the height
     * animation starts at once. After ANIMATION_DURATION the rows are swapped for a fresh
     * collapsed toggle, so the rows stay in place while the layout shrinks.
     */
    private fun initCollapseButton(viewObject: JourneySegmentViewObject, targetHeight: Int) {
        intermediateStopsLayout.getChildAt(0).setOnClickListener {
            intermediateStopsLayout.postDelayed({
                intermediateStopsLayout.removeAllViews()
                intermediateStopsLayout.addView(getCollapsedStateButton(viewObject))
            }, ANIMATION_DURATION.toLong()
            )
            with(intermediateStopsLayout) { collapse(this, ANIMATION_DURATION, targetHeight, viewObject) }
        }
    }

    /**
     * Returns the inner stop TextView so callers can pad or wire it. HIDDEN leaves whatever
     * compound drawables the freshly inflated layout has.
     */
    private fun initTextView(container: View, dropDownButtonState: DropDownButtonState, text: String, w: Int = ViewGroup.LayoutParams.MATCH_PARENT, h: Int = ViewGroup.LayoutParams.WRAP_CONTENT): TextView {
        val stopTextView: TextView = container.findViewById(R.id.stopNameTextView)
        stopTextView.text = text
        when (dropDownButtonState) {
            DropDownButtonState.DOWN -> setDropDownIcon(stopTextView, true)
            DropDownButtonState.UP -> setDropDownIcon(stopTextView, false)
            DropDownButtonState.HIDDEN -> {
            }
        }
        return stopTextView
    }

    /**
     * EXACTLY at the parent's width with UNSPECIFIED height yields the height the view wants when
     * wrapping to full width; a parent not yet laid out has width 0. Callers use only the second
     * value, the height.
     */
    fun measurements(view: View, parent: ViewGroup): Pair<Int, Int> {
        view.measure(View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return Pair(view.measuredWidth, view.measuredHeight)
    }

    /**
     * Recomputes the progress line and recolours the station rows; it runs after layout from bind
     * and on each expand or collapse frame. When expanded, each row's anchor is its top plus half
     * of its height and default_small_space_4. The shift uses the same default_space_12 offset as
     * crossLabels, so the line's stop markers follow the rows as they move.
     */
    private fun resetProgressLine(viewObject: JourneySegmentViewObject) {
        val positions = mutableListOf<Float>()
        if (!isStopsExpanded) {
            viewObject.stops.size
            (0 until viewObject.stops.size + 1).forEach {
                when {
                    it < viewObject.currentSubSegment -> {
                    }
                    it == viewObject.currentSubSegment -> viewObject.progressOnCurrentSubSegment
                    else -> "0"
                }
            }
        } else {
            val shift = intermediateStopsLayout.y - journeyLineView.y + intermediateStopsLayout.resources.getDimensionPixelSize(R.dimen.default_space_12)
            positions.addAll(intermediateStopsLayout.children.map { child -> child.y + ((child.height + child.resources.getDimension(R.dimen.default_small_space_4)) / 2) })
            journeyLineView.setProgress(viewObject.currentSubSegment, viewObject.progressOnCurrentSubSegment, positions, shift)
        }
        // The colour is applied before the rebinds below, and bindDepartureStation overwrites the
        // time colour in the delayed case.
        getStationTitleDateColor(viewObject.progressOnCurrentSubSegment.toFloat(), 1f).run {
            with(departureStationTextView) { setTextColor(this@run) }
            departureTimeTextView.setTextColor(this@run)
        }
        // These are the only calls to the station binders, so every progress update, including
        // each animation frame, rebinds both station rows.
        bindDepartureStation(viewObject); bindArrivalStation(viewObject)
    }

    /**
     * Sets the end-side compound drawable, which respects layout direction, and clears the other
     * three sides. upward picks ic_dropdown_arrow_up; otherwise ic_dropdown_arrow is used.
     */
    fun setDropDownIcon(textView: TextView, upward: Boolean) {
        val drawableIntermediate = if (upward) R.drawable.ic_dropdown_arrow_up else R.drawable.ic_dropdown_arrow
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                textView.resources.getDrawable(drawableIntermediate, null), null)
    }

    /**
     * Shows the map button and wires it to navigationListener with the stop's data. It then draws
     * the station name with the given icon as an ImageSpan over an appended space.
     */
    @SuppressLint("NewApi")
    private fun setNavigationView(textView: TextView, button: View, mainStop: MainStop, station: String,
                                  resourceId: Int, direction: String, positionId: String?, stationId: String?, travelMode: String?, segmentId: String?) {
        button.setVisibility(View.VISIBLE)

        val attribute = intArrayOf(R.attr.selectableItemBackground)
        val array = textView.context.obtainStyledAttributes(attribute)
        array.recycle()

        // direction is passed through as the literal given by the caller, "arrival" or
        // "departure".
        button.setOnClickListener {
            navigationListener(mainStop, direction, positionId, stationId, travelMode, segmentId)
        }
        val stationTitle = station + " "
        val spanBuilder = SpannableStringBuilder(stationTitle)
        // The span covers only the trailing space, so the icon follows the last character of the
        // name.
        spanBuilder.setSpan(ImageSpan(textView.context, resourceId), spanBuilder.length - 1, spanBuilder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        textView.setText(spanBuilder, TextView.BufferType.SPANNABLE)

        // Posted so the check runs after the text has been laid out; before that, textView.layout
        // can be null.
        Handler(Looper.getMainLooper()).post {
            // when the icon wrapped alone onto the last line, move the last word down together with it
            if (textView.lineCount > 1 && textView.layout.getLineRight(textView.lineCount - 1) - textView.layout.getLineLeft(textView.lineCount - 1) <= IMAGE_WIDTH_IN_PIXEL) {
                // With no space in the name, the text is set again unchanged because there is no
                // word to move. With a name such as North Harbour Terminal, the last space becomes
                // a line break, so Terminal and the icon share the last line.
                val lastIndexOfSpace = station.lastIndexOf(" ")
                val spaceWithNewLine = if (lastIndexOfSpace > -1) station.replaceRange(lastIndexOfSpace, lastIndexOfSpace + 1, "\n") else station
                val spanBuilder = SpannableStringBuilder(spaceWithNewLine + " ")
                // This span sits on a trailing space placeholder, so no character of the station
                // is covered by the icon.
                spanBuilder.setSpan(ImageSpan(textView.context, resourceId), spanBuilder.length - 1, spanBuilder.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                textView.setText(spanBuilder, TextView.BufferType.SPANNABLE)
            }
        }
    }

    /**
     * getCollapsedStateButton clears the layout before building the toggle, so repeated binds do
     * not stack toggles.
     */
    private fun showStopsAsList(viewObject: JourneySegmentViewObject) {
        intermediateStopsLayout.addView(getCollapsedStateButton(viewObject))
    }

    /**
     * Paragraph mode: one row reading the plural label, a colon and the labels joined by commas;
     * stops A, null, C give a label followed by ": A, , C". The plural form is chosen by the stop
     * count, and the padding uses the same dimensions as the list toggle.
     */
    private fun showStopsAsParagraph(stopsLabels: List<MiddleStop>) {
        intermediateStopsLayout.removeAllViews()
        val segmentLayout = intermediateStopsLayout
        val stopNameLayout = LayoutInflater.from(itemView.context).inflate(R.layout.cmpn_companion_journey_intermediate_stops_layout, intermediateStopsLayout, false)
        initTextView(stopNameLayout, DropDownButtonState.HIDDEN,
                "${itemView.resources.getQuantityString(R.plurals.intermediate_stops, stopsLabels.size)}: ${stopsLabels.joinToString(", ") { it.label ?: "" }}"
        )
                .setPadding(
                        intermediateStopsLayout.resources.getDimensionPixelSize(R.dimen.default_space_14),
                        intermediateStopsLayout.resources.getDimensionPixelSize(R.dimen.default_space_12),
                        intermediateStopsLayout.resources.getDimensionPixelSize(R.dimen.default_space_14),
                        intermediateStopsLayout.resources.getDimensionPixelSize(R.dimen.default_space_12)
                )
        segmentLayout.addView(stopNameLayout)
    }

    // 0: in progress
    private fun setJourneyLineViewState(journeyState: Int) {
        // Only state 0 switches the line to live; other states make no call on the line view here.
        when (journeyState) {
            0 -> with(journeyLineView) { setLive() }
        }
    }

    /**
     * Other JourneyViewObject types are ignored. The line view gets its first- and last-segment
     * settings before the posted resetProgressLine runs, so progress and station rows are computed
     * after the next layout pass with these settings.
     */
    override fun bind(viewObject: JourneyViewObject) {
        if (viewObject is JourneySegmentViewObject) {
            if (viewObject.isLiveJourneySupported) bindLiveJourneyView(viewObject)
            bindIntermediateStation(viewObject)
            setJourneyLineViewState(viewObject.journeyState)
            journeyLineView.setIsFirstSegment(viewObject.isFirstSegment)
            journeyLineView.setIsLastSegment(viewObject.isLastSegment)
            journeyLineView.post { resetProgressLine(viewObject) }
        }
    }

    /**
     * DOWN marks the first row of the expanded list and draws the upward arrow; UP marks the
     * collapsed toggle and draws the downward arrow; HIDDEN adds no icon.
     */
    enum class DropDownButtonState {
        DOWN, UP, HIDDEN
    }
}
