/*
 * Binds a layout that has no named children, so the binding only keeps and returns its root view.
 * The inflate overloads load the divider layout, attach it only on request, and pass it to bind.
 * bind rejects a null root and otherwise always succeeds, whatever view type the root is.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellaro.rosie.lib.R;

/**
 * The root is kept as a plain View, so no cast is made and any root type is accepted.
 */
public final class CmpnComponentDividerBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private CmpnComponentDividerBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CmpnComponentDividerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmpnComponentDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cmpn_component_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmpnComponentDividerBinding bind(@NonNull View rootView) {
        // The only check bind makes; it fails fast with the message "rootView" even though the
        // parameter is annotated as non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // With no child ids to resolve, there is no missing-id path, unlike the other bindings.
        return new CmpnComponentDividerBinding(rootView);
    }
}
