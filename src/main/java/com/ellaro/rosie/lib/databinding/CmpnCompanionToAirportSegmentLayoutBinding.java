/*
 * Binds the to-airport segment layout under a ConstraintLayout root. It exposes two action views,
 * two station-name texts, three guidelines, and the root again as warningLayout. inflate loads the
 * layout resource, optionally attaches it to a parent, and calls bind. bind finds the seven
 * children in a fixed order and then calls the private constructor. The first id not found stops
 * binding, and a NullPointerException naming it is thrown.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

/**
 * Instances exist only through bind, so every field is non-null once a binding is returned.
 */
public final class CmpnCompanionToAirportSegmentLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The no action is a FrameLayout container, while the yes action is a TextView. Click handling
     * or text changes must therefore target the matching type.
     */
    @NonNull
    public final FrameLayout actionNo;

    @NonNull
    public final TextView actionYes;

    @NonNull
    public final TextView arrivalStationName;

    @NonNull
    public final TextView departureStationName;

    /**
     * The three guidelines are found by id like the other children; any one of them missing makes
     * bind fail as well.
     */
    @NonNull
    public final Guideline guidelineLeft;

    @NonNull
    public final Guideline guidelineLeftBoundry;

    @NonNull
    public final Guideline guidelineRight;

    /**
     * Assigned the root view itself, so it is identical to what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout warningLayout;

    /**
     * Positional parameters must follow the order bind uses. Swapping the two station-name
     * TextViews would still compile but would show each name in the other's place.
     */
    private CmpnCompanionToAirportSegmentLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout actionNo, @NonNull TextView actionYes,
            @NonNull TextView arrivalStationName, @NonNull TextView departureStationName,
            @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineLeftBoundry,
            @NonNull Guideline guidelineRight, @NonNull ConstraintLayout warningLayout) {
        this.rootView = rootView;
        this.actionNo = actionNo;
        this.actionYes = actionYes;
        this.arrivalStationName = arrivalStationName;
        this.departureStationName = departureStationName;
        this.guidelineLeft = guidelineLeft;
        this.guidelineLeftBoundry = guidelineLeftBoundry;
        this.guidelineRight = guidelineRight;
        this.warningLayout = warningLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmpnCompanionToAirportSegmentLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmpnCompanionToAirportSegmentLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent for layout parameters only; attaching is done separately
        // below, and needs a non-null parent.
        View root = inflater.inflate(R.layout.cmpn_companion_to_airport_segment_layout, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmpnCompanionToAirportSegmentLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out with its id.
        int id;
        // Exiting through break leaves id set to the child not found. The return is the only way
        // to leave the block with a result.
        missingId: {
            // The children are checked in the order of this block. For example, if both actionNo
            // and guidelineRight were absent, the message would name actionNo.
            id = R.id.actionNo;
            FrameLayout actionNo = ViewBindings.findChildViewById(rootView, id);
            if (actionNo == null) {
                break missingId;
            }

            id = R.id.actionYes;
            TextView actionYes = ViewBindings.findChildViewById(rootView, id);
            if (actionYes == null) {
                break missingId;
            }

            id = R.id.arrivalStationName;
            TextView arrivalStationName = ViewBindings.findChildViewById(rootView, id);
            if (arrivalStationName == null) {
                break missingId;
            }

            id = R.id.departureStationName;
            TextView departureStationName = ViewBindings.findChildViewById(rootView, id);
            if (departureStationName == null) {
                break missingId;
            }

            id = R.id.guidelineLeft;
            Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeft == null) {
                break missingId;
            }

            id = R.id.guidelineLeftBoundry;
            Guideline guidelineLeftBoundry = ViewBindings.findChildViewById(rootView, id);
            if (guidelineLeftBoundry == null) {
                break missingId;
            }

            id = R.id.guidelineRight;
            Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
            if (guidelineRight == null) {
                break missingId;
            }

            // Reuses the root rather than searching for it; a root of another class causes a
            // ClassCastException instead of the missing-id error.
            ConstraintLayout warningLayout = (ConstraintLayout) rootView;

            return new CmpnCompanionToAirportSegmentLayoutBinding((ConstraintLayout) rootView,
                    actionNo, actionYes, arrivalStationName, departureStationName, guidelineLeft,
                    guidelineLeftBoundry, guidelineRight, warningLayout);
        }
        // Converts the numeric id into its package:id/entry name so the exception identifies the
        // layout element.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
