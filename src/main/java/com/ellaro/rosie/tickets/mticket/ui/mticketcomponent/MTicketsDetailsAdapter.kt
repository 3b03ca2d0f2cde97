/*
 * Shows a ticket's details as a scrolling list: position 0 is a watermark header and every later
 * position is one text row built from the ticket's detail fields when the adapter is created.
 * While the ticket is Activated, two 100 ms interval streams cooperate through the shared
 * watermarkColors array: the adapter's stream refreshes the three colours from the view model, and
 * each header holder's stream paints them and writes the current hh:mm:ss time. Both subscriptions
 * live in one CompositeDisposable, which is disposed when the adapter is detached from its
 * RecyclerView.
 */
package com.ellaro.rosie.tickets.mticket.ui.mticketcomponent

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.ellaro.rosie.date.extension.getDiffDays
import com.ellaro.rosie.date.extension.DateUtils
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.shared.applyIoScheduler
import com.ellaro.rosie.tickets.mticket.MTicketsViewModel
import com.ellaro.rosie.tickets.mticket.data.MTicketDto
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Activated
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Downloaded
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Expired
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Released
import com.ellaro.rosie.tickets.mticket.data.ticketstate.Used

import hirondelle.date4j.BetterDateTime

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Rows are appended to mticketDetailsArray, so a list passed in by the caller keeps its existing
 * entries ahead of the generated ones and is shifted down by one position for the header.
 */
