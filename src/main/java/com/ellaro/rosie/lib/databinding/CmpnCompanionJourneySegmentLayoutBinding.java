/*
 * Gives typed, final references to the views of the journey-segment layout, so callers do not look
 * them up one by one. Both inflate overloads load the layout resource and pass the new tree to
 * bind. Callers can also call bind directly on a tree inflated elsewhere. bind finds 26 child
 * views by id, reuses the root itself for warningLayout, and then calls the private constructor,
 * so each binding describes exactly one view tree. If any id is absent, bind throws, naming the
 * first missing id, and no partly filled binding is ever returned.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.JourneyLineView;

/**
 * Holds no state beyond the view references set at construction. One instance stays tied to the
 * tree it was bound to, even if that tree is later detached.
 */
public final class CmpnCompanionJourneySegmentLayoutBinding implements ViewBinding {
    /**
     * Root of the bound tree, handed out by getRoot. It is the same object that warningLayout
     * refers to.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a plain View, so only View methods such as click listeners are available without
     * a cast.
     */
    @NonNull
    public final View arrivalMapButton;

    @NonNull
    public final TextView arrivalPlatformTextView;

    @NonNull
    public final TextView arrivalStationTextView;

    @NonNull
    public final TextView arrivalTimeTextView;

    /**
     * The four Space fields and the two divider Views carry no content of their own. Code can
     * still change their visibility or size through these references.
     */
    @NonNull
    public final Space bottomArrivalSpace;

    @NonNull
    public final Space bottomDepartureSpace;

    @NonNull
    public final View bottomDividerView;

    @NonNull
    public final TextView delayedArrivalTimeTextView;

    @NonNull
    public final View departureMapButton;

    @NonNull
    public final TextView departureStationTextView;

    @NonNull
    public final TextView departureStatusTextView;

    @NonNull
    public final TextView departureTimeTextView;

    /**
     * The three Guideline fields are ConstraintLayout guides inside the root.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guidelineLeftBoundry;

    @NonNull
    public final Guideline guidelineRight;

    @NonNull
    public final ImageView imgMoonIcon;

    @NonNull
    public final View intermediateStopDivider;

    /**
     * Plain LinearLayout reference; any rows added to or removed from it at runtime are managed by
     * the caller, not by this binding.
     */
    @NonNull
    public final LinearLayout intermediateStopsLayout;

    @NonNull
    public final JourneyLineView journeyLineView;

    @NonNull
    public final TextView liveJourneyInfoTextView;

    @NonNull
    public final Space topArrivalSpace;

    @NonNull
    public final Space topDepartureSpace;

    @NonNull
    public final View topDividerView;

    @NonNull
    public final TextView totalDurationLiveJourneyTextView;

    @NonNull
    public final ImageView travelModeImageView;

    @NonNull
    public final TextView vehicleInfoTextView;

    /**
     * Not a separate child: bind assigns it the root view itself. Changing its visibility or
     * background therefore affects the whole segment, exactly as getRoot would.
     */
    @NonNull
    public final ConstraintLayout warningLayout;

