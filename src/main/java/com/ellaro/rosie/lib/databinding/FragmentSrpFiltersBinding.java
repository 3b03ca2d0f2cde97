/*
 * Binds the fragment_srp_filters layout: a ConstraintLayout root with a toolbar, a RecyclerView
 * for the filters, and a confirm button inside its container FrameLayout. Both inflate overloads
 * inflate the layout and call bind. bind resolves each child in a fixed order and returns an
 * instance exposing them as public final fields. The root itself is exposed twice, through getRoot
 * and through rootLayout, and a missing child ends binding with a NullPointerException naming its
 * ID.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class FragmentSrpFiltersBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button confirmButton;

    public final FrameLayout confirmButtonContainer;

    public final RecyclerView filtersRecycleView;

    public final ConstraintLayout rootLayout;

    public final Toolbar toolbar;

    private FragmentSrpFiltersBinding(ConstraintLayout rootView, Button confirmButton,
            FrameLayout confirmButtonContainer, RecyclerView filtersRecycleView,
            ConstraintLayout rootLayout, Toolbar toolbar) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.confirmButtonContainer = confirmButtonContainer;
        this.filtersRecycleView = filtersRecycleView;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSrpFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSrpFiltersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation passes false and attaches afterwards if asked, keeping the inflated
        // ConstraintLayout as the root that bind sees. A null parent with attachToParent true
        // fails at addView.
        View root = inflater.inflate(R.layout.fragment_srp_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSrpFiltersBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup, id is set to the ID being searched for, so a break leaves id at the
        // first one missing. With the button and container present but filtersRecycleView absent,
        // the message names filtersRecycleView, and the toolbar is never checked.
        missingId: {
            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.confirm_button_container;
            FrameLayout confirmButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (confirmButtonContainer == null) {
                break missingId;
            }
            id = R.id.filtersRecycleView;
            RecyclerView filtersRecycleView = ViewBindings.findChildViewById(rootView, id);
            if (filtersRecycleView == null) {
                break missingId;
            }
            // rootLayout comes from casting the root, not from a lookup, so it is the same object
            // as getRoot. It sits between two lookups, so a non-ConstraintLayout root throws
            // ClassCastException only after the first three views are found.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new FragmentSrpFiltersBinding((ConstraintLayout) rootView, confirmButton, confirmButtonContainer, filtersRecycleView, rootLayout, toolbar);
        }
        // The numeric ID is converted back to its resource name so the exception identifies which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
