/*
 * Wraps a layout whose root view is itself a DestinationPhotoStrip, so bind does no child lookup
 * and only casts the root. The root and the one public field refer to the same view.
 */
package com.ellaro.rosie.search.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellaro.rosie.search.editor.R;
import com.ellaro.rosie.ui.component.photostrip.DestinationPhotoStrip;

public final class FragmentRecommendedDestinationsBinding implements ViewBinding {
    @NonNull
    private final DestinationPhotoStrip rootView;

    @NonNull
    public final DestinationPhotoStrip destinationPhotoStrip;

    /**
     * Both arguments are the same object, because bind passes the root twice.
     */
    private FragmentRecommendedDestinationsBinding(@NonNull DestinationPhotoStrip rootView,
            @NonNull DestinationPhotoStrip destinationPhotoStrip) {
        this.rootView = rootView;
        this.destinationPhotoStrip = destinationPhotoStrip;
    }

    @Override
    @NonNull
    public DestinationPhotoStrip getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecommendedDestinationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRecommendedDestinationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params and returns the strip itself, which is
        // the view bind expects.
        View root = inflater.inflate(R.layout.fragment_recommended_destinations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRecommendedDestinationsBinding bind(@NonNull View rootView) {
        // A cast lets null through, so without this check a null would produce a binding whose
        // fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This throws ClassCastException if the root is not a DestinationPhotoStrip.
        DestinationPhotoStrip destinationPhotoStrip = (DestinationPhotoStrip) rootView;

        return new FragmentRecommendedDestinationsBinding((DestinationPhotoStrip) rootView,
                destinationPhotoStrip);
    }
}
