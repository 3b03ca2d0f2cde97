/*
 * Wraps the add_card_warning layout in an object whose fields point straight at its root and its
 * named children, so callers skip repeated view lookups. Either inflate overload builds the view
 * tree and passes it to bind, which finds each child, checks it is present and only then calls the
 * private constructor; bind can also be called on a view that is already inflated.
 */
package com.ellaro.rosie.lib.databinding;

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

import com.ellaro.rosie.lib.R;

public final class AddCardWarningBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView exclamation;

    /**
     * Holds the very same object as rootView, since bind assigns the root cast to ConstraintLayout
     * to both instead of searching for a child.
     */
    @NonNull
    public final ConstraintLayout warningLayout;

    @NonNull
    public final TextView warningText;

    /**
     * Private, so every instance comes from bind after all required children have been found.
     */
    private AddCardWarningBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView exclamation,
            @NonNull ConstraintLayout warningLayout, @NonNull TextView warningText) {
        this.rootView = rootView;
        this.exclamation = exclamation;
        this.warningLayout = warningLayout;
        this.warningText = warningText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddCardWarningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddCardWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, 
            boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout parameters; the
        // explicit addView below does the attaching and needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.add_card_warning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddCardWarningBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing ID is reported.
        int id;
        missingId: {
            id = R.id.exclamation;
            ImageView exclamation = ViewBindings.findChildViewById(rootView, id);
            if (exclamation == null) {
                break missingId;
            }

            ConstraintLayout warningLayout = (ConstraintLayout) rootView;

            id = R.id.warning_text;
            TextView warningText = ViewBindings.findChildViewById(rootView, id);
            if (warningText == null) {
                break missingId;
            }

            return new AddCardWarningBinding((ConstraintLayout) rootView, exclamation, warningLayout, warningText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
