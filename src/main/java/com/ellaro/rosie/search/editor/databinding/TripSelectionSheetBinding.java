/*
 * Binds a trip-type sheet layout with a LinearLayout root to a radio group and two radio buttons.
 * inflate loads the layout and passes the root to bind. bind looks up the two buttons, then the
 * group, all by id under the root, and throws naming the first absent one.
 */
package com.ellaro.rosie.search.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.search.editor.R;

public final class TripSelectionSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioButton oneWayText;

    @NonNull
    public final RadioButton roundTripText;

    @NonNull
    public final RadioGroup tripSelection;

    /**
     * The constructor is private, so instances come only from bind after every lookup has
     * succeeded.
     */
    private TripSelectionSheetBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton oneWayText, @NonNull RadioButton roundTripText,
            @NonNull RadioGroup tripSelection) {
        this.rootView = rootView;
        this.oneWayText = oneWayText;
        this.roundTripText = roundTripText;
        this.tripSelection = tripSelection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TripSelectionSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the sheet root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TripSelectionSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so root is the LinearLayout itself, not the parent.
        View root = inflater.inflate(R.layout.trip_selection_sheet, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TripSelectionSheetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so a break leaves id naming the failed view. For example,
        // if roundTrip_text is absent, trip_selection is never looked up and the message names
        // roundTrip_text.
        missingId: {
            id = R.id.oneWay_text;
            RadioButton oneWayText = ViewBindings.findChildViewById(rootView, id);
            if (oneWayText == null) {
                break missingId;
            }

            id = R.id.roundTrip_text;
            RadioButton roundTripText = ViewBindings.findChildViewById(rootView, id);
            if (roundTripText == null) {
                break missingId;
            }

            id = R.id.trip_selection;
            // Both buttons are found from rootView, not from the group, so the lookups do not
            // depend on where the buttons sit under the root.
            RadioGroup tripSelection = ViewBindings.findChildViewById(rootView, id);
            if (tripSelection == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new TripSelectionSheetBinding((LinearLayout) rootView, oneWayText, roundTripText,
                    tripSelection);
        }
        // Only a break reaches this point. getResourceName gives the readable name of the id that
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
