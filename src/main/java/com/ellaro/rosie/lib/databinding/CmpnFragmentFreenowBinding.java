/*
 * Holds typed references to the views of the cmpn_fragment_freenow layout: a ConstraintLayout root
 * with a button, a barrier, two text views and two image views. Either inflate overload builds the
 * view tree and passes its root to bind. bind finds each required child by id and hands them all
 * to the private constructor, so an instance exists only once all six were found. The public
 * fields are final and never change after that.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

/**
 * Represents a binding for 'cmpn_fragment_freenow.xml'
 */
@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class CmpnFragmentFreenowBinding implements ViewBinding {
    // Kept private and exposed through getRoot, which returns it typed as ConstraintLayout so
    // callers need no cast.
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton bookTaxiButton;

    @NonNull
    public final Barrier buttonBarrier;

    @NonNull
    public final AppCompatTextView descriptionTextView;

    @NonNull
    public final AppCompatImageView freeNowImg;

    @NonNull
    public final AppCompatImageView freenowLogo;

    @NonNull
    public final AppCompatTextView titleTextView;

    // Called only from bind, after every lookup returned non-null, which is what keeps the
    // @NonNull fields true.
    private CmpnFragmentFreenowBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton bookTaxiButton,
            @NonNull Barrier buttonBarrier, @NonNull AppCompatTextView descriptionTextView,
            @NonNull AppCompatImageView freeNowImg, @NonNull AppCompatImageView freenowLogo,
            @NonNull AppCompatTextView titleTextView) {
        this.rootView = rootView;
        this.bookTaxiButton = bookTaxiButton;
        this.buttonBarrier = buttonBarrier;
        this.descriptionTextView = descriptionTextView;
        this.freeNowImg = freeNowImg;
        this.freenowLogo = freenowLogo;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmpnFragmentFreenowBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmpnFragmentFreenowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false so that bind receives the layout's own root rather than the
        // parent. The parent, when given, only supplies layout params, and a non-null parent is
        // needed when attachToParent is true because addView is called on it.
        View root = inflater.inflate(R.layout.cmpn_fragment_freenow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmpnFragmentFreenowBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds its resource id after the break.
        int id;
        // Children are looked up in a fixed order, and the first missing one ends the search. For
        // example, if bookTaxiButton is found but buttonBarrier is not, id is R.id.buttonBarrier
        // when the block is left.
        missingId: {
            id = R.id.bookTaxiButton;
            AppCompatButton bookTaxiButton = ViewBindings.findChildViewById(rootView, id);
            if (bookTaxiButton == null) {
                break missingId;
            }

            id = R.id.buttonBarrier;
            Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
            if (buttonBarrier == null) {
                break missingId;
            }

            id = R.id.descriptionTextView;
            AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.freeNowImg;
            AppCompatImageView freeNowImg = ViewBindings.findChildViewById(rootView, id);
            if (freeNowImg == null) {
                break missingId;
            }

            id = R.id.freenowLogo;
            AppCompatImageView freenowLogo = ViewBindings.findChildViewById(rootView, id);
            if (freenowLogo == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new CmpnFragmentFreenowBinding((ConstraintLayout) rootView, bookTaxiButton, buttonBarrier,
                    descriptionTextView, freeNowImg, freenowLogo, titleTextView);
        }
        // getResourceName turns the numeric id into its full package:id/entry name, so the message
        // names the view, for example ending in id/buttonBarrier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
