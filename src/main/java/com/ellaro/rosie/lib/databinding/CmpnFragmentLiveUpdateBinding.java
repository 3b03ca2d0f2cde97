/*
 * Binds the cmpn_fragment_live_update layout, a LinearLayout root holding four included
 * sub-layouts: a divider, a header and two switch-description cells. bind finds each included view
 * by id and immediately wraps it in its own binding class. It builds the instance only after all
 * four were found. The two switch-description fields share one binding class, but each wraps a
 * different view, so they are independent.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.databinding.DesignComponentDividerBinding;

/**
 * Represents a binding for 'cmpn_fragment_live_update.xml'
 */
@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class CmpnFragmentLiveUpdateBinding implements ViewBinding {
    // Private; getRoot exposes it typed as LinearLayout.
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DesignComponentDividerBinding componentDivider;

    @NonNull
    public final CmpnCellCommonHeaderBinding headerView;

    // Same binding class as trackJourneyView; the two are told apart only by the id each was found
    // under.
    @NonNull
    public final CmpnCellCommonSwitchDescriptionBinding liveGpsUpdateView;

    @NonNull
    public final CmpnCellCommonSwitchDescriptionBinding trackJourneyView;

    // Receives nested bindings, not raw views, so callers go through each binding to reach the
    // included views' contents.
    private CmpnFragmentLiveUpdateBinding(@NonNull LinearLayout rootView,
            @NonNull DesignComponentDividerBinding componentDivider, @NonNull CmpnCellCommonHeaderBinding headerView,
            @NonNull CmpnCellCommonSwitchDescriptionBinding liveGpsUpdateView,
            @NonNull CmpnCellCommonSwitchDescriptionBinding trackJourneyView) {
        this.rootView = rootView;
        this.componentDivider = componentDivider;
        this.headerView = headerView;
        this.liveGpsUpdateView = liveGpsUpdateView;
        this.trackJourneyView = trackJourneyView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmpnFragmentLiveUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmpnFragmentLiveUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false so bind gets the layout root. The parent only supplies layout
        // params, and when attachToParent is true it must be non-null because addView is called on
        // it.
        View root = inflater.inflate(R.layout.cmpn_fragment_live_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmpnFragmentLiveUpdateBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds its resource id after the break.
        int id;
        // Order is componentDivider, headerView, liveGpsUpdateView, trackJourneyView. For example,
        // if only trackJourneyView is missing, three nested bindings are built, then discarded,
        // and id holds R.id.trackJourneyView.
        missingId: {
            id = R.id.componentDivider;
            // Looked up as a plain View because the id names an include; the nested binding gives
            // typed access.
            View componentDivider = ViewBindings.findChildViewById(rootView, id);
            if (componentDivider == null) {
                break missingId;
            }
            DesignComponentDividerBinding binding_componentDivider = DesignComponentDividerBinding
                    .bind(componentDivider);

            id = R.id.headerView;
            View headerView = ViewBindings.findChildViewById(rootView, id);
            if (headerView == null) {
                break missingId;
            }
            CmpnCellCommonHeaderBinding binding_headerView = CmpnCellCommonHeaderBinding.bind(headerView);

            id = R.id.liveGpsUpdateView;
            View liveGpsUpdateView = ViewBindings.findChildViewById(rootView, id);
            if (liveGpsUpdateView == null) {
                break missingId;
            }
            // A fresh binding instance for this view, separate from the one built for
            // trackJourneyView below.
            CmpnCellCommonSwitchDescriptionBinding binding_liveGpsUpdateView = CmpnCellCommonSwitchDescriptionBinding
                    .bind(liveGpsUpdateView);

            id = R.id.trackJourneyView;
            View trackJourneyView = ViewBindings.findChildViewById(rootView, id);
            if (trackJourneyView == null) {
                break missingId;
            }
            CmpnCellCommonSwitchDescriptionBinding binding_trackJourneyView = CmpnCellCommonSwitchDescriptionBinding
                    .bind(trackJourneyView);

            // The cast needs a LinearLayout root; another type throws ClassCastException.
            return new CmpnFragmentLiveUpdateBinding((LinearLayout) rootView, binding_componentDivider,
                    binding_headerView, binding_liveGpsUpdateView, binding_trackJourneyView);
        }
        // Turns the id into its package:id/entry name for the message, for example ending in
        // id/headerView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
