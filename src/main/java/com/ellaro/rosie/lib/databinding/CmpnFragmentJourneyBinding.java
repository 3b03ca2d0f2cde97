/*
 * Binds the cmpn_fragment_journey layout, whose LinearLayout root holds a RecyclerView and two
 * included sub-layouts. bind finds each child by id in turn and wraps each included view in its
 * own binding class before building the instance. Callers therefore reach the included views'
 * contents through the shareDivider and shareView fields. Instances come only from bind, which
 * inflate calls on a freshly inflated root.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.databinding.DesignComponentDividerBinding;

/**
 * Represents a binding for 'cmpn_fragment_journey.xml'
 */
@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class CmpnFragmentJourneyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView journeyRecyclerView;

    // A nested binding rather than a View; the included view itself is reached through that
    // binding's root.
    @NonNull
    public final DesignComponentDividerBinding shareDivider;

    @NonNull
    public final CmpnCellCommonTextBinding shareView;

    private CmpnFragmentJourneyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView journeyRecyclerView,
            @NonNull DesignComponentDividerBinding shareDivider, @NonNull CmpnCellCommonTextBinding shareView) {
        this.rootView = rootView;
        this.journeyRecyclerView = journeyRecyclerView;
        this.shareDivider = shareDivider;
        this.shareView = shareView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmpnFragmentJourneyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmpnFragmentJourneyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false so that bind gets the layout root. The parent only supplies
        // layout params, and the addView below needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.cmpn_fragment_journey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmpnFragmentJourneyBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds its resource id after the break.
        int id;
        missingId: {
            id = R.id.journeyRecyclerView;
            RecyclerView journeyRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (journeyRecyclerView == null) {
                break missingId;
            }

            id = R.id.shareDivider;
            // Looked up as a plain View because the id names an included layout; its typed access
            // comes from the nested binding.
            View shareDivider = ViewBindings.findChildViewById(rootView, id);
            if (shareDivider == null) {
                break missingId;
            }
            // Wrapped right after its lookup. If shareView is missing later, this binding is built
            // but discarded when the block breaks.
            DesignComponentDividerBinding binding_shareDivider = DesignComponentDividerBinding.bind(shareDivider);

            id = R.id.shareView;
            View shareView = ViewBindings.findChildViewById(rootView, id);
            if (shareView == null) {
                break missingId;
            }
            CmpnCellCommonTextBinding binding_shareView = CmpnCellCommonTextBinding.bind(shareView);

            // The cast needs a LinearLayout root; another root type throws ClassCastException.
            return new CmpnFragmentJourneyBinding((LinearLayout) rootView, journeyRecyclerView, binding_shareDivider,
                    binding_shareView);
        }
        // For example, if shareView is missing, id still holds R.id.shareView here and the message
        // ends in id/shareView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
