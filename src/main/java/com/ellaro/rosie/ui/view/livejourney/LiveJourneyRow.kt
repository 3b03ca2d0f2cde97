/*
 * Builds one row of a vertical live-journey timeline and moves its views into a shared
 * ConstraintLayout. The constructor inflates a fixed layout of time, place, journey point,
 * progress bar, details, platform box and switch views. bind then fills and shows or hides them
 * based on the row's RawType: first stop of a vehicle, intermediate stop, last stop, or change
 * between vehicles. addSelf runs afterwards: it detaches those views, gives each an id of a
 * per-kind base plus the row index, and adds them to the wrapper. It then links them with
 * constraints to the wrapper and to the previous row's views, which it reaches by subtracting one
 * from an id. bind must run first, because addSelf reads the platform box visibility that bind
 * sets. getRowHeight reads the resulting measured sizes.
 */
package com.ellaro.rosie.ui.view.livejourney

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Space
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.appboy.support.StringUtils
import com.ellaro.rosie.R
import com.ellaro.rosie.util.DatePrinter
import com.ellaro.rosie.util.Strings
import com.ellaro.rosie.viewmodel.LiveJourneysViewModel

import hirondelle.date4j.BetterDateTime

import java.util.TimeZone

class LiveJourneyRow(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs){

    /**
     * Five minutes in milliseconds (5 × 60000). Within this much of departure, an unknown platform
     * is shown as not available rather than as a placeholder.
     */
    private val PLATFORM_MIN_TIME_THRESHOLD_MILLIS = 300000

    /**
     * Read only in the FIRST branch of bind, for travelData and simplifiedTicketDto. A row created
     * through the two-argument constructor never sets it, so binding a FIRST row made that way
     * throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: LiveJourneysViewModel

    /**
     * Used when rows are built in code; it delegates to the primary constructor, so the init block
     * has already inflated the layout before viewModel is assigned.
     */
    constructor(viewModel: LiveJourneysViewModel, context: Context) : this(context, null) {
        this.viewModel = viewModel

    }

    /**
     * Inflates with this frame as parent, so every child id is looked up through this view's
     * findViewById in the methods below.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.live_journey_row, this)
        // Puts the switch icon at the start edge of the switch label, at its intrinsic size; only
        // SWITCH rows later make the label visible.
        findViewById<TextView>(R.id.placeSwitch).setCompoundDrawablesRelativeWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_switch), null, null, null)
    }

    /**
     * Matches lower-case and upper-case spellings only; any other value, including null or mixed
     * case such as "Bus", falls back to the train icon.
     */
    private fun iconForMode(travelMode: String?) = when(travelMode) {
        "flight", "FLIGHT" -> R.drawable.ic_icon_upward_plane_deep_blue
        "bus", "BUS" -> R.drawable.ic_bus_deep_blue
        else -> R.drawable.ic_train_deep_blue
    }

