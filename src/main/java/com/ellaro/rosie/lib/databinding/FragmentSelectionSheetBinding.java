/*
 * Wraps the fragment_selection_sheet layout so callers reach its child views through typed final
 * fields. Both inflate overloads create the layout and pass it to bind, which looks up each
 * required child by ID and builds the instance. bind can also be called on a view inflated
 * elsewhere. The root ConstraintLayout also serves as the bottomSheet field, and a missing child
 * stops binding with a NullPointerException naming its ID.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class FragmentSelectionSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout bottomSheet;

    public final View divider;

    public final RecyclerView recyclerView;

    public final TextView titleTextView;

    private FragmentSelectionSheetBinding(ConstraintLayout rootView, ConstraintLayout bottomSheet,
            View divider, RecyclerView recyclerView, TextView titleTextView) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectionSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectionSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent set to false, so the parent only
        // supplies layout parameters. Attaching by hand below keeps the inflated view, not the
        // parent, as the root given to bind. A null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_selection_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectionSheetBinding bind(@NonNull View rootView) {
        // The root is cast rather than looked up, so bottomSheet and getRoot hold the same object.
        // A root that is not a ConstraintLayout throws ClassCastException here.
        ConstraintLayout bottomSheet = (ConstraintLayout) rootView;
        int id;
        // Each step writes its ID into id before searching, so a break leaves id naming the first
        // missing view. For example, if divider is found but recyclerView is absent, the exception
        // names recyclerView.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }
            return new FragmentSelectionSheetBinding((ConstraintLayout) rootView, bottomSheet, divider, recyclerView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
