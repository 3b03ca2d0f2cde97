/*
 * Abstract base for ticket views whose subclasses inflate a layout containing the mticket_header
 * TextView and the mticket_footer FrameLayout. updateHeaderState picks the header background and
 * text from the ticket's state, and updateFooterState picks the footer background. All dates are
 * formatted with Locale.UK in the device's default time zone. Subclasses implement
 * setTicketWithState to bind a ticket, and the views must be inflated before either update method
 * is called.
 */
package com.ellaro.rosie.tickets.mticket.ui.mticketcomponent

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ellaro.rosie.date.extension.DateUtils
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.tickets.mticket.MTicketsViewModel
import com.ellaro.rosie.tickets.mticket.data.MTicketDetails
import com.ellaro.rosie.tickets.mticket.data.MTicketDto
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Activated
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Downloaded
import java.util.Locale
import java.util.TimeZone

abstract class MTicketBaseView: ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * These lookups run on first use, after any subclass initializer such as an
     * inflated binding has added children.
     */
    private val mticketHeader by lazy { findViewById<TextView>(R.id.mticket_header) }
    private val mticketFooter by lazy { findViewById<FrameLayout>(R.id.mticket_footer) }
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mticket: MTicketDto

    @SuppressLint("StringFormatMatches")
    fun updateHeaderState(mticket: MTicketDto) {
        // Each branch works from the mticket parameter, not from the stored property.
        when(mticket.state) {
            is Downloaded -> {
                // A Downloaded ticket shows when it becomes valid, with the date and the time
                // filling two separate arguments of the string.
                val mTicketDetailsDto: MTicketDetails? = mticket.mTicketDetailsDto
                // If the details are null, the header keeps its previous text and background.
                mTicketDetailsDto?.let {
                    val validFromDateTime = DateUtils.convertToBetterDateTime(it.validFrom)
                    mticketHeader.text = resources.getString(
                        R.string.mTicket_header_activation_date,
                        validFromDateTime.format(dateFormat, Locale.UK, TimeZone.getDefault()),
                        validFromDateTime.format(timeFormat, Locale.UK, TimeZone.getDefault())
                    )
                }
            }
            is Activated -> {
                // An Activated ticket gets the active top background and its activation timestamp.
                mticketHeader.setBackgroundResource(R.drawable.mticket_top_bg_active)
                val activationDateTime = DateUtils.convertToBetterDateTime(mticket.activationDate)
                mticketHeader.text = resources.getString(R.string.mTicket_view_activated_timestamp,
                    activationDateTime
                        .format(dateTimeFormat, Locale.UK, TimeZone.getDefault()))
            }
            else -> {
                // Any other state gets the inactive background, but it still shows the activation
                // time when one exists.
                mticketHeader.setBackgroundResource(R.drawable.mticket_top_bg_inactive)
                // A null or blank activationDate clears the text instead of being parsed.
                if(mticket.activationDate.isNullOrBlank()) {
                    mticketHeader.text = ""
                } else {
                    val activationDateTime = DateUtils.convertToBetterDateTime(mticket.activationDate)
                    mticketHeader.text = resources.getString(R.string.mTicket_view_activated_timestamp,
                        activationDateTime
                            .format(dateTimeFormat, Locale.UK, TimeZone.getDefault()))
                }
            }
        }
    }

    fun updateFooterState(mticket: MTicketDto) {
        // Only Activated gets the active bottom background. Downloaded and every other state fall
        // through to inactive.
        when(mticket.state) {
            is Activated -> {
                mticketFooter.setBackgroundResource(R.drawable.mticket_bottom_bg_active)
            }
            else -> {
                mticketFooter.setBackgroundResource(R.drawable.mticket_bottom_bg_inactive)
            }
        }
    }

    /**
     * Implementations bind the ticket and may pass the view model on to child components.
     */
    abstract fun setTicketWithState(mticket: MTicketDto, mTicketsViewModel: MTicketsViewModel)

    companion object {
        val UK_locale: Locale = Locale.UK
        // These patterns are passed to format on the value returned by
        // DateUtils.convertToBetterDateTime.
        const val dateFormat = "WWW D MMM"
        const val timeFormat = "h12:mma"
        const val dateTimeFormat = "DD MMM YYYY hh:mm"
        const val watercolorFormat = "hh:mm:ss"
        const val validityDateFormat = "DD MMM YYYY"
    }
}
