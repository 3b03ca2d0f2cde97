/*
 * Shows a voucher's discount and code and counts down to its expiry, updating days, hours, minutes
 * and seconds once a second. setupVoucherBanner fills in the texts, then starts a CountDownTimer
 * that runs from now until the parsed expiresAt and stores it in countDownTimer.
 * onDetachedFromWindow cancels that timer so ticks stop once the view leaves the window. When the
 * timer finishes, the voucher container is disabled and dimmed, and every unit reads 00.
 */
package com.ellaro.rosie.ui.component.voucher

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ellaro.rosie.date.extension.DateUtils
import com.ellaro.rosie.ui.R
import com.ellaro.rosie.ui.component.voucher.models.VoucherDto
import com.ellaro.rosie.ui.databinding.LayoutVoucherBannerBinding
import com.ellaro.rosie.ui.extensions.isUserInteractionEnabled
import java.text.DecimalFormat
import java.util.Calendar
import java.util.concurrent.TimeUnit

class VoucherBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Kept so onDetachedFromWindow can cancel the running countdown.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Inflated attached to this layout, so the banner's views exist as soon as the constructor
     * finishes.
     */
    internal val binding = LayoutVoucherBannerBinding.inflate(LayoutInflater.from(context), this, true)

    fun setupVoucherBanner(
        voucher: VoucherDto,
        voucherInfoClicked: () -> Unit
    ) {
        with(binding) {
            discountAmount.text = context.getString(
                R.string.bdp_voucher_promotion_title_discount_value,
                voucher.discountValueCurrencyAndAmount()
            )
            voucherCodeText.text = voucher.voucherCode

            // Dashes show until the first onTick replaces them.
            countDownContainer.days.setCurrentText("--")
            countDownContainer.hours.setCurrentText("--")
            countDownContainer.minutes.setCurrentText("--")
            countDownContainer.seconds.setCurrentText("--")

            // This is the remaining time in milliseconds from now to the parsed expiry; an expiry
            // that has already passed gives zero or less, and CountDownTimer then goes straight to
            // onFinish.
            val millisInFuture =
                DateUtils.convertToBetterDateTime(voucher.expiresAt).timeInMilliSeconds - Calendar.getInstance().timeInMillis
            // Ticks every 1000 ms, and each tick splits the remaining time into whole units.
            countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Each unit subtracts the larger ones first: 90,061,000 ms gives 1 day, the
                    // 3,661,000 ms left gives 1 hour, and the 61,000 ms after that gives 1 minute
                    // and 1 second.
                    val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                    val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished - TimeUnit.DAYS.toMillis(days))
                    val minutes =
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(
                            hours
                        ))
                    val seconds =
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(
                            hours
                        ) - TimeUnit.MINUTES.toMillis(minutes))
                    // The 00 pattern pads to two digits, so 1 becomes 01, while a day count above
                    // 99 prints all its digits.
                    val formattedDays = DecimalFormat("00").format(days)
                    val formattedHours = DecimalFormat("00").format(hours)
                    val formattedMinutes = DecimalFormat("00").format(minutes)
                    val formattedSeconds = DecimalFormat("00").format(seconds)
                    // Only a unit whose shown text differs gets setText, so an unchanged unit is
                    // not rewritten on every tick.
                    if ((countDownContainer.days.currentView as TextView).text.toString() != formattedDays.toString())
                        countDownContainer.days.setText(formattedDays)
                    if ((countDownContainer.hours.currentView as TextView).text.toString() != formattedHours.toString())
                        countDownContainer.hours.setText(formattedHours)
                    if ((countDownContainer.minutes.currentView as TextView).text.toString() != formattedMinutes.toString())
                        countDownContainer.minutes.setText(formattedMinutes)
                    if ((countDownContainer.seconds.currentView as TextView).text.toString() != formattedSeconds.toString())
                        countDownContainer.seconds.setText(formattedSeconds)
                }

                override fun onFinish() {
                    with(binding.voucherContainer) {
                        setDisabled(true)
                        // Called with interaction turned off and alpha 0.7 for the expired
                        // voucher.
                        isUserInteractionEnabled(this, enable = false, alpha = 0.7f)
                        countDownContainer.days.setCurrentText("00")
                        countDownContainer.hours.setCurrentText("00")
                        countDownContainer.minutes.setCurrentText("00")
                        countDownContainer.seconds.setCurrentText("00")
                    }
                }
            }.also(CountDownTimer::start)

            voucherInfoContainer.setOnClickListener {
                voucherInfoClicked.invoke()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Cancelling here stops ticks from writing to a detached view.
        countDownTimer?.cancel()
    }
}
