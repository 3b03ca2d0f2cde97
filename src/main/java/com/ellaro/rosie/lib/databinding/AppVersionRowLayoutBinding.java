/*
 * Binds the app_version_row_layout, whose root is itself the single TextView, so the binding holds
 * no looked-up children.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ellaro.rosie.lib.R;

public final class AppVersionRowLayoutBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Refers to the same TextView as rootView; bind passes the one cast view for both.
     */
    @NonNull
    public final TextView itemTextView;

    private AppVersionRowLayoutBinding(@NonNull TextView rootView, @NonNull TextView itemTextView) {
        this.rootView = rootView;
        this.itemTextView = itemTextView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static AppVersionRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppVersionRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false; addView below does the attaching and requires a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.app_version_row_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppVersionRowLayoutBinding bind(@NonNull View rootView) {
        // A cast of null succeeds in Java, so without this check a binding with a null root would
        // be built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a TextView.
        TextView textView = (TextView) rootView;

        return new AppVersionRowLayoutBinding((TextView) rootView, textView);
    }
}
