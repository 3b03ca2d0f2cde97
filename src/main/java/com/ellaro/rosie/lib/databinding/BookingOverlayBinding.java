/*
 * Binds the booking_overlay layout, a FrameLayout holding confirming, loading and success panels
 * plus a loader, a check image, a sign-in button and three text views. bind resolves all nine
 * children by ID in a fixed order, stopping at the first one absent, and passes them to the
 * private constructor; the inflate overloads only build the tree and call bind. Callers then reach
 * every named view through final fields instead of searching the tree again.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.view.BookingLoader;
import com.ellaro.rosie.ui.view.SigninGenericButton;

public final class BookingOverlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout bookingOverlayConfirming;

    /**
     * Typed as the project's BookingLoader view, so the layout must declare that class under this
     * ID or the assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final BookingLoader bookingOverlayConfirmingLoader;

    @NonNull
    public final LinearLayout bookingOverlayLoading;

    @NonNull
    public final LinearLayout bookingOverlaySuccess;

    @NonNull
    public final ImageView imgCheck;

    @NonNull
    public final SigninGenericButton signinButton;

    @NonNull
    public final TextView txtHeader;

    @NonNull
    public final TextView txtLoadingMessage;

    @NonNull
    public final TextView txtMessage;

    /**
     * Private: instances exist only after bind has found every child, so each field holds a view
     * that bind located.
     */
    private BookingOverlayBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout bookingOverlayConfirming,
            @NonNull BookingLoader bookingOverlayConfirmingLoader,
            @NonNull LinearLayout bookingOverlayLoading, @NonNull LinearLayout bookingOverlaySuccess,
            @NonNull ImageView imgCheck, @NonNull SigninGenericButton signinButton,
            @NonNull TextView txtHeader, @NonNull TextView txtLoadingMessage,
            @NonNull TextView txtMessage) {
        this.rootView = rootView;
        this.bookingOverlayConfirming = bookingOverlayConfirming;
        this.bookingOverlayConfirmingLoader = bookingOverlayConfirmingLoader;
        this.bookingOverlayLoading = bookingOverlayLoading;
        this.bookingOverlaySuccess = bookingOverlaySuccess;
        this.imgCheck = imgCheck;
        this.signinButton = signinButton;
        this.txtHeader = txtHeader;
        this.txtLoadingMessage = txtLoadingMessage;
        this.txtMessage = txtMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes produce no layout parameters and
        // nothing gets attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookingOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here; the attach is done by addView below, which dereferences
        // parent and so requires it to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.booking_overlay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookingOverlayBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing ID is reported.
        int id;
        // Nine lookups run in declaration order and each sets id first; for instance, if txtHeader
        // and txtMessage are both missing, the break after txtHeader leaves id pointing at it, so
        // only txtHeader is reported.
        missingId: {
            id = R.id.booking_overlay_confirming;
            LinearLayout bookingOverlayConfirming = ViewBindings.findChildViewById(rootView, id);
            if (bookingOverlayConfirming == null) {
                break missingId;
            }

            id = R.id.booking_overlay_confirming_loader;
            // The generic lookup casts to BookingLoader on assignment, so a view of another class
            // under this ID throws ClassCastException rather than taking the missing-ID path.
            BookingLoader bookingOverlayConfirmingLoader = ViewBindings.findChildViewById(rootView, id);
            if (bookingOverlayConfirmingLoader == null) {
                break missingId;
            }

            id = R.id.booking_overlay_loading;
            LinearLayout bookingOverlayLoading = ViewBindings.findChildViewById(rootView, id);
            if (bookingOverlayLoading == null) {
                break missingId;
            }

            id = R.id.booking_overlay_success;
            LinearLayout bookingOverlaySuccess = ViewBindings.findChildViewById(rootView, id);
            if (bookingOverlaySuccess == null) {
                break missingId;
            }

            id = R.id.imgCheck;
            ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
            if (imgCheck == null) {
                break missingId;
            }

            id = R.id.signin_button;
            SigninGenericButton signinButton = ViewBindings.findChildViewById(rootView, id);
            if (signinButton == null) {
                break missingId;
            }

            id = R.id.txtHeader;
            TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
            if (txtHeader == null) {
                break missingId;
            }

            id = R.id.txtLoadingMessage;
            TextView txtLoadingMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtLoadingMessage == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only here, after all nine lookups have succeeded.
            return new BookingOverlayBinding((FrameLayout) rootView, bookingOverlayConfirming,
                bookingOverlayConfirmingLoader, bookingOverlayLoading, bookingOverlaySuccess,
                imgCheck, signinButton, txtHeader, txtLoadingMessage, txtMessage);
        }
        // getResourceName gives the package:type/entry name of the missing ID for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
