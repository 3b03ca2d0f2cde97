/*
 * Binds the seventeen views of one search-result card: the card container, price, times, cities,
 * icons, provider logo and text, changes, total time and price disclaimers. The constructor pulls
 * each view by id from the item view and assigns it to the holder, so it must run on an inflated
 * item layout that holds every id. Unbind nulls the same seventeen fields and can run only once.
 */
package com.ellaro.rosie.srp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.view.MoneyTextView;

public class SrpCellViewHolder_ViewBinding implements Unbinder {

    private SrpCellViewHolder target;

    public SrpCellViewHolder_ViewBinding(SrpCellViewHolder target, View source) {
        this.target = target;

        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", CardView.class);
        // Price is bound as the app's MoneyTextView. The same R.id.price is bound that way in the
        // custom tab binder, so both layouts must give that id this class.
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", MoneyTextView.class);
        target.recommendations = Utils.findRequiredViewAsType(source, R.id.recommendations, "field 'recommendations'", TextView.class);
        target.fromTime = Utils.findRequiredViewAsType(source, R.id.fromTime, "field 'fromTime'", TextView.class);
        target.toTime = Utils.findRequiredViewAsType(source, R.id.toTime, "field 'toTime'", TextView.class);
        // The overnight icon uses the id overnight_icon and the mobile ticket icon uses
        // mobile_ticket_image_view, which differ from their field names; a rename on either side
        // has to update the id and the field together.
        target.overnightIcon = Utils.findRequiredViewAsType(source, R.id.overnight_icon, "field 'overnightIcon'", ImageView.class);
        target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", ImageView.class);
        target.fromCity = Utils.findRequiredViewAsType(source, R.id.fromCity, "field 'fromCity'", TextView.class);
        target.toCity = Utils.findRequiredViewAsType(source, R.id.toCity, "field 'toCity'", TextView.class);
        target.carPooling = Utils.findRequiredViewAsType(source, R.id.car_pooling, "field 'carPooling'", TextView.class);
        target.mobileTicketIcon = Utils.findRequiredViewAsType(source, R.id.mobile_ticket_image_view, "field 'mobileTicketIcon'", ImageView.class);
        target.providerLogo = Utils.findRequiredViewAsType(source, R.id.providerLogo, "field 'providerLogo'", ImageView.class);
        target.providerLogoText = Utils.findRequiredViewAsType(source, R.id.providerLogoText, "field 'providerLogoText'", TextView.class);
        target.changes = Utils.findRequiredViewAsType(source, R.id.changes, "field 'changes'", TextView.class);
        target.totalTime = Utils.findRequiredViewAsType(source, R.id.totalTime, "field 'totalTime'", TextView.class);
        // Both disclaimer views are required, so even a card that hides them must still contain
        // them in its layout.
        target.priceDisclaimer = Utils.findRequiredViewAsType(source, R.id.priceDisclaimer, "field 'priceDisclaimer'", TextView.class);
        target.priceDisclaimerPassengersCount = Utils.findRequiredViewAsType(source, R.id.priceDisclaimerPassengersCount, "field 'priceDisclaimerPassengersCount'", TextView.class);
    }

    @Override
    public void unbind() {
        SrpCellViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a repeat unbind throws instead of running
        // again, and this binder does not keep the holder alive.
        this.target = null;

        target.cardView = null;
        target.price = null;
        target.recommendations = null;
        target.fromTime = null;
        target.toTime = null;
        target.overnightIcon = null;
        target.discount = null;
        target.fromCity = null;
        target.toCity = null;
        target.carPooling = null;
        target.mobileTicketIcon = null;
        target.providerLogo = null;
        target.providerLogoText = null;
        target.changes = null;
        target.totalTime = null;
        target.priceDisclaimer = null;
        target.priceDisclaimerPassengersCount = null;
    }
}
