/*
 * Wraps a list item layout whose root is itself a DestinationPhotoStrip. bind does no child
 * lookup: it casts the root, and getRoot and itemPhotostrip return that same view.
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

public final class ListItemTopDistinationPhotoBinding implements ViewBinding {
    @NonNull
    private final DestinationPhotoStrip rootView;

    @NonNull
    public final DestinationPhotoStrip itemPhotostrip;

    /**
     * Both arguments are the same object, because bind passes the root twice.
     */
    private ListItemTopDistinationPhotoBinding(@NonNull DestinationPhotoStrip rootView,
            @NonNull DestinationPhotoStrip itemPhotostrip) {
        this.rootView = rootView;
        this.itemPhotostrip = itemPhotostrip;
    }

    @Override
    @NonNull
    public DestinationPhotoStrip getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemTopDistinationPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemTopDistinationPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses parent only for layout params, so root is the strip itself and not the
        // parent.
        View root = inflater.inflate(R.layout.list_item_top_distination_photo, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemTopDistinationPhotoBinding bind(@NonNull View rootView) {
        // A cast lets null through, so this check stops a binding from being built that holds only
        // nulls.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This throws ClassCastException if the layout's root is not a DestinationPhotoStrip.
        DestinationPhotoStrip itemPhotostrip = (DestinationPhotoStrip) rootView;

        return new ListItemTopDistinationPhotoBinding((DestinationPhotoStrip) rootView,
                itemPhotostrip);
    }
}