    /**
     * Fills the row for one RowData. emphasizeDeparture and emphasizeArrival only switch colour
     * and bold font on FIRST and LAST rows. expanded chooses whether platform, wagon and seat go
     * into the details text (collapsed) or into the highlighted platform box (expanded).
     */
    fun bind(rowData: RowData, emphasizeDeparture: Boolean, emphasizeArrival: Boolean, expanded: Boolean) {
        findViewById<TextView>(R.id.place).text = rowData.place
        // Loaded once and reused for every bold setting below; it can be null if the font resource
        // cannot be loaded, in which case setTypeface keeps a default face.
        val boldTypeface: Typeface? = ResourcesCompat.getFont(context, R.font.opensans_bold)

        // Applied before the type switch, so the cancelled bar drawable is set for every row type,
        // not only the first stop.
        if(rowData.isCancelled) {
            findViewById<ProgressBar>(R.id.liveJourneyProgress).progressDrawable = context.resources.getDrawable(R.drawable.vertical_cancelled_progress_bar)
        }

        // Each branch sets visibility for its own subset of views and leaves the rest as inflated,
        // so a new view added to the layout needs an explicit state in every branch that should
        // hide it.
        when(rowData.rawType) {
            RawType.FIRST -> {
                // Allows long departure names to wrap up to four lines, which only first-stop rows
                // get.
                findViewById<TextView>(R.id.place).maxLines=4

                findViewById<ImageView>(R.id.vehicleStart).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.vehicleStart).setImageDrawable(ContextCompat.getDrawable(context,iconForMode(rowData.travelMode)))
                findViewById<TextView>(R.id.time).text = rowData.departureTime

                findViewById<TextView>(R.id.time).visibility = View.VISIBLE

                findViewById<TextView>(R.id.placeDuration).visibility = View.VISIBLE
                findViewById<Space>(R.id.space).visibility  = View.VISIBLE

                // Three exclusive states for the departure time: cancelled (red time plus
                // cancelled box), delayed (struck-through scheduled time above the new time), or
                // on time.
                if(rowData.isCancelled) {
                    findViewById<TextView>(R.id.time).setTextColor(resources.getColor(R.color.red_palette_cancellation))
                    if (emphasizeDeparture) {
                        findViewById<TextView>(R.id.time).setTypeface(boldTypeface)
                    }
                    // INVISIBLE keeps the spacer's height in the layout, while the cancelled box
                    // is added below it.
                    findViewById<Space>(R.id.space).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.highlightImpInfo).setText(R.string.companion_train_cancelled)
                    findViewById<ImageView>(R.id.platform_bg).setImageResource(R.drawable.highlight_info_bg_cancelled)
                    // The live platform icon is hidden so the cancelled message starts at the box
                    // edge, with the margin set on the next statement.
                    findViewById<ImageView>(R.id.platform_live_image_view).visibility = View.GONE
                    (findViewById<TextView>(R.id.highlightImpInfo).layoutParams as ViewGroup.MarginLayoutParams)
                        .marginStart = resources.getDimensionPixelSize(R.dimen.default_space_10)
                    // The platform box and its spacer are made visible here regardless of
                    // expanded, so a cancelled first stop always shows the cancellation notice.
                    findViewById<LinearLayout>(R.id.platformInfoLinearLayout).visibility = View.VISIBLE
                    findViewById<Space>(R.id.spacePlatform).visibility  = View.VISIBLE
                }
                else if (rowData.delayedDepartureTime != null) {
                    // timeCorrection is accessed with safe calls because the layout may not
                    // contain it. Example: scheduled 10:05 struck through in timeCorrection,
                    // delayed 10:12 shown in orange in time.
                    findViewById<TextView>(R.id.timeCorrection)?.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.timeCorrection)?.text = rowData.departureTime
                    findViewById<TextView>(R.id.timeCorrection)?.setTextColor(context.resources.getColor(R.color.deep_blue_palette_strong))
                    findViewById<TextView>(R.id.timeCorrection)?.paintFlags = findViewById<TextView>(R.id.timeCorrection).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    findViewById<TextView>(R.id.time).setTextColor(resources.getColor(R.color.orange_palette_delay))
                    findViewById<TextView>(R.id.time).text = rowData.delayedDepartureTime
                    if (emphasizeDeparture) {
                        findViewById<TextView>(R.id.time).setTypeface(boldTypeface)
                        findViewById<TextView>(R.id.timeCorrection)?.setTypeface(boldTypeface)
                    }
                }
                else {
                    // On-time departures keep the layout's default colour unless emphasized.
                    if (emphasizeDeparture) {
                        findViewById<TextView>(R.id.time).setTextColor(resources.getColor(R.color.deep_blue_palette_strong))
                        findViewById<TextView>(R.id.time).setTypeface(boldTypeface)
                    }
                }
                findViewById<ProgressBar>(R.id.liveJourneyProgress).visibility = View.VISIBLE

                // Live travel data, when present, takes priority over the static rowData for the
                // vehicle label and the duration below.
                val liveJourney = viewModel.travelData.value

                var detailsText = ""
                // The header provider name is the fallback when the row has no provider. The !!
                // means a null journeyHeaderVMDto throws here for such rows.
                if (!Strings.isNullOrEmpty(rowData.provider)) {
                    detailsText += rowData.provider
                } else {
                    detailsText += viewModel.simplifiedTicketDto.journeyHeaderVMDto!!.providerName
                }

                // With live data, the segment at vehicleIndex must exist and segmentResponse must
                // be non-null. The label is appended unless it equals the header provider name.
                // Example: provider "Rail", label "ICE 12" gives "Rail, ICE 12", while label
                // "Rail" leaves "Rail". A null label is compared as an empty string.
                if (liveJourney != null) {
                    detailsText += if (isTrainNumberSameAsProviderName(viewModel.simplifiedTicketDto.journeyHeaderVMDto!!.providerName, liveJourney.segmentResponse!![rowData.vehicleIndex].label ?: "")) "" else ", %s".format(liveJourney.segmentResponse!![rowData.vehicleIndex].label)
                } else if (!Strings.isNullOrEmpty(rowData.trainNumber)) {
                    detailsText += if (isTrainNumberSameAsProviderName(rowData.provider ?: "", rowData.trainNumber ?: "")) "" else ", %s".format(rowData.trainNumber)
                }

                val allRouteCells = viewModel.simplifiedTicketDto.flatJourneyDetailsRouteCells

                // The bounds check gives a null routeCell when the route cell list is missing or
                // shorter than vehicleIndex + 1, so wagon and seat are simply skipped.
                val routeCell = if (allRouteCells != null && allRouteCells.size > rowData.vehicleIndex) allRouteCells[rowData.vehicleIndex] else null

                // Collapsed rows put platform, wagon and seat on extra lines of the details text.
                // Example: "Rail, ICE 12\nPlatform 4 \nWagon: 7\nSeat: 55". Expanded rows show
                // them in the highlight box instead.
                if (!expanded) {
                    if (!Strings.isNullOrEmpty(rowData.platform)) {
                        detailsText += "\n" + resources.getText(R.string.platform) + " " + rowData.platform + " "
                    }

                    if (routeCell != null && !Strings.isNullOrEmpty(routeCell.wagonNumbers)) {
                        // Quantity 1 selects the singular plural form of the label, even when
                        // wagonNumbers lists several wagons.
                        detailsText += "\n" + resources.getQuantityString(R.plurals.my_bookings_label_wagon, 1) + ": " + routeCell.wagonNumbers
                    }
                    if (routeCell != null && !Strings.isNullOrEmpty(routeCell.seatNumbers)) {
                        detailsText += "\n" + resources.getQuantityString(R.plurals.my_bookings_label_seat, 1) + ": " + routeCell.seatNumbers
                    }
                }

