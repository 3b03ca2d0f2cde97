/*
 * Shows a ticket preview inside a ConstraintLayout whose child views come from
 * ViewTicketPreviewBinding. Every constructor ends in the three-argument one. That one inflates
 * the layout and then reads the ticket_mode attribute to decide whether the call-to-action group
 * is shown. bind copies a BookingReservationDto into the views and starts a logo load. The load's
 * callback then switches between the logo image and the carrier name shown as text.
 */
package com.ellaro.rosie.customview.ticket

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ellaro.rosie.customview.extensions.LoadLogoCallback
import com.ellaro.rosie.customview.extensions.applyAndRecycle
import com.ellaro.rosie.customview.extensions.loadLogoByUrl
import com.ellaro.rosie.date.extension.convertToSimpleDateFormat
import com.ellaro.rosie.date.extension.convertToTimeFormat
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.lib.databinding.ViewTicketPreviewBinding
import com.ellaro.rosie.tickets.data.model.BookingReservationDto
import com.ellaro.rosie.ui.extensions.setShown

class TicketPreviewView : ConstraintLayout {

    /**
     * Assigned in init, which the three-argument constructor runs, so it is set before any public
     * method can be called.
     */
    private lateinit var binding: ViewTicketPreviewBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        // Must come before loadAndSetAttributes, because showPreviewMode reads binding.
        binding = ViewTicketPreviewBinding.inflate(inflater, this, true)
        loadAndSetAttributes(context, attrs)
    }

    private fun loadAndSetAttributes(context: Context, attrs: AttributeSet?) {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.TicketPreviewView
        )
        array.applyAndRecycle {
            // A ticket_mode of 0, which is also the value when the attribute is absent, hides the
            // CTA group. Any other value shows it with the ticket_button_title text and no image.
            if (it.getInt(R.styleable.TicketPreviewView_ticket_mode, 0) == 0) {
                showPreviewMode()
            } else {
                showPreviewMode(
                    true,
                    it.getString(R.styleable.TicketPreviewView_ticket_button_title),
                    null
                )
            }
        }
    }

    fun showPreviewMode(
        hasCTA: Boolean = false,
        actionTitle: String? = null,
        imgDrawable: Drawable? = null
    ) {
        if (hasCTA) {
            binding.groupCTA.visibility = View.VISIBLE
            // A null title shows empty text rather than the literal "null".
            binding.txtTicketCTA.text = actionTitle ?: ""
            // A null drawable clears whatever image the CTA had before.
            binding.imgCTA.setImageDrawable(imgDrawable)
        } else {
            binding.groupCTA.visibility = View.GONE
        }
    }

    fun bind(bookingReservationDto: BookingReservationDto) {
        binding.apply {
            txtTicketDate.text = bookingReservationDto.departureDate.convertToSimpleDateFormat()
            departureStationName.text = bookingReservationDto.departureStation
            arrivalStationName.text = bookingReservationDto.arrivalStation
            txtDepartureTime.text =
                bookingReservationDto.departureDate.convertToTimeFormat(context)
            txtArrivalTime.text = bookingReservationDto.arrivalDate.convertToTimeFormat(context)
            totalTime.text = bookingReservationDto.getCompanionDurationFromSeconds(context)
            imgMoonIcon.setShown(bookingReservationDto.hasDaysDiff)
            // loadLogoByUrl makes imgLogo visible before loading. This callback then keeps exactly
            // one of imgLogo and txtLogo visible. On failure, including an empty URL, the carrier
            // name is shown in place of the logo.
            imgLogo.loadLogoByUrl(bookingReservationDto.carrierLogoUrl, object : LoadLogoCallback {
                override fun onSuccess() {
                    binding.txtLogo.text = ""
                    binding.txtLogo.visibility = View.GONE
                    binding.imgLogo.visibility = View.VISIBLE
                }

                override fun onFailed() {
                    binding.txtLogo.text = bookingReservationDto.carrierName
                    binding.txtLogo.visibility = View.VISIBLE
                    binding.imgLogo.visibility = View.GONE
                }
            })
        }
    }
}
