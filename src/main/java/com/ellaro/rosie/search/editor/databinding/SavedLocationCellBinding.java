/*
 * Binds a saved-location cell layout with a ConstraintLayout root to an icon and two text views.
 * inflate loads the layout and hands the root to bind. bind finds the three children by id in
 * order and throws, naming the first absent id, if any is missing.
 */
package com.ellaro.rosie.search.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.search.editor.R;

public final class SavedLocationCellBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView labelTextView;

    @NonNull
    public final TextView positionTextView;

    /**
     * The constructor is private, so instances come only from bind after all three lookups have
     * succeeded.
     */
    private SavedLocationCellBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImageView, @NonNull TextView labelTextView,
            @NonNull TextView positionTextView) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.labelTextView = labelTextView;
        this.positionTextView = positionTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SavedLocationCellBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the cell gets no layout params from a parent and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SavedLocationCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so root is the cell itself. Attaching, if asked, is done
        // afterwards by hand.
        View root = inflater.inflate(R.layout.saved_location_cell, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SavedLocationCellBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so after a break it still holds the view that failed. For
        // example, if label_textView is absent, position_textView is never looked up and the
        // message names label_textView.
        missingId: {
            id = R.id.icon_imageView;
            // This returns null when no view with this id exists under rootView.
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.label_textView;
            TextView labelTextView = ViewBindings.findChildViewById(rootView, id);
            if (labelTextView == null) {
                break missingId;
            }

            id = R.id.position_textView;
            TextView positionTextView = ViewBindings.findChildViewById(rootView, id);
            if (positionTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new SavedLocationCellBinding((ConstraintLayout) rootView, iconImageView,
                    labelTextView, positionTextView);
        }
        // Only a break reaches this point. The numeric id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
