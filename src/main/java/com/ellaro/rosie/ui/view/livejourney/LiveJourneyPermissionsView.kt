/*
 * Container for live journey permissions that inflates its layout and is hidden at runtime but
 * stays visible in the layout editor. Callers show or hide the service section and attach a click
 * listener to the service toggle. The four-argument init stores the events handler, uuid, locale
 * and booking id in protected fields.
 */
package com.ellaro.rosie.ui.view.livejourney

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button

import androidx.constraintlayout.widget.ConstraintLayout

import com.ellaro.rosie.R
import com.ellaro.rosie.service.EventsAware

import java.util.Locale

class LiveJourneyPermissionsView : ConstraintLayout {

    companion object

    protected var mEventsAware: EventsAware? = null
    protected var uuid: String? = null
    protected var locale: Locale? = null
    protected var bookingID: String? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    /**
     * Every constructor calls this. GONE is applied only outside edit mode, so the layout preview
     * still shows the content.
     */
    fun init(context: Context?) {
        LayoutInflater.from(context).inflate(R.layout.view_live_journeys_permissions, this)
        if (!isInEditMode) visibility = View.GONE
    }

    /**
     * Only the service section changes here; the view itself stays GONE from init until a caller
     * changes its visibility.
     */
    fun showService(deviceHasServiceAccessAllowed: Boolean) {
        val serviceView = findViewById<ConstraintLayout>(R.id.ticket_live_service)
        serviceView.visibility = View.VISIBLE

    }

    fun hideService() {
        val serviceView = findViewById<ConstraintLayout>(R.id.ticket_live_service)
        serviceView.visibility = View.GONE

    }

    /**
     * The listener is attached as a click listener on the toggle button.
     */
    fun serviceSetOnCheckedChangeListener(onClickListener: View.OnClickListener) {
        findViewById<Button>(R.id.service_toggle).setOnClickListener(onClickListener)
    }

    /**
     * Unlike the one-argument init, this overload inflates nothing and only stores the values.
     */
    fun init(mEventsAware: EventsAware, uuid: String? , locale: Locale?, bookingID: String? ) {
        this.mEventsAware = mEventsAware
        this.uuid = uuid
        this.locale = locale
        this.bookingID = bookingID
    }

    fun locationSetOnClickListener(onClickListener: View.OnClickListener) {
    }

    fun locationSetVisibility(visibility: Int) {
    }

}
