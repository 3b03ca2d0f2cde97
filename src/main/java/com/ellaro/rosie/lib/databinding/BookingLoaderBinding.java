/*
 * Binds the booking_loader layout, a FrameLayout root holding an icon image and a spinner image.
 * The inflate overloads build the view tree and delegate to bind, which finds both children by ID,
 * fails on the first absent one, and only then builds the instance through the private
 * constructor.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class BookingLoaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView bookingLoaderIcon;

    @NonNull
    public final ImageView bookingLoaderSpinner;

    private BookingLoaderBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView bookingLoaderIcon, @NonNull ImageView bookingLoaderSpinner) {
        this.rootView = rootView;
        this.bookingLoaderIcon = bookingLoaderIcon;
        this.bookingLoaderSpinner = bookingLoaderSpinner;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookingLoaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookingLoaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only provides layout parameters; attaching happens
        // in addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.booking_loader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookingLoaderBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing ID is reported.
        int id;
        // The icon is looked up first, so when both images are absent the message names
        // booking_loader_icon.
        missingId: {
            id = R.id.booking_loader_icon;
            ImageView bookingLoaderIcon = ViewBindings.findChildViewById(rootView, id);
            if (bookingLoaderIcon == null) {
                break missingId;
            }

            id = R.id.booking_loader_spinner;
            ImageView bookingLoaderSpinner = ViewBindings.findChildViewById(rootView, id);
            if (bookingLoaderSpinner == null) {
                break missingId;
            }

            // The root cast is done last, after both lookups; a root that is not a FrameLayout
            // fails here with ClassCastException.
            return new BookingLoaderBinding((FrameLayout) rootView, bookingLoaderIcon, bookingLoaderSpinner);
        }
        // getResourceName gives the package:type/entry form of whichever ID was assigned last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
