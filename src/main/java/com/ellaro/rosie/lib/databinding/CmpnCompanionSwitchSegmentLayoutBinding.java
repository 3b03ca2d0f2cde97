/*
 * Binds the switch-segment layout, whose root is a FrameLayout. bind looks up the duration text
 * and a SwitchSegmentView by id, then reuses the root as warningLayout before building the
 * instance. Either inflate overload inflates the layout resource, attaches it only when asked, and
 * delegates to bind. A missing child makes bind throw with that child's resource name.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.SwitchSegmentView;

/**
 * Holds three public references and the root, all final and all set once by bind.
 */
public final class CmpnCompanionSwitchSegmentLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView switchDurationTextView;

    @NonNull
    public final SwitchSegmentView switchView;

    /**
     * Same object as the root, assigned by a cast in bind rather than found by id.
     */
    @NonNull
    public final FrameLayout warningLayout;

    private CmpnCompanionSwitchSegmentLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull TextView switchDurationTextView, @NonNull SwitchSegmentView switchView,
            @NonNull FrameLayout warningLayout) {
        this.rootView = rootView;
        this.switchDurationTextView = switchDurationTextView;
        this.switchView = switchView;
        this.warningLayout = warningLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmpnCompanionSwitchSegmentLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmpnCompanionSwitchSegmentLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters without attaching; when attachToParent is true the
        // parent must not be null, because addView follows.
        View root = inflater.inflate(R.layout.cmpn_companion_switch_segment_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmpnCompanionSwitchSegmentLayoutBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out with its id.
        int id;
        // The text view is looked up first, so a layout missing both children reports
        // switchDurationTextView.
        missingId: {
            id = R.id.switchDurationTextView;
            TextView switchDurationTextView = ViewBindings.findChildViewById(rootView, id);
            if (switchDurationTextView == null) {
                break missingId;
            }

            id = R.id.switchView;
            SwitchSegmentView switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a FrameLayout, whether bind was called
            // from inflate or directly.
            FrameLayout warningLayout = (FrameLayout) rootView;

            return new CmpnCompanionSwitchSegmentLayoutBinding((FrameLayout) rootView,
                    switchDurationTextView, switchView, warningLayout);
        }
        // The resource name is the full package:id/entry form of the missing id, added to the end
        // of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