                findViewById<TextView>(R.id.placeVehicle).text = detailsText
                // Live data supplies the duration through getSegmentDuration, again indexed by
                // vehicleIndex; otherwise the precomputed rowData.duration string is used.
                if (liveJourney!=null) {
                    findViewById<TextView>(R.id.placeDuration).text = liveJourney.segmentResponse!![rowData.vehicleIndex].getSegmentDuration(resources)
                } else {
                    findViewById<TextView>(R.id.placeDuration).text = rowData.duration
                }
                // Cancelled rows are skipped so the cancellation box set above is not overwritten
                // or hidden.
                if (!rowData.isCancelled) {
                    val routeWagon = routeCell?.wagonNumbers
                    val routeSeat = routeCell?.seatNumbers

                    // Calling getHighlightedInfo also sets the platform box background as a side
                    // effect, even when the box ends up hidden.
                    val infoText = getHighlightedInfo(rowData, routeWagon, routeSeat)
                    // The box is shown only when expanded, the row allows platform checks and the
                    // text is non-empty. The text always has at least the platform or placeholder
                    // part, so in practice expanded and isPlatformCheckable decide.
                    if(expanded && !StringUtils.isNullOrEmpty(infoText) && rowData.isPlatformCheckable) {
                        findViewById<TextView>(R.id.highlightImpInfo).text = infoText
                        findViewById<LinearLayout>(R.id.platformInfoLinearLayout).visibility = View.VISIBLE
                        findViewById<Space>(R.id.spacePlatform).visibility  = View.VISIBLE
                    } else {
                        findViewById<LinearLayout>(R.id.platformInfoLinearLayout).visibility = View.GONE
                        findViewById<Space>(R.id.spacePlatform).visibility  = View.GONE
                    }
                }
                findViewById<TextView>(R.id.placeVehicle).visibility = View.VISIBLE
                if(emphasizeDeparture) {
                    findViewById<TextView>(R.id.place).setTextColor(resources.getColor(R.color.deep_blue_palette_strong))
                    findViewById<TextView>(R.id.place).setTypeface(boldTypeface)
                }
                // A first stop never shows the switch label or switch progress.
                findViewById<TextView>(R.id.placeSwitch).visibility = View.GONE
                findViewById<ProgressBar>(R.id.liveJourneySwitchProgress).visibility = View.GONE



            }
            // Final stop of a vehicle: arrival time only, no duration, no progress bar below.
            RawType.LAST -> {
                findViewById<ImageView>(R.id.vehicleStop).visibility = View.VISIBLE
                findViewById<TextView>(R.id.time).text = rowData.arrivalTime
                findViewById<TextView>(R.id.placeDuration).visibility = View.GONE
                findViewById<TextView>(R.id.time).visibility = View.VISIBLE
                // Same delay pattern as the departure: scheduled arrival struck through in
                // timeCorrection, delayed arrival in orange. Here timeCorrection is dereferenced
                // without safe calls, so this branch expects the view to exist.
                if(rowData.delayedArrivalTime != null) {
                    findViewById<TextView>(R.id.timeCorrection).setTextColor(context.resources.getColor(R.color.deep_blue_palette_strong))
                    findViewById<TextView>(R.id.timeCorrection).paintFlags = findViewById<TextView>(R.id.timeCorrection).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    findViewById<TextView>(R.id.timeCorrection).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.timeCorrection).text = rowData.arrivalTime
                    findViewById<TextView>(R.id.time).text = rowData.delayedArrivalTime
                    findViewById<TextView>(R.id.time).setTextColor(resources.getColor(R.color.orange_palette_delay))
                    if(emphasizeArrival) {
                        findViewById<TextView>(R.id.time).setTypeface(boldTypeface)
                        findViewById<TextView>(R.id.timeCorrection).setTypeface(boldTypeface)
                    }
                }
                else {
                    if(emphasizeArrival) {
                        findViewById<TextView>(R.id.time).setTextColor(resources.getColor(R.color.deep_blue_palette_strong))
                        findViewById<TextView>(R.id.time).setTypeface(boldTypeface)
                    }
                }
                // Emphasized arrivals keep the full-size stop icon. Others swap to a point
                // drawable at 80% size; each bind on the same row scales the current size again.
                if(emphasizeArrival) {
                    findViewById<TextView>(R.id.place).setTextColor(resources.getColor(R.color.deep_blue_palette_strong))
                    findViewById<TextView>(R.id.place).setTypeface(boldTypeface)
                }
                else {
                    findViewById<ImageView>(R.id.vehicleStop).setImageResource(R.drawable.live_journey_deep_blue_point)
                    val stopImageView = findViewById<ImageView>(R.id.vehicleStop)
                    val params = stopImageView.layoutParams
                    // Example: a 30 px icon becomes 24 px, truncated toward zero by toInt.
                    params.height = (params.height * 0.8).toInt()
                    params.width = (params.width * 0.8).toInt()
                    stopImageView.layoutParams = params

                }
                (findViewById<ImageView>(R.id.vehicleStop).layoutParams as ViewGroup.MarginLayoutParams)
                    .topMargin = resources.getDimensionPixelSize(R.dimen.default_space_8)
                (findViewById<TextView>(R.id.time).layoutParams as ViewGroup.MarginLayoutParams)
                    .topMargin = resources.getDimensionPixelSize(R.dimen.default_space_8)
                (findViewById<TextView>(R.id.timeCorrection)?.layoutParams as ViewGroup.MarginLayoutParams)
                    .topMargin = resources.getDimensionPixelSize(R.dimen.default_space_8)
                (findViewById<TextView>(R.id.place)?.layoutParams as ViewGroup.MarginLayoutParams)
                    .topMargin = resources.getDimensionPixelSize(R.dimen.default_space_8)
                // The progress bar is hidden and the details are made INVISIBLE so nothing hangs
                // below the last stop. INVISIBLE still reserves the details' space.
                findViewById<ProgressBar>(R.id.liveJourneyProgress).visibility = View.GONE
                findViewById<TextView>(R.id.placeVehicle).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.placeSwitch).visibility = View.GONE
                findViewById<ProgressBar>(R.id.liveJourneySwitchProgress).visibility = View.GONE
            }
            // Intermediate stop: a faded point at 70% size, no time, and extra vertical padding on
            // the name.
            RawType.MIDDLE -> {

                findViewById<ImageView>(R.id.vehicleStop).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.vehicleStop).setImageResource(R.drawable.live_journey_faded_blue_point)
                val stopImageView = findViewById<ImageView>(R.id.vehicleStop)
                val params = stopImageView.layoutParams
                // Example: a 30 px point becomes 21 px. Like the LAST branch, this scales the
                // current size, so repeated binds keep shrinking it.
                params.height = (params.height * 0.7).toInt()
                params.width = (params.width * 0.7).toInt()
                stopImageView.layoutParams = params
                // setPadding takes raw pixels, so the 50 px top and bottom padding is not scaled
                // for screen density.
                findViewById<TextView>(R.id.place).setPadding(findViewById<TextView>(R.id.place).paddingStart, 50, findViewById<TextView>(R.id.place).paddingEnd, 50)
                findViewById<TextView>(R.id.time).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.placeSwitch).visibility = View.GONE
                findViewById<ProgressBar>(R.id.liveJourneySwitchProgress).visibility = View.GONE

            }
            // Change between vehicles: only the switch label and switch progress remain; the
            // journey point, main progress and time are removed.
            RawType.SWITCH -> {
                // switchTime is read as milliseconds and divided by 60000 into whole minutes.
                // Example: 150000 ms gives 2.
                val delayInMinutes = rowData.switchTime / 60000
                val timeString = DatePrinter.prettyPrintCompanionDuration(resources, delayInMinutes)
                findViewById<TextView>(R.id.placeSwitch).visibility = View.VISIBLE
                findViewById<TextView>(R.id.placeSwitch).text = timeString
                // GONE removes the journey point container from layout; addSelf still constrains
                // other views to it by id.
                findViewById<FrameLayout>(R.id.journeyPointContainer).visibility = View.GONE
                findViewById<ProgressBar>(R.id.liveJourneyProgress).visibility = View.GONE
                findViewById<TextView>(R.id.time).visibility = View.INVISIBLE
                findViewById<ProgressBar>(R.id.liveJourneySwitchProgress).visibility = View.VISIBLE
            }
        }
    }

    /**
     * Plain string equality, case-sensitive, used to avoid repeating the provider name as the
     * vehicle label.
     */
    private fun isTrainNumberSameAsProviderName(providerName: String, trainNumber : String) = providerName == trainNumber

    /**
     * Builds the expanded platform box text and sets the box background to match. Platform wins
     * over the five-minute check, which wins over the placeholder. Example: platform "4", wagon
     * "7", seat "55" gives "Platform 4 - Wagon 7 - Seat 55". With no platform two minutes before
     * departure, it gives the not-available text with the n/a background.
     */
    private fun getHighlightedInfo(data: RowData, routeWagon: String?, routeSeat: String?): String{
        val sb = StringBuilder()

        val hasPlatform = !StringUtils.isNullOrEmpty(data.platform)
        val isDepartingWithinFiveMin = isDepartingWithinFiveMin(data.departureDateTime, data.delayedDepartureDateTime)

        when {
            hasPlatform -> { sb.append(resources.getText(R.string.platform))
            sb.append(" ")
            sb.append(data.platform)
            findViewById<ImageView>(R.id.platform_bg).setImageResource(R.drawable.highlight_info_bg_companion) }
            isDepartingWithinFiveMin -> {
                sb.append(resources.getString(R.string.companion_details_platfrom_not_available))
                findViewById<ImageView>(R.id.platform_bg).setImageResource(R.drawable.highlight_info_bg_na)
            }
            else -> { sb.append(resources.getString(R.string.companion_details_platfrom_placeholder))
            findViewById<ImageView>(R.id.platform_bg).setImageResource(R.drawable.highlight_info_bg_na) }
        }

        // Wagon and seat are appended after any of the three lead texts, each behind a " - "
        // separator, and only when non-empty.
        if (!StringUtils.isNullOrEmpty(routeWagon)) {
            sb.append(" - ")
            sb.append(resources.getQuantityString(R.plurals.my_bookings_label_wagon,1))
            sb.append(" ")
            sb.append(routeWagon)
        }

        if (!StringUtils.isNullOrEmpty(routeSeat)) {
            sb.append(" - ")
            sb.append(resources.getQuantityString(R.plurals.my_bookings_label_seat,1))
            sb.append(" ")
            sb.append(routeSeat)
        }
        return sb.toString()
    }

    /**
     * Measures time from now in the device default time zone, so both date-times must be in that
     * zone for the difference to be meaningful.
     */
    private fun isDepartingWithinFiveMin(departureDateTime : BetterDateTime?, delayedDepartureDateTime: BetterDateTime?): Boolean {
        val nowDateTime = BetterDateTime.now(TimeZone.getDefault())

        return when {
            // The delayed time is checked first, but only as a positive match. Example: delayed
            // departure in 10 minutes (600000 > 300000) falls through to the scheduled time; if
            // that was two minutes ago the difference is negative and the result is true. Past
            // departures therefore always count as within five minutes.
            delayedDepartureDateTime != null && nowDateTime.millisecondsUntil(delayedDepartureDateTime) <= PLATFORM_MIN_TIME_THRESHOLD_MILLIS -> true
            departureDateTime != null -> nowDateTime.millisecondsUntil(departureDateTime) <= PLATFORM_MIN_TIME_THRESHOLD_MILLIS
            else -> false
        }
    }

    /**
     * Moves this row's views into the wrapper and constrains them. index must match the row's
     * position, since views of row index - 1 are found by subtracting one from this row's ids.
     * Views of that row must already be in the wrapper.
     */
    fun addSelf(index: Int, liveJourneyWrapper: ConstraintLayout, item: RowData) {

        (findViewById<FrameLayout>(R.id.journeyPointContainer).parent as ViewGroup).removeAllViews()

        // Each view kind gets its own base spaced 4000 apart, plus index. Example: index 3 gives
        // journey point 8003, progress 4003 and switch progress 36003, and "id - 1" reaches 8002,
        // 4002 and 36002 in the previous row. Ids stay distinct only while index is below 4000.
        findViewById<FrameLayout>(R.id.journeyPointContainer).id= 8000+index
        // Views looked up with safe calls may be missing from the layout; each is then skipped
        // both when adding and when constraining.
        findViewById<ProgressBar>(R.id.liveJourneyProgress)?.id= 4000+index
        findViewById<TextView>(R.id.place).id= 12000+index
        findViewById<TextView>(R.id.time).id= 16000+index
        findViewById<TextView>(R.id.timeCorrection)?.id= 20000+index
        findViewById<TextView>(R.id.placeVehicle)?.id= 24000+index
        findViewById<TextView>(R.id.placeDuration)?.id= 28000+index
        findViewById<TextView>(R.id.placeSwitch).id= 32000+index
        findViewById<ProgressBar>(R.id.liveJourneySwitchProgress).id= 36000+index
        findViewById<Space>(R.id.space)?.id= 40000+index
        findViewById<LinearLayout>(R.id.platformInfoLinearLayout)?.id= 44000+index
        findViewById<Space>(R.id.spacePlatform)?.id= 48000+index

        // One ConstraintSet holds every constraint for this row and is applied once at the end.
        val set = ConstraintSet()
        liveJourneyWrapper.addView(findViewById<FrameLayout>(R.id.journeyPointContainer))
        if(findViewById<ProgressBar>(R.id.liveJourneyProgress) != null) {
            liveJourneyWrapper.addView(findViewById<ProgressBar>(R.id.liveJourneyProgress))
        }
        liveJourneyWrapper.addView(findViewById<TextView>(R.id.place))
        liveJourneyWrapper.addView(findViewById<TextView>(R.id.time))
        if(findViewById<TextView>(R.id.timeCorrection) != null) {
            liveJourneyWrapper.addView(findViewById<TextView>(R.id.timeCorrection))
        }
        if(findViewById<TextView>(R.id.placeVehicle) != null) {
            liveJourneyWrapper.addView(findViewById<TextView>(R.id.placeVehicle))
        }
        if(findViewById<TextView>(R.id.placeDuration) != null) {
            liveJourneyWrapper.addView(findViewById<TextView>(R.id.placeDuration))
        }
        liveJourneyWrapper.addView(findViewById<TextView>(R.id.placeSwitch))
        liveJourneyWrapper.addView(findViewById<ProgressBar>(R.id.liveJourneySwitchProgress))
        if(findViewById<Space>(R.id.space) != null) {
            liveJourneyWrapper.addView(findViewById<Space>(R.id.space))
        }
        if(findViewById<LinearLayout>(R.id.platformInfoLinearLayout) != null) {
            liveJourneyWrapper.addView(findViewById<LinearLayout>(R.id.platformInfoLinearLayout))
        }
        if(findViewById<Space>(R.id.spacePlatform) != null) {
            liveJourneyWrapper.addView(findViewById<Space>(R.id.spacePlatform))
        }
        // Cloned after the adds, so the set starts from the wrapper's current constraints,
        // including earlier rows. applyTo then keeps those constraints instead of clearing them.
        set.clone(liveJourneyWrapper)

        // Set time start to parent start
        set.connect(findViewById<TextView>(R.id.time).id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        // Stacking timeCorrection on the same start edge as time keeps the struck-through time
        // left-aligned with the live time.
        if(findViewById<TextView>(R.id.timeCorrection) != null)
            set.connect(findViewById<TextView>(R.id.timeCorrection).id, ConstraintSet.START, findViewById<TextView>(R.id.time).id, ConstraintSet.START)

        // Set place end to parent end
        set.connect(findViewById<TextView>(R.id.place).id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

        // Set place start to journey point end
        set.connect(findViewById<TextView>(R.id.place).id, ConstraintSet.START, findViewById<FrameLayout>(R.id.journeyPointContainer).id, ConstraintSet.END)

        // Set journey point start to time end
        set.connect(findViewById<FrameLayout>(R.id.journeyPointContainer).id, ConstraintSet.START, findViewById<TextView>(R.id.time).id, ConstraintSet.END)

        // Set progress bar start to journey point start
        if(findViewById<ProgressBar>(R.id.liveJourneyProgress) != null) {
            // The progress bar spans exactly the journey point's width, so the vertical line runs
            // through the centre of the dots.
            set.connect(findViewById<ProgressBar>(R.id.liveJourneyProgress).id, ConstraintSet.START, findViewById<FrameLayout>(R.id.journeyPointContainer).id, ConstraintSet.START)

            // Set progress bar end to journey point end
            set.connect(findViewById<ProgressBar>(R.id.liveJourneyProgress).id, ConstraintSet.END, findViewById<FrameLayout>(R.id.journeyPointContainer).id, ConstraintSet.END)
        }

        // Set switch view end to parent end
        set.connect(findViewById<TextView>(R.id.placeSwitch).id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

        // Set switch view start to journey point (index-1) end
        set.connect(findViewById<TextView>(R.id.placeSwitch).id, ConstraintSet.START, findViewById<FrameLayout>(R.id.journeyPointContainer).id-1, ConstraintSet.END)
        // Details, platform box and spacer all start at the place name's start and reach the
        // parent's end, forming the right-hand text column.
        if(findViewById<TextView>(R.id.placeVehicle) != null) {
            // Set vehicle details start to place start
            set.connect(findViewById<TextView>(R.id.placeVehicle).id, ConstraintSet.START, findViewById<TextView>(R.id.place).id, ConstraintSet.START)

            // Set vehicle details end to parent end
            set.connect(findViewById<TextView>(R.id.placeVehicle).id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }

        if(findViewById<LinearLayout>(R.id.platformInfoLinearLayout) != null) {
            set.connect(findViewById<LinearLayout>(R.id.platformInfoLinearLayout).id, ConstraintSet.START, findViewById<TextView>(R.id.place).id, ConstraintSet.START)
            set.connect(findViewById<LinearLayout>(R.id.platformInfoLinearLayout).id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }

        if(findViewById<Space>(R.id.spacePlatform) != null) {
            if(findViewById<TextView>(R.id.placeVehicle) != null) {
                set.connect(findViewById<Space>(R.id.spacePlatform).id, ConstraintSet.START, findViewById<TextView>(R.id.placeVehicle).id, ConstraintSet.START)
            }
            set.connect(findViewById<Space>(R.id.spacePlatform).id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }

        // Duration sits in the left column under the times and ends where the progress bar begins.
        if(findViewById<TextView>(R.id.placeDuration) != null) {
            // Set duration start to time start
            set.connect(findViewById<TextView>(R.id.placeDuration).id, ConstraintSet.START, findViewById<TextView>(R.id.time).id, ConstraintSet.START)

            //set duration end to progress bar start
            set.connect(findViewById<TextView>(R.id.placeDuration).id, ConstraintSet.END, findViewById<ProgressBar>(R.id.liveJourneyProgress).id, ConstraintSet.START)

            // Set top to timecorection which will in turn be hidden
            if(findViewById<TextView>(R.id.timeCorrection) != null) {
                // When timeCorrection exists, duration goes below it even if it is hidden; a GONE
                // timeCorrection collapses and duration then follows time.
                set.connect(findViewById<TextView>(R.id.placeDuration).id, ConstraintSet.TOP, findViewById<TextView>(R.id.timeCorrection).id, ConstraintSet.BOTTOM)
            }
            if(findViewById<TextView>(R.id.timeCorrection) == null) {
                set.connect(findViewById<TextView>(R.id.placeDuration).id, ConstraintSet.TOP, findViewById<TextView>(R.id.time).id, ConstraintSet.BOTTOM)
            }
        }
        // Set switch progress start to journey point (index-1) start
        set.connect(findViewById<ProgressBar>(R.id.liveJourneySwitchProgress).id, ConstraintSet.START, findViewById<FrameLayout>(R.id.journeyPointContainer).id-1, ConstraintSet.START)

        // Set switch progress end to journey point (index-1) end
        set.connect(findViewById<ProgressBar>(R.id.liveJourneySwitchProgress).id, ConstraintSet.END, findViewById<FrameLayout>(R.id.journeyPointContainer).id-1, ConstraintSet.END)

        // Time is centred vertically on the journey point; place and timeCorrection start at its
        // top edge.
        set.connect(findViewById<TextView>(R.id.time).id, ConstraintSet.TOP, findViewById<FrameLayout>(R.id.journeyPointContainer).id, ConstraintSet.TOP)
        set.connect(findViewById<TextView>(R.id.time).id, ConstraintSet.BOTTOM, findViewById<FrameLayout>(R.id.journeyPointContainer).id, ConstraintSet.BOTTOM)
        set.connect(findViewById<TextView>(R.id.place).id, ConstraintSet.TOP, findViewById<FrameLayout>(R.id.journeyPointContainer).id, ConstraintSet.TOP)
        if(findViewById<TextView>(R.id.timeCorrection) != null) {
            set.connect(findViewById<TextView>(R.id.timeCorrection).id, ConstraintSet.TOP, findViewById<FrameLayout>(R.id.journeyPointContainer).id, ConstraintSet.TOP)
        }

        // The first-stop spacer sits below the duration and sets how far the FIRST progress bar
        // extends when no platform box is shown.
        if(findViewById<TextView>(R.id.placeDuration) != null && findViewById<Space>(R.id.space) != null) {
            set.connect(findViewById<Space>(R.id.space).id, ConstraintSet.TOP, findViewById<TextView>(R.id.placeDuration).id, ConstraintSet.BOTTOM)
        }

        // Vertical chaining depends on the row type; each type links its journey point to the
        // bottom of a view from row index - 1.
        when(item.rawType){
            RawType.FIRST -> {

                set.connect(findViewById<TextView>(R.id.place).id, ConstraintSet.TOP, findViewById<FrameLayout>(R.id.journeyPointContainer).id, ConstraintSet.TOP)

                if(findViewById<TextView>(R.id.placeVehicle) != null) {
                    set.connect(findViewById<TextView>(R.id.placeVehicle).id, ConstraintSet.TOP, findViewById<TextView>(R.id.place).id, ConstraintSet.BOTTOM)
                }

                if(findViewById<LinearLayout>(R.id.platformInfoLinearLayout) != null && findViewById<TextView>(R.id.placeVehicle) != null) {
                    set.connect(findViewById<LinearLayout>(R.id.platformInfoLinearLayout).id, ConstraintSet.TOP, findViewById<TextView>(R.id.placeVehicle).id, ConstraintSet.BOTTOM)
                }

                if(findViewById<Space>(R.id.spacePlatform) != null) {
                    set.connect(findViewById<Space>(R.id.spacePlatform).id, ConstraintSet.TOP, findViewById<LinearLayout>(R.id.platformInfoLinearLayout).id, ConstraintSet.BOTTOM)
                }

                // If this is first element, align to top else align to top of previous item's switch progress
                if(item.vehicleIndex == 0) {
                    set.connect(findViewById<FrameLayout>(R.id.journeyPointContainer).id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                }
                else {
                    set.connect(findViewById<FrameLayout>(R.id.journeyPointContainer).id, ConstraintSet.TOP,
                        findViewById<ProgressBar>(R.id.liveJourneySwitchProgress).id-1, ConstraintSet.BOTTOM)
                }

                // Set correction time top to time bottom
                if(findViewById<TextView>(R.id.timeCorrection) != null) {
                    // In a first-stop row the struck-through time goes below the live time,
                    // replacing the top alignment set earlier.
                    set.connect(findViewById<TextView>(R.id.timeCorrection).id, ConstraintSet.TOP,
                        findViewById<TextView>(R.id.time).id, ConstraintSet.BOTTOM)
                }
                // Set progress bar top to bottom of journey point container
                if(findViewById<ProgressBar>(R.id.liveJourneyProgress) != null) {
                    set.connect(findViewById<ProgressBar>(R.id.liveJourneyProgress).id, ConstraintSet.TOP,
                        findViewById<FrameLayout>(R.id.journeyPointContainer).id, ConstraintSet.BOTTOM)
                }


                // This reads the visibility set by bind. With the platform box showing, the
                // progress bar reaches the platform spacer so the line covers the box; otherwise
                // it stops at the duration spacer.
                if (findViewById<LinearLayout>(R.id.platformInfoLinearLayout)?.visibility==View.VISIBLE) {
                    if(findViewById<ProgressBar>(R.id.liveJourneyProgress) != null && findViewById<Space>(R.id.spacePlatform) != null) {
                        set.connect(findViewById<ProgressBar>(R.id.liveJourneyProgress).id, ConstraintSet.BOTTOM, findViewById<Space>(R.id.spacePlatform).id, ConstraintSet.BOTTOM)
                    }
                }
                else {
                    if(findViewById<Space>(R.id.space) != null && findViewById<ProgressBar>(R.id.liveJourneyProgress) != null) {
                        set.connect(findViewById<ProgressBar>(R.id.liveJourneyProgress).id, ConstraintSet.BOTTOM, findViewById<Space>(R.id.space).id, ConstraintSet.BOTTOM)
                    }
                }

            }
            // An intermediate stop chains under the previous row's progress bar (4000 + index -
            // 1), and its own progress bar ends at the bottom of the place name.
            RawType.MIDDLE -> {
                set.connect(findViewById<TextView>(R.id.place).id, ConstraintSet.TOP, findViewById<FrameLayout>(R.id.journeyPointContainer).id, ConstraintSet.TOP)
                set.connect(findViewById<TextView>(R.id.place).id, ConstraintSet.BOTTOM, findViewById<FrameLayout>(R.id.journeyPointContainer).id, ConstraintSet.BOTTOM)

                // Both constraints depend on this row's progress bar existing, including the
                // journey point's top link to the previous row.
                if(findViewById<ProgressBar>(R.id.liveJourneyProgress) != null) {
                    set.connect(findViewById<FrameLayout>(R.id.journeyPointContainer).id, ConstraintSet.TOP,
                        findViewById<ProgressBar>(R.id.liveJourneyProgress).id-1, ConstraintSet.BOTTOM)
                    set.connect(findViewById<ProgressBar>(R.id.liveJourneyProgress).id, ConstraintSet.BOTTOM, findViewById<TextView>(R.id.place).id, ConstraintSet.BOTTOM)
                }
            }
            // The switch progress hangs under the previous row's journey point, and the switch
            // label is centred vertically on that progress.
            RawType.SWITCH -> {
                set.connect(findViewById<ProgressBar>(R.id.liveJourneySwitchProgress).id, ConstraintSet.TOP, findViewById<FrameLayout>(R.id.journeyPointContainer).id-1, ConstraintSet.BOTTOM)
                set.connect(findViewById<TextView>(R.id.place).id, ConstraintSet.TOP, findViewById<FrameLayout>(R.id.journeyPointContainer).id, ConstraintSet.TOP)
                set.connect(findViewById<TextView>(R.id.placeSwitch).id, ConstraintSet.TOP, findViewById<ProgressBar>(R.id.liveJourneySwitchProgress).id, ConstraintSet.TOP)
                set.connect(findViewById<TextView>(R.id.placeSwitch).id, ConstraintSet.BOTTOM, findViewById<ProgressBar>(R.id.liveJourneySwitchProgress).id, ConstraintSet.BOTTOM)
            }
            // The last stop chains under the previous row's progress bar and centres the place
            // name on its dot.
            RawType.LAST -> {
                set.connect(findViewById<TextView>(R.id.place).id, ConstraintSet.TOP, findViewById<FrameLayout>(R.id.journeyPointContainer).id, ConstraintSet.TOP)
                set.connect(findViewById<TextView>(R.id.place).id, ConstraintSet.BOTTOM, findViewById<FrameLayout>(R.id.journeyPointContainer).id, ConstraintSet.BOTTOM)
                if(findViewById<ProgressBar>(R.id.liveJourneyProgress) != null) {
                    set.connect(findViewById<FrameLayout>(R.id.journeyPointContainer).id, ConstraintSet.TOP,
                        findViewById<ProgressBar>(R.id.liveJourneyProgress).id-1, ConstraintSet.BOTTOM)
                }
                // A delayed arrival shows the struck-through time below the live time, overriding
                // the top alignment set earlier.
                if(findViewById<TextView>(R.id.timeCorrection) != null) {
                    set.connect(findViewById<TextView>(R.id.timeCorrection).id, ConstraintSet.TOP,
                        findViewById<TextView>(R.id.time).id, ConstraintSet.BOTTOM)
                }
            }
        }

        // Applied to every row type that has a progress bar; it replaces the same TOP link set in
        // the FIRST branch. In LAST and SWITCH rows the bar is hidden, so it takes no space.
        if(findViewById<ProgressBar>(R.id.liveJourneyProgress) != null) {
            // Set progress bar top to journey point bottom
            set.connect(findViewById<ProgressBar>(R.id.liveJourneyProgress).id, ConstraintSet.TOP, findViewById<FrameLayout>(R.id.journeyPointContainer).id, ConstraintSet.BOTTOM)
        }

        // Apply the changes
        set.applyTo(liveJourneyWrapper)
    }

    /**
     * Adds up measured heights, so it returns 0 until the views have been laid out. FIRST and
     * MIDDLE count dot plus progress bar, LAST only the dot, and SWITCH only the switch progress.
     * It relies on the views still answering to their layout ids.
     */
    fun getRowHeight(rowData: RowData): Int{
        val unitHeight : Int
        when(rowData.rawType) {
            RawType.FIRST -> {
                unitHeight = findViewById<FrameLayout>(R.id.journeyPointContainer).height+findViewById<ProgressBar>(R.id.liveJourneyProgress).height
            }
            RawType.LAST -> {
                unitHeight = findViewById<FrameLayout>(R.id.journeyPointContainer).height
            }
            RawType.MIDDLE -> {
                unitHeight = findViewById<FrameLayout>(R.id.journeyPointContainer).height+findViewById<ProgressBar>(R.id.liveJourneyProgress).height
            }
            RawType.SWITCH -> {
                unitHeight = findViewById<ProgressBar>(R.id.liveJourneySwitchProgress).height
            }
        }
        return unitHeight
    }

    companion object
}
