/*
 * Binds the booking_success_dialog layout, a ConstraintLayout root with a check image, header and
 * message text views and an OK button. bind casts the root, looks up the four children in order,
 * and gives the private constructor both the root and that same root again as dialog. The inflate
 * overloads just build the tree and call bind.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class BookingSuccessDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, since bind assigns the cast root to it rather than searching for a
     * child.
     */
    @NonNull
    public final ConstraintLayout dialog;

    @NonNull
    public final ImageView imgCheck;

    @NonNull
    public final TextView successDialogHeader;

    @NonNull
    public final TextView successDialogMessage;

    @NonNull
    public final Button successDialogOk;

    private BookingSuccessDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout dialog, @NonNull ImageView imgCheck,
            @NonNull TextView successDialogHeader, @NonNull TextView successDialogMessage,
            @NonNull Button successDialogOk) {
        this.rootView = rootView;
        this.dialog = dialog;
        this.imgCheck = imgCheck;
        this.successDialogHeader = successDialogHeader;
        this.successDialogMessage = successDialogMessage;
        this.successDialogOk = successDialogOk;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BookingSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookingSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; the addView below does the attaching and requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.booking_success_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BookingSuccessDialogBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing ID is reported.
        int id;
        missingId: {
            // Cast before any lookup, so a root of another type fails with ClassCastException
            // before any missing child could be reported; no break comes before the first
            // assignment to id, which keeps id assigned when it is read after the block.
            ConstraintLayout dialog = (ConstraintLayout) rootView;

            // Lookups go imgCheck, header, message, then OK button; if the header and the button
            // are both absent, successDialogHeader is the one named.
            id = R.id.imgCheck;
            ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
            if (imgCheck == null) {
                break missingId;
            }

            id = R.id.successDialogHeader;
            TextView successDialogHeader = ViewBindings.findChildViewById(rootView, id);
            if (successDialogHeader == null) {
                break missingId;
            }

            id = R.id.successDialogMessage;
            TextView successDialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (successDialogMessage == null) {
                break missingId;
            }

            id = R.id.successDialogOk;
            // Assigning to Button casts the found view, so the view under this ID must be a Button
            // or a subclass of it.
            Button successDialogOk = ViewBindings.findChildViewById(rootView, id);
            if (successDialogOk == null) {
                break missingId;
            }

            return new BookingSuccessDialogBinding((ConstraintLayout) rootView, dialog, imgCheck,
                successDialogHeader, successDialogMessage, successDialogOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
