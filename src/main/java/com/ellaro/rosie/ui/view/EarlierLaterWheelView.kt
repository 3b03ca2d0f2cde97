/*
 * Shows a wheel of today's hours and reports picks to a WheeViewListener. showEarlierLaterWheel
 * toggles the container and fills the wheel on its first allowed show only, so later offsets are
 * ignored. A settled selection is forwarded after 350 ms. A tap is forwarded only when the
 * listener reports nothing loading and gives a range that lacks that hour; otherwise the wheel's
 * running animations are cancelled.
 */
package com.ellaro.rosie.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.ellaro.rosie.HasDeprecatedInjector
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.date.extension.shouldShow24hFormat
import com.ellaro.rosie.lib.R
import hirondelle.date4j.BetterDateTime
import java.util.Locale
import timber.log.Timber

class EarlierLaterWheelView : FrameLayout, GoWheelView.OnWheelItemSelectedListener {

    internal var wheeViewListener: WheeViewListener? = null
    internal var times = arrayListOf<BetterDateTime>()
    internal var initialized = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    /**
     * Assigned by the application graph inside init; in edit mode it is never set.
     */
    lateinit var mConfigService: ConfigService

    fun init(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.earlier_v2_wheel, this)
        if (!isInEditMode) {
            val injector = context.applicationContext as HasDeprecatedInjector
            injector.applicationGraph.inject(this)
        }
    }


    /**
     * Reports only the inner container's visibility, not this view's own or its ancestors'
     * visibility.
     */
    override fun isShown(): Boolean {
        findViewById<RelativeLayout>(R.id.earlierV2Container).let { return it.visibility == View.VISIBLE }
    }


    fun showEarlierLaterWheel(show: Boolean, first: BetterDateTime?, todayOffset: Int) {
        if (show) {
            if (mConfigService.isEalierLaterV2Enabled) {
                // Because of this guard, the first firstTime and offset passed win; later calls
                // only toggle visibility.
                if (!initialized)
                    initWheelView(first,todayOffset)
                findViewById<RelativeLayout>(R.id.earlierV2Container).visibility = View.VISIBLE
            } else {
                findViewById<RelativeLayout>(R.id.earlierV2Container).visibility = View.GONE
            }
        } else {
            findViewById<RelativeLayout>(R.id.earlierV2Container).visibility = View.GONE
        }

        invalidate()
    }

    /**
     * Starts Wheel View By Adding all the elements and showing time inside it
     */
    fun initWheelView(firstTime: BetterDateTime?, todayOffsetTime: Int) {
        times.clear()
        val selectedTime = todayOffsetTime

        // Clamps the first hour: 22 gives 21, so times are 21:00 to 23:00 (three entries); 3 gives
        // 5 (nineteen entries); 12 stays 12.
        val startAt = when {
            selectedTime > 20 -> 21
            selectedTime < 6 -> 5
            else -> selectedTime
        }


        val today = BetterDateTime.today()
        var firstTimeIndex = 0
        for (step in startAt..23) {
            times.add(today.plusHours(step))
            // firstTimeIndex is the index in times, not the hour; with start 8 and a first time of
            // 10:00, it becomes 2. If nothing matches, index 0 is selected.
            if (firstTime != null && times[step - startAt] == firstTime) firstTimeIndex = step - startAt
        }

        val is24h = shouldShow24hFormat(context)

        // The labels follow the device's 24-hour setting, using "hh:mm" when true and "h12a" in
        // the default locale otherwise; they are index-aligned with times.
        findViewById<GoWheelView>(R.id.wheelView).items = times.map { if (is24h) it.format("hh:mm") else it.format("h12a", Locale.getDefault())}

        // start on the given first time
        findViewById<GoWheelView>(R.id.wheelView).selectIndex(firstTimeIndex)

        // The label text is the third entry of pref_searchFilter_entries.
        findViewById<TextView>(R.id.departureTimeEarlierFilter).text = resources.getStringArray(R.array.pref_searchFilter_entries)[2]

        findViewById<GoWheelView>(R.id.wheelView).onWheelItemSelectedListener = this

        initialized = true
    }

    /**
     * Redraws the wheel after the listener's loaded range changed (older results lists call it
     * once a loading ends); the range itself is read from the listener on each tap.
     */
    fun refreshCrossedOutRange() {
        clearAnimations()
    }

    fun selectIndex(index: Int) {
        findViewById<GoWheelView>(R.id.wheelView)?.smoothSelectIndex(index)
    }

    override fun onWheelItemChanged(wheelView: GoWheelView, position: Int) {
        clearAnimations()
    }

    override fun onWheelItemSelected(wheelView: GoWheelView, position: Int) {
        clearAnimations()
        // times[position] is read when the delayed block runs, 350 ms after the wheel settles, and
        // only if a listener is set then.
        wheelView.postDelayed({
            wheeViewListener?.apply {
                onWheelItemClicked(times[position])
            }
        }, 350)
    }

    fun clearAnimations() {
        findViewById<GoWheelView>(R.id.wheelView).invalidate()
    }


    fun setWheeViewListener(wheeViewListener: WheeViewListener) {
        this.wheeViewListener = wheeViewListener
    }

    override fun onWheelItemClicked(wheelView: GoWheelView, position: Int) {
        // A null listener makes the comparison true, so taps are dropped until a listener exists
        // and reports false.
        if(wheeViewListener?.areOtherViewsLoading()!=false){
            return
        }
        Timber.d("WheeViewListener clicked %s", times[position].format("hh"))
        // The tap is forwarded only when the range is non-null and lacks this hour; a null range
        // falls through to cancelling animations.
        if (wheeViewListener?.getCurrentEarlierLaterRange()?.contains(times[position]) == false) {
            wheeViewListener?.onWheelItemClicked(times[position])
            clearAnimations()
            return
        }
        clearAnimations()
        cancelCurrentAnimations(wheelView)
    }

    fun cancelCurrentAnimations(wheelView: GoWheelView) {
        // Listeners are removed before cancel so that cancel and end callbacks from the set and
        // each child animator never run.
        wheelView.animatorSet?.let {
            with(it) {
                removeAllListeners()
                cancel()
                childAnimations.forEach { animator ->
                    with(animator) {
                        removeAllListeners()
                        cancel()
                    }
                }
            }
        }
    }

    /**
     * Matches on hourOfDay only and selects the first hit; a null time or an hour outside times
     * leaves the selection unchanged.
     */
    fun selectIndexByTime(selectedTime: BetterDateTime?) {
        selectedTime?.apply {
            times.forEachIndexed { index, betterDateTime ->
                val selectedHour = selectedTime.hourOfDay
                val currentHour = betterDateTime.hourOfDay
                if (currentHour == selectedHour) {
                    selectIndex(index)
                    return
                }
            }
        }

    }

    /**
     * Implemented by the host to receive picked hours and to gate taps through its loading state
     * and current range.
     */
    interface WheeViewListener {
        fun onWheelItemClicked(time: BetterDateTime)
        fun areOtherViewsLoading() : Boolean
        fun getCurrentEarlierLaterRange() : ArrayList<BetterDateTime>?
    }


}
