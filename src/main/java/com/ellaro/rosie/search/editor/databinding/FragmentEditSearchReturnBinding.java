/*
 * Binds the return-trip search editor layout to typed fields for its ten child views. Either
 * inflate overload loads the layout and passes the root view to bind. bind looks up each child by
 * id in a fixed order and builds the binding only if all ten are found. If one is absent, it
 * throws and names the first id it could not find. The instance holds only references, so callers
 * read the public fields and getRoot after it is built.
 */
package com.ellaro.rosie.search.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.search.editor.R;

public final class FragmentEditSearchReturnBinding implements ViewBinding {
    /**
     * This is the same object that was passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageButton btnClearReturnDate;

    @NonNull
    public final EditText dateInboundText;

    @NonNull
    public final EditText dateOutboundText;

    @NonNull
    public final TextView discountCardsText;

    @NonNull
    public final TextView fromLocationEditText;

    @NonNull
    public final Button searchButton;

    @NonNull
    public final ImageButton swapButton;

    @NonNull
    public final TextView switchRoundTrip;

    @NonNull
    public final TextView textPassengers;

    @NonNull
    public final TextView toLocationEditText;

    /**
     * The constructor is private, so instances come only from bind, which passes views it has
     * already checked for null.
     */
    private FragmentEditSearchReturnBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageButton btnClearReturnDate, @NonNull EditText dateInboundText,
            @NonNull EditText dateOutboundText, @NonNull TextView discountCardsText,
            @NonNull TextView fromLocationEditText, @NonNull Button searchButton,
            @NonNull ImageButton swapButton, @NonNull TextView switchRoundTrip,
            @NonNull TextView textPassengers, @NonNull TextView toLocationEditText) {
        this.rootView = rootView;
        this.btnClearReturnDate = btnClearReturnDate;
        this.dateInboundText = dateInboundText;
        this.dateOutboundText = dateOutboundText;
        this.discountCardsText = discountCardsText;
        this.fromLocationEditText = fromLocationEditText;
        this.searchButton = searchButton;
        this.swapButton = swapButton;
        this.switchRoundTrip = switchRoundTrip;
        this.textPassengers = textPassengers;
        this.toLocationEditText = toLocationEditText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditSearchReturnBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent and is not
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditSearchReturnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent but still return the inflated root. With true it would return the parent, and
        // bind would search the wrong view.
        View root = inflater.inflate(R.layout.fragment_edit_search_return, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditSearchReturnBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id before the search, so a break leaves id holding the view that
        // failed. For example, if dateInboundText is absent, the last eight lookups are skipped
        // and the message names that id.
        missingId: {
            id = R.id.btn_clear_return_date;
            // This returns null when no view with this id exists under rootView.
            AppCompatImageButton btnClearReturnDate = ViewBindings.findChildViewById(rootView, id);
            if (btnClearReturnDate == null) {
                break missingId;
            }

            id = R.id.dateInboundText;
            EditText dateInboundText = ViewBindings.findChildViewById(rootView, id);
            if (dateInboundText == null) {
                break missingId;
            }

            id = R.id.dateOutboundText;
            EditText dateOutboundText = ViewBindings.findChildViewById(rootView, id);
            if (dateOutboundText == null) {
                break missingId;
            }

            id = R.id.discountCardsText;
            TextView discountCardsText = ViewBindings.findChildViewById(rootView, id);
            if (discountCardsText == null) {
                break missingId;
            }

            id = R.id.fromLocationEditText;
            TextView fromLocationEditText = ViewBindings.findChildViewById(rootView, id);
            if (fromLocationEditText == null) {
                break missingId;
            }

            id = R.id.searchButton;
            Button searchButton = ViewBindings.findChildViewById(rootView, id);
            if (searchButton == null) {
                break missingId;
            }

            id = R.id.swapButton;
            ImageButton swapButton = ViewBindings.findChildViewById(rootView, id);
            if (swapButton == null) {
                break missingId;
            }

            id = R.id.switchRoundTrip;
            TextView switchRoundTrip = ViewBindings.findChildViewById(rootView, id);
            if (switchRoundTrip == null) {
                break missingId;
            }

            id = R.id.textPassengers;
            TextView textPassengers = ViewBindings.findChildViewById(rootView, id);
            if (textPassengers == null) {
                break missingId;
            }

            id = R.id.toLocationEditText;
            TextView toLocationEditText = ViewBindings.findChildViewById(rootView, id);
            if (toLocationEditText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, for
            // example when bind is given the root of a different layout.
            return new FragmentEditSearchReturnBinding((ConstraintLayout) rootView, btnClearReturnDate,
                    dateInboundText, dateOutboundText, discountCardsText, fromLocationEditText,
                    searchButton, swapButton, switchRoundTrip, textPassengers, toLocationEditText);
        }
        // Only a break reaches this point. getResourceName turns the numeric id into its
        // package:type/entry name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
