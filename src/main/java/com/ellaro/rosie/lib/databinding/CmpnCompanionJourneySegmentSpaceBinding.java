/*
 * Wraps a layout whose root is a single Space. That Space is exposed both as the root and as
 * topSpacing. bind makes no child lookups, so it only fails when the root is null or is not a
 * Space.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellaro.rosie.lib.R;

/**
 * Both fields end up pointing to the same Space instance.
 */
public final class CmpnCompanionJourneySegmentSpaceBinding implements ViewBinding {
    @NonNull
    private final Space rootView;

    /**
     * Refers to the root itself rather than a child, so resizing it resizes the whole inflated
     * view.
     */
    @NonNull
    public final Space topSpacing;

    private CmpnCompanionJourneySegmentSpaceBinding(@NonNull Space rootView,
            @NonNull Space topSpacing) {
        this.rootView = rootView;
        this.topSpacing = topSpacing;
    }

    @Override
    @NonNull
    public Space getRoot() {
        return rootView;
    }

    @NonNull
    public static CmpnCompanionJourneySegmentSpaceBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmpnCompanionJourneySegmentSpaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cmpn_companion_journey_segment_space, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmpnCompanionJourneySegmentSpaceBinding bind(@NonNull View rootView) {
        // Checks for null explicitly, despite the annotation, so a null from a caller fails at
        // once with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other view type causes a ClassCastException here.
        Space topSpacing = (Space) rootView;

        return new CmpnCompanionJourneySegmentSpaceBinding((Space) rootView, topSpacing);
    }
}