class MTicketsDetailsAdapter(
    var mticket: MTicketDto,
    var mTicketsViewModel: MTicketsViewModel,
    private val mticketDetailsArray: ArrayList<String> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Returned by getItemViewType and checked again in onCreateViewHolder to choose the layout and
     * holder class.
     */
    val WatermarkViewType = 1
    val ItemViewType = 2
    /**
     * Holds the adapter's colour-polling subscription and every header holder's repaint
     * subscription. Once disposed, anything added to it later is disposed immediately.
     */
    var watermarkDisposable = CompositeDisposable()
    /**
     * Written by the polling stream and read by the header holder's stream. The entries stay black
     * until a poll succeeds for an Activated ticket.
     */
    var watermarkColors = arrayOf(
        Color.BLACK,
        Color.BLACK,
        Color.BLACK
    )

    init {
        // With no detail DTO no rows are added, so the list shows only the watermark header.
        mticket.mTicketDetailsDto?.let {
            mticketDetailsArray.add(it.fareName)
            mticketDetailsArray.add(it.travellerClass)
            if (it.discountName.isNotBlank()) {
                mticketDetailsArray.add(it.discountName)
            }
            // "↳" marks where the item is split onto a second line
            mticketDetailsArray.add("${it.origin}↳ ${it.destination}")
            mticketDetailsArray.add("${it.routeRestriction}")
            val from = DateUtils.convertToBetterDateTime(it.validFrom)
            val until = DateUtils.convertToBetterDateTime(it.validUntil)
            // A validity span the extension reports as at most one day is shown as one "Travel on"
            // row. Longer spans get separate From and Until rows.
            if (until.getDiffDays(from) <= 1) {
                mticketDetailsArray.add(
                    "Travel on: " + "\n" + from.format(
                        "DD MMM YYYY",
                        MTicketBaseView.UK_locale
                    )
                )
            } else {
                mticketDetailsArray.add(
                    "From: " + from.format(
                        "DD MMM YYYY",
                        MTicketBaseView.UK_locale
                    )
                )
                mticketDetailsArray.add(
                    "Until: " + until.format(
                        "DD MMM YYYY",
                        MTicketBaseView.UK_locale
                    )
                )
            }

            // The reservation row is added only when there is a non-blank value, so row positions
            // after it depend on this field.
            if (!it.mandatoryReservation.isNullOrBlank()) {
                mticketDetailsArray.add("${it.mandatoryReservation}")
            }

            // The price is in minor units: 1250 becomes 12.5 before it is formatted as currency
            // for the UK locale.
            val price = "Price: ${
                NumberFormat.getCurrencyInstance(MTicketBaseView.UK_locale).format((it.price.toDouble() / 100))
            }"
            mticketDetailsArray.add(price)
        }

        // Polls every 100 ms for as long as the disposable is alive. It only fetches colours while
        // the ticket is Activated.
        watermarkDisposable.add(
            Observable.interval(100, TimeUnit.MILLISECONDS)
                .applyIoScheduler()
                .doOnNext {
                    try {
                        if (mticket.state is Activated) {
                            val colors =
                                mTicketsViewModel.getWatermarkColors(mticket.ticketReference)
                            // Integer.toHexString drops leading zeros, so 0xFF112233 gives
                            // "#ff112233", but a small value such as 0x1234 gives "#1234", which
                            // parseColor rejects.
                            watermarkColors[0] = Color.parseColor("#${Integer.toHexString(colors[0])}")
                            watermarkColors[1] = Color.parseColor("#${Integer.toHexString(colors[1])}")
                            watermarkColors[2] = Color.parseColor("#${Integer.toHexString(colors[2])}")
                        }
                    } catch (e: IllegalArgumentException) {
                        // A rejected colour leaves the earlier entries of this poll in place and
                        // logs the error. Only IllegalArgumentException is caught here.
                        Timber.wtf(e)
                    }
                }
                .doOnError { throwable ->
                    Timber.wtf(throwable)
                }
                .subscribe()
        )
    }

    /**
     * The extra item is the watermark header at position 0.
     */
    override fun getItemCount(): Int {
        return mticketDetailsArray.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType giving position 0 the watermark type, so both methods
        // must change together.
        if (position == 0) {
            (holder as MticketItemWaterMarkViewHolder).bind(position)
        } else {
            (holder as MticketItemViewHolder).bind(position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            WatermarkViewType
        } else {
            ItemViewType
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder

        if (viewType == WatermarkViewType) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.ui_component_mticket_details_header,
                parent,
                false
            )
            viewHolder = MticketItemWaterMarkViewHolder(
                view
            )
        } else {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.ui_component_mticket_details_list_item,
                parent,
                false
            )
            viewHolder = MticketItemViewHolder(
                view
            )
        }

        return viewHolder
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // This ends both the polling stream and every header holder's repaint stream, because they
        // share the one CompositeDisposable.
        watermarkDisposable.dispose()
    }

    inner class MticketItemViewHolder(val containerView: View) :
        RecyclerView.ViewHolder(containerView) {

        fun bind(position: Int) {
            val mticketDetailsItemText = containerView.findViewById<TextView>(R.id.mticket_details_text)
            val mticketDetailsSecondLine = containerView.findViewById<TextView>(R.id.mticket_details_second_line)
            val mticketDetailsItem = containerView.findViewById<LinearLayout>(R.id.mticket_details_item)

            // Position 0 is the header, so row text is read at position - 1.
            val txt = mticketDetailsArray[position - 1]

            val index = txt.indexOf("↳")
            // For "Leeds↳ York" the index is 5, so "Leeds" goes on the first line and " York",
            // with its leading space, on the second. A "↳" at index 0, as with an empty origin, is
            // not split.
            if (index > 0) {
                mticketDetailsItemText.text = txt.subSequence(0, index)
                mticketDetailsSecondLine.visibility = View.VISIBLE
                mticketDetailsSecondLine.text = txt.subSequence(index + 1, txt.length)
            } else {
                mticketDetailsItemText.text = txt
                mticketDetailsSecondLine.visibility = View.GONE
            }

            // Rows alternate between two shades. Because the header takes position 0, the first
            // detail row is at odd position 1 and gets the second shade. A yellow pair is used
            // when the ticket is Activated and a grey pair otherwise.
            if (position % 2 == 0) {
                if (mticket.state is Activated) {
                    mticketDetailsItem.setBackgroundColor(Color.parseColor("#fffdd2"))
                } else {
                    mticketDetailsItem.setBackgroundColor(Color.parseColor("#ebebeb"))
                }
            } else {
                if (mticket.state is Activated) {
                    mticketDetailsItem.setBackgroundColor(Color.parseColor("#eeeac7"))
                } else {
                    mticketDetailsItem.setBackgroundColor(Color.parseColor("#dbdbdb"))
                }
            }
        }
    }

    inner class MticketItemWaterMarkViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        private val mticketDetailsWatermark =
            containerView.findViewById<ConstraintLayout>(R.id.mticket_details_watermark)
        private val watermarkBackground = containerView.findViewById<View>(R.id.watermark_background)
        private val watermarkColorGenerator = containerView.findViewById<LinearLayout>(R.id.watermark_color_generator)
        val watermarkColor1: View = containerView.findViewById(R.id.watermark_color_1)
        val watermarkColor2: View = containerView.findViewById(R.id.watermark_color_2)
        val watermarkColor3: View = containerView.findViewById(R.id.watermark_color_3)
        val mticketDetailsWatermarkText: TextView =
            containerView.findViewById(R.id.mticket_details_watermark_text)

        /**
         * Each header holder that is created adds its own 100 ms repaint subscription to the
         * adapter's disposable. It copies the latest polled colours and the clock text only while
         * the ticket is Activated.
         */
        init {
            watermarkDisposable.add(
                Observable.interval(100, TimeUnit.MILLISECONDS)
                    .applyIoScheduler()
                    .doOnNext {
                        if (mticket.state is Activated) {
                            watermarkColor1.setBackgroundColor(watermarkColors[0])
                            watermarkColor2.setBackgroundColor(watermarkColors[1])
                            watermarkColor3.setBackgroundColor(watermarkColors[2])
                            // The clock is formatted in the device's default time zone, as a
                            // 12-hour hh:mm:ss time with no AM/PM marker.
                            mticketDetailsWatermarkText.text = BetterDateTime.now(TimeZone.getDefault())
                                    .format(
                                            "hh:mm:ss",
                                            Locale.UK
                                    )
                        }
                    }
                    .doOnError { throwable ->
                        Timber.wtf(throwable)
                    }
                    .subscribe()
            )
        }

        fun bind(position: Int) {
            val ticketState = mticket.state
            // Each branch sets gravity and text for one ticket state. In the Activated branch the
            // text is left to the repaint stream instead of being set here.
            when (ticketState) {
                is Released,
                is Downloaded -> {
                    mticketDetailsWatermarkText.gravity = Gravity.CENTER
                    mticketDetailsWatermarkText.text = "Activate to use"
                    watermarkBackground.setBackgroundColor(Color.parseColor("#ebebeb"))
                    watermarkColorGenerator.visibility = View.GONE
                }
                is Activated -> {
                    mticketDetailsWatermarkText.gravity = Gravity.START

                    mticketDetailsWatermark.setBackgroundColor(Color.parseColor("#fffdd2"))
                    // The animation comes from the watermark_animation resource and is attached to
                    // the text view and started each time an Activated ticket is bound.
                    val animation = AnimationUtils.loadAnimation(itemView.context, R.anim.watermark_animation)

                    mticketDetailsWatermarkText.animation = animation
                    animation.start()
                }
                is Used -> {
                    mticketDetailsWatermarkText.gravity = Gravity.CENTER
                    mticketDetailsWatermarkText.text = "⚠ Used Ticket"
                    mticketDetailsWatermarkText.setTextColor(Color.BLACK)
                    mticketDetailsWatermarkText.setBackgroundColor(Color.parseColor("#ebebeb"))
                }
                is Expired -> {
                    mticketDetailsWatermarkText.gravity = Gravity.CENTER
                    mticketDetailsWatermarkText.text = "⛔ Expired"
                    mticketDetailsWatermarkText.setTextColor(Color.WHITE);
                }
            }
        }
    }
}
