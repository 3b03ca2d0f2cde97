/*
 * Binds the airport_transfer_preview layout: the inflate overloads create the view tree and hand
 * it to bind, which resolves each named child, wraps the price divider in its own nested binding
 * and stores all of them in final fields through the private constructor. Because the lookups
 * happen once, callers read arrivalTextView, priceTextView and the others directly. The root must
 * be a ConstraintLayout, as bind casts it without checking.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.JourneyLineView;
import com.ellaro.rosie.ui.databinding.DesignComponentDividerBinding;

public final class AirportTransferPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView arrivalTextView;

    @NonNull
    public final ImageView arrowView;

    @NonNull
    public final TextView departureTextView;

    @NonNull
    public final JourneyLineView journeyView;

    @NonNull
    public final LinearLayout passengerSelectionView;

    /**
     * Stores the divider's nested binding rather than its View, so the divider's own children are
     * reached through this object.
     */
    @NonNull
    public final DesignComponentDividerBinding priceDivider;

    @NonNull
    public final TextView priceTextView;

    /**
     * Same object as the root: bind fills it with rootView cast to ConstraintLayout, so no child
     * with a ticketContainer ID is searched for.
     */
    @NonNull
    public final ConstraintLayout ticketContainer;

    private AirportTransferPreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView arrivalTextView, @NonNull ImageView arrowView,
            @NonNull TextView departureTextView, @NonNull JourneyLineView journeyView,
            @NonNull LinearLayout passengerSelectionView,
            @NonNull DesignComponentDividerBinding priceDivider, @NonNull TextView priceTextView,
            @NonNull ConstraintLayout ticketContainer) {
        this.rootView = rootView;
        this.arrivalTextView = arrivalTextView;
        this.arrowView = arrowView;
        this.departureTextView = departureTextView;
        this.journeyView = journeyView;
        this.passengerSelectionView = passengerSelectionView;
        this.priceDivider = priceDivider;
        this.priceTextView = priceTextView;
        this.ticketContainer = ticketContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AirportTransferPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not turned into layout parameters,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AirportTransferPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout parameters; attaching is done
        // by addView below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.airport_transfer_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AirportTransferPreviewBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing ID is reported.
        int id;
        // Each step writes id before its lookup, so a break leaves id holding the child that was
        // not found; with seven lookups in this order, if both arrowView and priceTextView are
        // missing, only arrowView is named.
        missingId: {
            id = R.id.arrivalTextView;
            TextView arrivalTextView = ViewBindings.findChildViewById(rootView, id);
            if (arrivalTextView == null) {
                break missingId;
            }

            id = R.id.arrowView;
            ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
            if (arrowView == null) {
                break missingId;
            }

            id = R.id.departureTextView;
            TextView departureTextView = ViewBindings.findChildViewById(rootView, id);
            if (departureTextView == null) {
                break missingId;
            }

            id = R.id.journeyView;
            JourneyLineView journeyView = ViewBindings.findChildViewById(rootView, id);
            if (journeyView == null) {
                break missingId;
            }

            id = R.id.passengerSelectionView;
            LinearLayout passengerSelectionView = ViewBindings.findChildViewById(rootView, id);
            if (passengerSelectionView == null) {
                break missingId;
            }

            id = R.id.priceDivider;
            // Found as a plain View and only then bound, so the null check covers the included
            // view itself before it is passed to DesignComponentDividerBinding.bind.
            View priceDivider = ViewBindings.findChildViewById(rootView, id);
            if (priceDivider == null) {
                break missingId;
            }
            DesignComponentDividerBinding binding_priceDivider = DesignComponentDividerBinding.bind(priceDivider);

            id = R.id.priceTextView;
            TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceTextView == null) {
                break missingId;
            }

            ConstraintLayout ticketContainer = (ConstraintLayout) rootView;

            return new AirportTransferPreviewBinding((ConstraintLayout) rootView, arrivalTextView,
                arrowView, departureTextView, journeyView, passengerSelectionView,
                binding_priceDivider, priceTextView, ticketContainer);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
