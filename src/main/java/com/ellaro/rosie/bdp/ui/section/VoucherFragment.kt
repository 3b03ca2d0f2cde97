/*
 * Displays the first voucher from the journey tab view model: its discount, its code and a live
 * countdown to its expiry. Tapping the info area opens a voucher modal sheet. Each voucher
 * emission resets four text switchers to a placeholder. It then restarts a one-second
 * CountDownTimer whose length is the expiry time minus the current time. When the timer finishes,
 * the voucher container is disabled and dimmed. The timer is kept in a field so that a later
 * emission or the view's teardown can cancel it.
 */
package com.ellaro.rosie.bdp.ui.section

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.ellaro.rosie.base.BaseFragment
import com.ellaro.rosie.bdp.ui.viewmodel.JourneyTabViewModel
import com.ellaro.rosie.date.extension.DateUtils
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.ui.component.voucher.models.VoucherDto
import com.ellaro.rosie.ui.custom.ConstraintLayoutWithDisableSupport
import com.ellaro.rosie.ui.extensions.isUserInteractionEnabled
import com.ellaro.rosie.voucher.ui.VoucherModalSheet
import java.text.DecimalFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

class VoucherFragment : BaseFragment() {

    private val journeyTabViewModel: JourneyTabViewModel by activityViewModels()

    /**
     * Assigned on each vouchers() emission and read by the click listener, which passes it to the
     * modal sheet. Because it is lateinit, it must be assigned before the info area is tapped.
     */
    private lateinit var voucher: VoucherDto

    /**
     * Null until the first emission. On each later emission the previous timer is cancelled and
     * replaced.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cmpn_fragment_voucher_layout, container, false)
    }

    /**
     * The timer is cancelled when the view is destroyed and again in onDestroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun onDestroyView() {
        // Cancelling before the view is torn down stops onTick and onFinish from calling
        // requireView after the view is gone.
        countDownTimer?.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        journeyTabViewModel.vouchers().observe(viewLifecycleOwner) {
            // Only the first voucher in the list is used, and first() requires the list to be
            // non-empty.
            voucher = it.first()

            // Each emission cancels the previous timer and starts a new one.
            startVoucherCountDown(voucher.expiresAt)

            requireView().findViewById<TextView>(R.id.discountAmount).text =
                getString(
                    R.string.bdp_voucher_promotion_title_discount_value,
                    voucher.discountValueCurrencyAndAmount()
                )

            requireView().findViewById<TextView>(R.id.voucherCodeText).text = voucher.voucherCode
        }

        // Registered once per view, outside the observer, so it always reads the voucher assigned
        // most recently.
        requireView().findViewById<ConstraintLayout>(R.id.voucherInfoContainer).setOnClickListener {
            VoucherModalSheet
                .newInstance(voucher, journeyTabViewModel.bookingId)
                .show(childFragmentManager, VoucherModalSheet::class.java.simpleName)
            journeyTabViewModel.sendVoucherInfoClickedEvent()
        }
    }

    private fun startVoucherCountDown(expirationDate: String) {
        // setCurrentText replaces the shown text without switching children. The placeholder
        // therefore appears at once and stays until the first tick.
        requireView().findViewById<View>(R.id.countDownContainer).findViewById<TextSwitcher>(R.id.days)
            .setCurrentText(DEFAULT_TIME_FORMAT)
        requireView().findViewById<View>(R.id.countDownContainer).findViewById<TextSwitcher>(R.id.hours)
            .setCurrentText(DEFAULT_TIME_FORMAT)
        requireView().findViewById<View>(R.id.countDownContainer).findViewById<TextSwitcher>(R.id.minutes)
            .setCurrentText(DEFAULT_TIME_FORMAT)
        requireView().findViewById<View>(R.id.countDownContainer).findViewById<TextSwitcher>(R.id.seconds)
            .setCurrentText(DEFAULT_TIME_FORMAT)

        // The number of milliseconds left until expiry. An expiry that has already passed gives
        // zero or a negative value, and for that value CountDownTimer calls onFinish as soon as it
        // starts.
        val totalTime =
            DateUtils.convertToBetterDateTime(expirationDate).timeInMilliSeconds - Calendar.getInstance().timeInMillis

        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(totalTime, 1000) {
            override fun onFinish() {
                // Marks the voucher as expired: the container is disabled and user interaction is
                // turned off at alpha 0.7.
                requireView().findViewById<ConstraintLayoutWithDisableSupport>(R.id.voucher_container).apply {
                    setDisabled(true)
                    isUserInteractionEnabled(false, DISABLED_ALPHA)
                }
            }

            // Splits the remaining time into days, hours, minutes and seconds and
            // updates each switcher only when its value changed.
            override fun onTick(changeDate: Long) {
                var diff = changeDate

                // Example: with 90,061,000 ms left, this gives 1 day and leaves 3,661,000. That
                // gives 1 hour and leaves 61,000, which gives 1 minute and leaves 1,000, which
                // gives 1 second. All four switchers then read 01.
                val days = TimeUnit.MILLISECONDS.toDays(changeDate)
                diff -= TimeUnit.DAYS.toMillis(days)
                // The pattern 00 pads to at least two digits, so 5 becomes 05, while 123 days
                // stays 123.
                var formattedTime = DecimalFormat("00").format(days)
                // setText moves the switcher to its other child. Calling it only when the value
                // changes keeps unchanged fields from flipping on every tick.
                if ((requireView().findViewById<View>(R.id.countDownContainer).findViewById<TextSwitcher>(R.id.days)
                        .currentView as TextView).text.toString() != formattedTime.toString()
                ) {
                    requireView().findViewById<View>(R.id.countDownContainer).findViewById<TextSwitcher>(R.id.days)
                        .setText(formattedTime)
                }

                val hours = TimeUnit.MILLISECONDS.toHours(diff)
                diff -= TimeUnit.HOURS.toMillis(hours)
                formattedTime = DecimalFormat("00").format(hours)

                if ((requireView().findViewById<View>(R.id.countDownContainer).findViewById<TextSwitcher>(R.id.hours)
                        .currentView as TextView).text.toString() != formattedTime.toString()
                ) {
                    requireView().findViewById<View>(R.id.countDownContainer).findViewById<TextSwitcher>(R.id.hours)
                        .setText(formattedTime)
                }

                val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
                diff -= TimeUnit.MINUTES.toMillis(minutes)
                formattedTime = DecimalFormat("00").format(minutes)

                if ((requireView().findViewById<View>(R.id.countDownContainer).findViewById<TextSwitcher>(R.id.minutes)
                        .currentView as TextView).text.toString() != formattedTime.toString()
                ) {
                    requireView().findViewById<View>(R.id.countDownContainer).findViewById<TextSwitcher>(R.id.minutes)
                        .setText(formattedTime)
                }
                // Leftover milliseconds under one second are dropped, so 1,999 ms shows as 01.
                val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
                formattedTime = DecimalFormat("00").format(seconds)
                if ((requireView().findViewById<View>(R.id.countDownContainer).findViewById<TextSwitcher>(R.id.seconds)
                        .currentView as TextView).text.toString() != formattedTime.toString()
                ) {
                    requireView().findViewById<View>(R.id.countDownContainer).findViewById<TextSwitcher>(R.id.seconds)
                        .setText(formattedTime)
                }
            }
        }

        countDownTimer?.start()
    }

    companion object {
        private const val DISABLED_ALPHA = 0.7f
        /**
         * The placeholder each switcher shows before the first tick.
         */
        private const val DEFAULT_TIME_FORMAT = "--"
    }
}
