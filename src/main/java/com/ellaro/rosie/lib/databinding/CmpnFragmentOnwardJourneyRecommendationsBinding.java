/*
 * Binds the cmpn_fragment_onward_journey_recommendations layout: a FrameLayout root holding one
 * DestinationPhotoStrip. bind finds the photo strip by id and uses the root itself for
 * recommendationsLayout. So only one lookup can fail, and an instance exists only if that lookup
 * succeeded.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.component.photostrip.DestinationPhotoStrip;

/**
 * Represents a binding for 'cmpn_fragment_onward_journey_recommendations.xml'
 */
@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class CmpnFragmentOnwardJourneyRecommendationsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DestinationPhotoStrip ojPhotostrip;

    // Refers to the same object as rootView; it is set by casting the root, never by an id lookup.
    @NonNull
    public final FrameLayout recommendationsLayout;

    private CmpnFragmentOnwardJourneyRecommendationsBinding(@NonNull FrameLayout rootView,
            @NonNull DestinationPhotoStrip ojPhotostrip, @NonNull FrameLayout recommendationsLayout) {
        this.rootView = rootView;
        this.ojPhotostrip = ojPhotostrip;
        this.recommendationsLayout = recommendationsLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmpnFragmentOnwardJourneyRecommendationsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmpnFragmentOnwardJourneyRecommendationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so bind gets the FrameLayout root. The parent only supplies
        // layout params and must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.cmpn_fragment_onward_journey_recommendations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmpnFragmentOnwardJourneyRecommendationsBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds its resource id after the break.
        int id;
        // With a single lookup, the id at the break can only be R.id.oj_photostrip.
        missingId: {
            id = R.id.oj_photostrip;
            DestinationPhotoStrip ojPhotostrip = ViewBindings.findChildViewById(rootView, id);
            if (ojPhotostrip == null) {
                break missingId;
            }

            // Reuses the root, so this field has no missing case. The cast throws
            // ClassCastException if the root is not a FrameLayout.
            FrameLayout recommendationsLayout = (FrameLayout) rootView;

            return new CmpnFragmentOnwardJourneyRecommendationsBinding((FrameLayout) rootView, ojPhotostrip,
                    recommendationsLayout);
        }
        // The message ends in id/oj_photostrip, the only id that can reach this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