    /**
     * Only bind calls this constructor. The arguments are positional, so swapping two of the same
     * type still compiles but would wire each field to the wrong view.
     */
    private CmpnCompanionJourneySegmentLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull View arrivalMapButton, @NonNull TextView arrivalPlatformTextView,
            @NonNull TextView arrivalStationTextView, @NonNull TextView arrivalTimeTextView,
            @NonNull Space bottomArrivalSpace, @NonNull Space bottomDepartureSpace,
            @NonNull View bottomDividerView, @NonNull TextView delayedArrivalTimeTextView,
            @NonNull View departureMapButton, @NonNull TextView departureStationTextView,
            @NonNull TextView departureStatusTextView, @NonNull TextView departureTimeTextView,
            @NonNull Guideline guideline, @NonNull Guideline guidelineLeftBoundry,
            @NonNull Guideline guidelineRight, @NonNull ImageView imgMoonIcon,
            @NonNull View intermediateStopDivider, @NonNull LinearLayout intermediateStopsLayout,
            @NonNull JourneyLineView journeyLineView, @NonNull TextView liveJourneyInfoTextView,
            @NonNull Space topArrivalSpace, @NonNull Space topDepartureSpace,
            @NonNull View topDividerView, @NonNull TextView totalDurationLiveJourneyTextView,
            @NonNull ImageView travelModeImageView, @NonNull TextView vehicleInfoTextView,
            @NonNull ConstraintLayout warningLayout) {
        this.rootView = rootView;
        this.arrivalMapButton = arrivalMapButton;
        this.arrivalPlatformTextView = arrivalPlatformTextView;
        this.arrivalStationTextView = arrivalStationTextView;
        this.arrivalTimeTextView = arrivalTimeTextView;
        this.bottomArrivalSpace = bottomArrivalSpace;
        this.bottomDepartureSpace = bottomDepartureSpace;
        this.bottomDividerView = bottomDividerView;
        this.delayedArrivalTimeTextView = delayedArrivalTimeTextView;
        this.departureMapButton = departureMapButton;
        this.departureStationTextView = departureStationTextView;
        this.departureStatusTextView = departureStatusTextView;
        this.departureTimeTextView = departureTimeTextView;
        this.guideline = guideline;
        this.guidelineLeftBoundry = guidelineLeftBoundry;
        this.guidelineRight = guidelineRight;
        this.imgMoonIcon = imgMoonIcon;
        this.intermediateStopDivider = intermediateStopDivider;
        this.intermediateStopsLayout = intermediateStopsLayout;
        this.journeyLineView = journeyLineView;
        this.liveJourneyInfoTextView = liveJourneyInfoTextView;
        this.topArrivalSpace = topArrivalSpace;
        this.topDepartureSpace = topDepartureSpace;
        this.topDividerView = topDividerView;
        this.totalDurationLiveJourneyTextView = totalDurationLiveJourneyTextView;
        this.travelModeImageView = travelModeImageView;
        this.vehicleInfoTextView = vehicleInfoTextView;
        this.warningLayout = warningLayout;
    }

    /**
     * Returns the ConstraintLayout subtype rather than View, so callers get layout-specific
     * methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to resolve the root's XML layout parameters
     * against, so the root starts without them until it is added somewhere.
     */
    @NonNull
    public static CmpnCompanionJourneySegmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmpnCompanionJourneySegmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false. This lets the inflater build layout
        // parameters that match the parent's type, while adding the view is left to the explicit
        // step below.
        View root = inflater.inflate(R.layout.cmpn_companion_journey_segment_layout, parent, false);
        // When attachToParent is true the caller must supply a non-null parent, because addView is
        // called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing id throws only once the root is already in
        // the parent.
        return bind(root);
    }

    /**
     * Accepts any already-inflated root, for example one from a list item, as long as it holds
     * every required id and is a ConstraintLayout.
     */
    @NonNull
    public static CmpnCompanionJourneySegmentLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out with its id.
        int id;
        // The return inside this labelled block is the only way bind succeeds. Leaving the block
        // through break means id still holds the lookup that failed.
        missingId: {
            // Lookup order decides which id is reported. If both arrivalMapButton and
            // vehicleInfoTextView were absent, the message would name arrivalMapButton, because
            // the first failure stops the search.
            id = R.id.arrivalMapButton;
            // The result type is taken from the variable being assigned. A view that exists but
            // has a different class causes a ClassCastException here, not the missing-id message.
            View arrivalMapButton = ViewBindings.findChildViewById(rootView, id);
            if (arrivalMapButton == null) {
                break missingId;
            }

            id = R.id.arrivalPlatformTextView;
            TextView arrivalPlatformTextView = ViewBindings.findChildViewById(rootView, id);
            if (arrivalPlatformTextView == null) {
                break missingId;
            }

            id = R.id.arrivalStationTextView;
            TextView arrivalStationTextView = ViewBindings.findChildViewById(rootView, id);
            if (arrivalStationTextView == null) {
                break missingId;
            }

            id = R.id.arrivalTimeTextView;
            TextView arrivalTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (arrivalTimeTextView == null) {
                break missingId;
            }

            id = R.id.bottomArrivalSpace;
            Space bottomArrivalSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomArrivalSpace == null) {
                break missingId;
            }

            id = R.id.bottomDepartureSpace;
            Space bottomDepartureSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomDepartureSpace == null) {
                break missingId;
            }

            id = R.id.bottomDividerView;
            View bottomDividerView = ViewBindings.findChildViewById(rootView, id);
            if (bottomDividerView == null) {
                break missingId;
            }

            id = R.id.delayedArrivalTimeTextView;
            TextView delayedArrivalTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (delayedArrivalTimeTextView == null) {
                break missingId;
            }

            id = R.id.departureMapButton;
            View departureMapButton = ViewBindings.findChildViewById(rootView, id);
            if (departureMapButton == null) {
                break missingId;
            }

            id = R.id.departureStationTextView;
            TextView departureStationTextView = ViewBindings.findChildViewById(rootView, id);
            if (departureStationTextView == null) {
                break missingId;
            }

            id = R.id.departureStatusTextView;
            TextView departureStatusTextView = ViewBindings.findChildViewById(rootView, id);
            if (departureStatusTextView == null) {
                break missingId;
            }

            id = R.id.departureTimeTextView;
            TextView departureTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (departureTimeTextView == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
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

            id = R.id.imgMoonIcon;
            ImageView imgMoonIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgMoonIcon == null) {
                break missingId;
            }

            id = R.id.intermediateStopDivider;
            View intermediateStopDivider = ViewBindings.findChildViewById(rootView, id);
            if (intermediateStopDivider == null) {
                break missingId;
            }

            id = R.id.intermediateStopsLayout;
            LinearLayout intermediateStopsLayout = ViewBindings.findChildViewById(rootView, id);
            if (intermediateStopsLayout == null) {
                break missingId;
            }

            id = R.id.journeyLineView;
            JourneyLineView journeyLineView = ViewBindings.findChildViewById(rootView, id);
            if (journeyLineView == null) {
                break missingId;
            }

            id = R.id.liveJourneyInfoTextView;
            TextView liveJourneyInfoTextView = ViewBindings.findChildViewById(rootView, id);
            if (liveJourneyInfoTextView == null) {
                break missingId;
            }

            id = R.id.topArrivalSpace;
            Space topArrivalSpace = ViewBindings.findChildViewById(rootView, id);
            if (topArrivalSpace == null) {
                break missingId;
            }

            id = R.id.topDepartureSpace;
            Space topDepartureSpace = ViewBindings.findChildViewById(rootView, id);
            if (topDepartureSpace == null) {
                break missingId;
            }

            id = R.id.topDividerView;
            View topDividerView = ViewBindings.findChildViewById(rootView, id);
            if (topDividerView == null) {
                break missingId;
            }

            id = R.id.totalDurationLiveJourneyTextView;
            TextView totalDurationLiveJourneyTextView = ViewBindings.findChildViewById(rootView, id);
            if (totalDurationLiveJourneyTextView == null) {
                break missingId;
            }

            id = R.id.travelModeImageView;
            ImageView travelModeImageView = ViewBindings.findChildViewById(rootView, id);
            if (travelModeImageView == null) {
                break missingId;
            }

            id = R.id.vehicleInfoTextView;
            TextView vehicleInfoTextView = ViewBindings.findChildViewById(rootView, id);
            if (vehicleInfoTextView == null) {
                break missingId;
            }

            // No lookup is made for this field; the root is cast instead. A root that is not a
            // ConstraintLayout causes a ClassCastException.
            ConstraintLayout warningLayout = (ConstraintLayout) rootView;

            // Reached only when all 26 lookups found a view, so every @NonNull field receives a
            // real reference.
            return new CmpnCompanionJourneySegmentLayoutBinding((ConstraintLayout) rootView,
                    arrivalMapButton, arrivalPlatformTextView, arrivalStationTextView,
                    arrivalTimeTextView, bottomArrivalSpace, bottomDepartureSpace, bottomDividerView,
                    delayedArrivalTimeTextView, departureMapButton, departureStationTextView,
                    departureStatusTextView, departureTimeTextView, guideline, guidelineLeftBoundry,
                    guidelineRight, imgMoonIcon, intermediateStopDivider, intermediateStopsLayout,
                    journeyLineView, liveJourneyInfoTextView, topArrivalSpace, topDepartureSpace,
                    topDividerView, totalDurationLiveJourneyTextView, travelModeImageView,
                    vehicleInfoTextView, warningLayout);
        }
        // getResourceName turns the numeric id into its full name, in package:id/entry form, so
        // the message ends with something like id/arrivalTimeTextView instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is used to signal a layout that does not match the fields;
        // callers that catch it will also catch this case.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
