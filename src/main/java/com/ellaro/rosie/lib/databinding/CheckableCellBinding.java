/*
 * Binds the checkable_cell layout, a LinearLayout root holding a check mark image and a
 * CheckedTextView. The inflate overloads build the tree and call bind, which finds both children
 * by ID, reports the first one absent, and only then casts the root and calls the private
 * constructor.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class CheckableCellBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView checkMark;

    @NonNull
    public final CheckedTextView checkedTextView;

    private CheckableCellBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkMark,
            @NonNull CheckedTextView checkedTextView) {
        this.rootView = rootView;
        this.checkMark = checkMark;
        this.checkedTextView = checkedTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckableCellBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: the root's layout_ attributes are not turned into layout parameters and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckableCellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; addView below attaches it and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.checkable_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckableCellBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing ID is reported.
        int id;
        // checkMark is searched first, so if both children are missing the message names
        // checkMark.
        missingId: {
            id = R.id.checkMark;
            ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
            if (checkMark == null) {
                break missingId;
            }

            id = R.id.checkedTextView;
            CheckedTextView checkedTextView = ViewBindings.findChildViewById(rootView, id);
            if (checkedTextView == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new CheckableCellBinding((LinearLayout) rootView, checkMark, checkedTextView);
        }
        // getResourceName gives the package:type/entry form of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
