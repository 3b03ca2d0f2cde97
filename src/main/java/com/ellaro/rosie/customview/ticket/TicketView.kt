package com.ellaro.rosie.customview.ticket

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import com.ellaro.rosie.bookings.domain.model.BookingItemModel
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.lib.databinding.ViewTicketBinding

/**
 * Displays a booking as a white card with rounded corners. Its children come from
 * ViewTicketBinding, and the three-argument constructor inflates them before styling the card.
 * bind copies a BookingItemModel's date, stations and departure time into the text views. It also
 * sets the arrow icon and, when the model has one, the vehicle image.
 */
class TicketView : CardView {
    /**
     * Assigned in init from the three-argument constructor, which every other constructor
     * delegates to, so bind can rely on it.
     */
    private lateinit var binding: ViewTicketBinding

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
        binding = ViewTicketBinding.inflate(inflater, this, true)
        initCardView()
    }

    private fun initCardView(){
        setCardBackgroundColor(Color.WHITE)
        // The corner radius comes from the cell_radius dimension, converted to pixels by
        // getDimension.
        radius = resources.getDimension(R.dimen.cell_radius)
    }

    fun bind(bookingItemModel: BookingItemModel) {
        binding.txtTicketDate.text = bookingItemModel.departureDate
        binding.departureStationName.text = bookingItemModel.departureStation
        binding.arrivalStationName.text = bookingItemModel.arrivalStation
        binding.txtDepartureTime.text = bookingItemModel.departureTime

        binding.arrow.setImageResource(R.drawable.ic_arrowtall)
        // When vehicleImg is null, the vehicle image view keeps whatever it already showed.
        bookingItemModel.vehicleImg?.let {
            binding.imgVehicleType.setImageResource(it)
        }
    }

}
