/*
 * Binds the cmpn_fragment_leanfreenow layout: a ConstraintLayout root with one text view and three
 * image views. inflate creates the tree and calls bind, which looks each child up by id and builds
 * the instance only when all four are present. Otherwise it throws with the name of the first
 * missing id. The fields are final and set once by the private constructor.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

/**
 * Represents a binding for 'cmpn_fragment_leanfreenow.xml'
 */
@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class CmpnFragmentLeanfreenowBinding implements ViewBinding {
    // Private; getRoot returns it already typed as ConstraintLayout.
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView descriptionTextView;

    @NonNull
    public final AppCompatImageView freenowLogo;

    @NonNull
    public final AppCompatImageView icArrow;

    @NonNull
    public final AppCompatImageView icCar;

    // Called only from bind, after every lookup succeeded, so none of the fields can be null.
    private CmpnFragmentLeanfreenowBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView descriptionTextView, @NonNull AppCompatImageView freenowLogo,
            @NonNull AppCompatImageView icArrow, @NonNull AppCompatImageView icCar) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
        this.freenowLogo = freenowLogo;
        this.icArrow = icArrow;
        this.icCar = icCar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmpnFragmentLeanfreenowBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that uses no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmpnFragmentLeanfreenowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false so bind receives the layout root rather than the parent. The
        // parent only lends layout params, and attachToParent true needs a non-null parent because
        // addView is called on it.
        View root = inflater.inflate(R.layout.cmpn_fragment_leanfreenow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmpnFragmentLeanfreenowBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds its resource id after the break.
        int id;
        // Lookups run in a fixed order: descriptionTextView, freenowLogo, ic_arrow, ic_car. For
        // example, if the first two are found and ic_arrow is not, id holds R.id.ic_arrow when the
        // block is left.
        missingId: {
            id = R.id.descriptionTextView;
            AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.freenowLogo;
            AppCompatImageView freenowLogo = ViewBindings.findChildViewById(rootView, id);
            if (freenowLogo == null) {
                break missingId;
            }

            // The resource id is ic_arrow while the field is icArrow, so a failure message shows
            // ic_arrow.
            id = R.id.ic_arrow;
            AppCompatImageView icArrow = ViewBindings.findChildViewById(rootView, id);
            if (icArrow == null) {
                break missingId;
            }

            id = R.id.ic_car;
            AppCompatImageView icCar = ViewBindings.findChildViewById(rootView, id);
            if (icCar == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
            return new CmpnFragmentLeanfreenowBinding((ConstraintLayout) rootView, descriptionTextView, freenowLogo,
                    icArrow, icCar);
        }
        // The numeric id becomes its package:id/entry name, for example ending in id/ic_car.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
