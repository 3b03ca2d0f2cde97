/*
 * Binds the cmpn_fragment_support layout, a LinearLayout root holding two included sub-layouts: a
 * text cell and a section header. bind looks up each included view by id, wraps it in its binding
 * class, and builds the instance only when both are present. Otherwise it throws naming the
 * missing id.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

/**
 * Represents a binding for 'cmpn_fragment_support.xml'
 */
@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class CmpnFragmentSupportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    // A nested binding; the included view and its contents are reached through it.
    @NonNull
    public final CmpnCellCommonTextBinding customerServiceView;

    @NonNull
    public final CmpnCellCommonHeaderBinding sectionHeader;

    // Called only from bind after both lookups succeeded.
    private CmpnFragmentSupportBinding(@NonNull LinearLayout rootView,
            @NonNull CmpnCellCommonTextBinding customerServiceView,
            @NonNull CmpnCellCommonHeaderBinding sectionHeader) {
        this.rootView = rootView;
        this.customerServiceView = customerServiceView;
        this.sectionHeader = sectionHeader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmpnFragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmpnFragmentSupportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false so bind receives the layout root. The parent only supplies layout
        // params, and attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.cmpn_fragment_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmpnFragmentSupportBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds its resource id after the break.
        int id;
        // customerServiceView is looked up before sectionHeader. For example, if only
        // sectionHeader is missing, the customerServiceView binding is built and then discarded,
        // and id holds R.id.sectionHeader.
        missingId: {
            id = R.id.customerServiceView;
            View customerServiceView = ViewBindings.findChildViewById(rootView, id);
            if (customerServiceView == null) {
                break missingId;
            }
            CmpnCellCommonTextBinding binding_customerServiceView = CmpnCellCommonTextBinding
                    .bind(customerServiceView);

            id = R.id.sectionHeader;
            View sectionHeader = ViewBindings.findChildViewById(rootView, id);
            if (sectionHeader == null) {
                break missingId;
            }
            CmpnCellCommonHeaderBinding binding_sectionHeader = CmpnCellCommonHeaderBinding.bind(sectionHeader);

            // The cast requires a LinearLayout root and throws ClassCastException otherwise.
            return new CmpnFragmentSupportBinding((LinearLayout) rootView, binding_customerServiceView,
                    binding_sectionHeader);
        }
        // Gives the message the package:id/entry name, for example ending in
        // id/customerServiceView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
