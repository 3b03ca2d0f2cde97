/*
 * Binds the cmpn_fragment_managebooking layout, a LinearLayout root holding seven included
 * sub-layouts: two text cells, a header, a text-with-progress cell and three dividers. inflate
 * creates the tree and calls bind. bind looks up each included view by id, wraps it in its own
 * binding class, and passes all seven bindings to the private constructor. If any id is missing,
 * bind throws before an instance is built, naming the first id not found.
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
import com.ellaro.rosie.ui.databinding.DesignComponentDividerBinding;

/**
 * Represents a binding for 'cmpn_fragment_managebooking.xml'
 */
@SuppressWarnings({"unchecked", "RedundantSuppression"})
public final class CmpnFragmentManagebookingBinding implements ViewBinding {
    // Private; getRoot returns it typed as LinearLayout.
    @NonNull
    private final LinearLayout rootView;

    // Same binding class as manageView; each field wraps a different included view.
    @NonNull
    public final CmpnCellCommonTextBinding confirmationView;

    // One of three divider bindings of the same class, distinguished only by the id used in bind.
    @NonNull
    public final DesignComponentDividerBinding divider2;

    @NonNull
    public final DesignComponentDividerBinding divider3;

    @NonNull
    public final CmpnCellCommonHeaderBinding manageHeaderView;

    @NonNull
    public final CmpnCellCommonTextBinding manageView;

    @NonNull
    public final DesignComponentDividerBinding manageViewDivider1;

    // The only field of the text-with-progress binding class; the other cells use the plain text
    // or header classes.
    @NonNull
    public final CmpnCellCommonTextProgressBinding resendEmailView;

    // Called only from bind once every lookup succeeded, so no field is null.
    private CmpnFragmentManagebookingBinding(@NonNull LinearLayout rootView,
            @NonNull CmpnCellCommonTextBinding confirmationView, @NonNull DesignComponentDividerBinding divider2,
            @NonNull DesignComponentDividerBinding divider3,
            @NonNull CmpnCellCommonHeaderBinding manageHeaderView, @NonNull CmpnCellCommonTextBinding manageView,
            @NonNull DesignComponentDividerBinding manageViewDivider1,
            @NonNull CmpnCellCommonTextProgressBinding resendEmailView) {
        this.rootView = rootView;
        this.confirmationView = confirmationView;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.manageHeaderView = manageHeaderView;
        this.manageView = manageView;
        this.manageViewDivider1 = manageViewDivider1;
        this.resendEmailView = resendEmailView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CmpnFragmentManagebookingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CmpnFragmentManagebookingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so bind receives the layout root. The parent only lends layout
        // params, and the addView below requires it to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.cmpn_fragment_managebooking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CmpnFragmentManagebookingBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds its resource id after the break.
        int id;
        // Lookup order is confirmationView, divider2, divider3, manageHeaderView, manageView,
        // manageViewDivider1, resendEmailView. For example, if divider3 is missing, id holds
        // R.id.divider3 and the two bindings already built are discarded.
        missingId: {
            id = R.id.confirmationView;
            // Looked up as a plain View because the id names an include; typed access comes from
            // the nested binding.
            View confirmationView = ViewBindings.findChildViewById(rootView, id);
            if (confirmationView == null) {
                break missingId;
            }
            CmpnCellCommonTextBinding binding_confirmationView = CmpnCellCommonTextBinding.bind(confirmationView);

            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(rootView, id);
            if (divider2 == null) {
                break missingId;
            }
            // A separate instance from the divider3 binding, though both use the same class.
            DesignComponentDividerBinding binding_divider2 = DesignComponentDividerBinding.bind(divider2);

            id = R.id.divider3;
            View divider3 = ViewBindings.findChildViewById(rootView, id);
            if (divider3 == null) {
                break missingId;
            }
            DesignComponentDividerBinding binding_divider3 = DesignComponentDividerBinding.bind(divider3);

            id = R.id.manageHeaderView;
            View manageHeaderView = ViewBindings.findChildViewById(rootView, id);
            if (manageHeaderView == null) {
                break missingId;
            }
            CmpnCellCommonHeaderBinding binding_manageHeaderView = CmpnCellCommonHeaderBinding.bind(manageHeaderView);

            id = R.id.manageView;
            View manageView = ViewBindings.findChildViewById(rootView, id);
            if (manageView == null) {
                break missingId;
            }
            CmpnCellCommonTextBinding binding_manageView = CmpnCellCommonTextBinding.bind(manageView);

            id = R.id.manageViewDivider1;
            View manageViewDivider1 = ViewBindings.findChildViewById(rootView, id);
            if (manageViewDivider1 == null) {
                break missingId;
            }
            DesignComponentDividerBinding binding_manageViewDivider1 = DesignComponentDividerBinding
                    .bind(manageViewDivider1);

            id = R.id.resendEmailView;
            View resendEmailView = ViewBindings.findChildViewById(rootView, id);
            if (resendEmailView == null) {
                break missingId;
            }
            // The last lookup; reaching it means the six earlier views were all found.
            CmpnCellCommonTextProgressBinding binding_resendEmailView =
                    CmpnCellCommonTextProgressBinding.bind(resendEmailView);

            // The cast requires a LinearLayout root and throws ClassCastException for any other
            // type.
            return new CmpnFragmentManagebookingBinding((LinearLayout) rootView, binding_confirmationView,
                    binding_divider2, binding_divider3, binding_manageHeaderView, binding_manageView,
                    binding_manageViewDivider1, binding_resendEmailView);
        }
        // The message carries the full package:id/entry name, for example ending in
        // id/resendEmailView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
