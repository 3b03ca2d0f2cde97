/*
 * Binds the booking_success_model_sheet layout: a ConstraintLayout root with a confirmation image,
 * a drawer image, a city text view and two included containers. bind finds the three plain views,
 * then finds each container and wraps it in its own nested binding for the one-way and two-way
 * content, and hands everything to the private constructor. Callers reach the containers' inner
 * views through oneWayContainer and twoWayContainer instead of searching the tree.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class BookingSuccessModelSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bookingConfirmationImage;

    @NonNull
    public final ImageView drawer;

    @NonNull
    public final TextView goingToCity;

    /**
     * Holds the nested binding for the one-way content, not the container view itself.
     */
    @NonNull
    public final LayoutBookingSuccessDialogContentOneWayABinding oneWayContainer;

    @NonNull
    public final LayoutBookingSuccessDialogContentTwoWayBinding twoWayContainer;

    private BookingSuccessModelSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bookingConfirmationImage, @NonNull ImageView drawer,
            @NonNull TextView goingToCity, @NonNull LayoutBookingSuccessDialogContentOneWayABinding oneWayContainer,
            @NonNull LayoutBookingSuccessDialogContentTwoWayBinding twoWayContainer) {
        this.rootView = rootView;
        this.bookingConfirmationImage = bookingConfirmationImage;
        this.drawer = drawer;
        this.goingToCity = goingToCity;
        this.oneWayContainer = oneWayContainer;
        this.twoWayContainer = twoWayContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookingSuccessModelSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookingSuccessModelSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; the parent only supplies layout parameters, and the addView below
        // attaches the root, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.booking_success_model_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookingSuccessModelSheetBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing ID is reported.
        int id;
        // Five lookups run in order, each assigning id first; when drawer and twoWayContainer are
        // both absent, the break after drawer means only drawer is reported.
        missingId: {
            id = R.id.bookingConfirmationImage;
            ImageView bookingConfirmationImage = ViewBindings.findChildViewById(rootView, id);
            if (bookingConfirmationImage == null) {
                break missingId;
            }

            id = R.id.drawer;
            ImageView drawer = ViewBindings.findChildViewById(rootView, id);
            if (drawer == null) {
                break missingId;
            }

            id = R.id.goingToCity;
            TextView goingToCity = ViewBindings.findChildViewById(rootView, id);
            if (goingToCity == null) {
                break missingId;
            }

            id = R.id.oneWayContainer;
            // Looked up as a plain View so the null check runs before the nested bind call, which
            // receives this found view rather than the root.
            View oneWayContainer = ViewBindings.findChildViewById(rootView, id);
            if (oneWayContainer == null) {
                break missingId;
            }
            // Bound straight away, so this nested bind runs before twoWayContainer is even looked
            // up; anything it throws ends bind before that later lookup.
            LayoutBookingSuccessDialogContentOneWayABinding binding_oneWayContainer = LayoutBookingSuccessDialogContentOneWayABinding.bind(oneWayContainer);

            id = R.id.twoWayContainer;
            View twoWayContainer = ViewBindings.findChildViewById(rootView, id);
            if (twoWayContainer == null) {
                break missingId;
            }
            LayoutBookingSuccessDialogContentTwoWayBinding binding_twoWayContainer = LayoutBookingSuccessDialogContentTwoWayBinding.bind(twoWayContainer);

            // The root is cast to ConstraintLayout only here, after every lookup and both nested
            // binds have succeeded.
            return new BookingSuccessModelSheetBinding((ConstraintLayout) rootView,
                bookingConfirmationImage, drawer, goingToCity, binding_oneWayContainer,
                binding_twoWayContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
