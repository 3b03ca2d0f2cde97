/*
 * Binds the cmpn_fragment_tab_help layout, whose root is a NestedScrollView with no children
 * looked up by id. bind only checks for null and casts the root. That same object fills both
 * rootView and nestedTicketsView.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.ellaro.rosie.lib.R;

/**
 * Represents a binding for 'cmpn_fragment_tab_help.xml'
 */
@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class CmpnFragmentTabHelpBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    // The same object as rootView; the root's own id yields this field.
    @NonNull
    public final NestedScrollView nestedTicketsView;

    private CmpnFragmentTabHelpBinding(@NonNull NestedScrollView rootView,
            @NonNull NestedScrollView nestedTicketsView) {
        this.rootView = rootView;
        this.nestedTicketsView = nestedTicketsView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static CmpnFragmentTabHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmpnFragmentTabHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false so bind gets the scroll view root. The parent only lends layout
        // params and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.cmpn_fragment_tab_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmpnFragmentTabHelpBinding bind(@NonNull View rootView) {
        // Without this check, a null rootView would pass the cast below and produce a binding with
        // null @NonNull fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a NestedScrollView.
        NestedScrollView nestedTicketsView = (NestedScrollView) rootView;

        return new CmpnFragmentTabHelpBinding((NestedScrollView) rootView, nestedTicketsView);
    }
}
