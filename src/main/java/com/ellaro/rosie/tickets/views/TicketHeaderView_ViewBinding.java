/*
 * Wires each annotated field of a TicketHeaderView to the child view with the matching id in
 * source, and unbind() clears them again. Required lookups fail if the id is missing or the view
 * has the wrong type. vehicleType is the only optional lookup, so it can stay null, which matches
 * its @Nullable field. unbind() may run once per binding: it nulls target, so a second call
 * throws.
 */
package com.ellaro.rosie.tickets.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class TicketHeaderView_ViewBinding implements Unbinder {
    private TicketHeaderView target;

    @UiThread
    public TicketHeaderView_ViewBinding(TicketHeaderView target, View source) {
        this.target = target;

        // The quoted field name is used in the failure message when the id is absent from source.
        target.background = Utils.findRequiredView(source, R.id.background, "field 'background'");
        target.departureTimeView = Utils.findRequiredViewAsType(source, R.id.departure_time,
                "field 'departureTimeView'", TextView.class);
        target.arrivalTimeView = Utils.findRequiredViewAsType(source, R.id.arrival_time, "field 'arrivalTimeView'",
                TextView.class);
        target.ticketSwitchCount = Utils.findRequiredViewAsType(source, R.id.ticket_switch_count,
                "field 'ticketSwitchCount'", TextView.class);
        target.txtPassengerNumber = Utils.findRequiredViewAsType(source, R.id.txtPassengerNumber,
                "field 'txtPassengerNumber'", TextView.class);
        // An optional lookup returns null rather than failing, so layouts without a vehicle icon
        // still bind.
        target.vehicleType = Utils.findOptionalViewAsType(source, R.id.vehicle_type, "field 'vehicleType'",
                ImageView.class);
        target.overNightIndicator = Utils.findRequiredView(source, R.id.moon_icon, "field 'overNightIndicator'");
        target.arrivalStationName = Utils.findRequiredViewAsType(source, R.id.arrivalStationName,
                "field 'arrivalStationName'", TextView.class);
        target.departureStationName = Utils.findRequiredViewAsType(source, R.id.departureStationName,
                "field 'departureStationName'", TextView.class);
        target.ticketDateText = Utils.findRequiredViewAsType(source, R.id.ticket_date, "field 'ticketDateText'",
                TextView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        target.txtLogo = Utils.findRequiredViewAsType(source, R.id.txtLogo, "field 'txtLogo'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // target is copied to a local and cleared before the fields are nulled, so a repeated
        // unbind is detected by the null check.
        TicketHeaderView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.background = null;
        target.departureTimeView = null;
        target.arrivalTimeView = null;
        target.ticketSwitchCount = null;
        target.txtPassengerNumber = null;
        target.vehicleType = null;
        target.overNightIndicator = null;
        target.arrivalStationName = null;
        target.departureStationName = null;
        target.ticketDateText = null;
        target.imgLogo = null;
        target.txtLogo = null;
    }
}
