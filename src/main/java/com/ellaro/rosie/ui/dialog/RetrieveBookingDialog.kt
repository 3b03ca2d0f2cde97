package com.ellaro.rosie.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.ellaro.rosie.lib.R

/**
 * Tells the user that the booking looked up by email and booking reference was added to their
 * bookings; closing it goes on to the bookings.
 */
class RetrieveBookingDialog(activity: Activity) : Dialog(activity) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (24 * context.resources.displayMetrics.density).toInt()
        setContentView(TextView(context).apply {
            gravity = Gravity.CENTER
            setPadding(padding, padding, padding, padding)
            setText(R.string.retrieve_booking_added_message)
        })
        setCanceledOnTouchOutside(true)
    }
}
