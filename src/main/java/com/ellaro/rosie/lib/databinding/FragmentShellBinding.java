/*
 * Binds the fragment_shell layout: a RelativeLayout root whose only required child is the
 * container FrameLayout. Both inflate overloads end in bind, which throws a NullPointerException
 * naming the ID if that child is absent.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class FragmentShellBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final FrameLayout container;

    private FragmentShellBinding(RelativeLayout rootView, FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentShellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentShellBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; attachToParent is false here and
        // attaching happens below, so bind always receives the inflated root. attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_shell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentShellBinding bind(@NonNull View rootView) {
        int id = R.id.container;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        // The resource name of the missing ID goes into the exception message, so a layout lacking
        // container fails here at bind time rather than at a later field access.
        if (container == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new FragmentShellBinding((RelativeLayout) rootView, container);
    }
}
