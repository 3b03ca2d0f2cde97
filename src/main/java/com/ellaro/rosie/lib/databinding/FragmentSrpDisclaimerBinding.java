/*
 * Binds the fragment_srp_disclaimer layout: a LinearLayout root holding a
 * WrapContentHeightViewPager and a TabLayout. The inflate overloads inflate the layout and hand it
 * to bind. bind requires both children and throws a NullPointerException naming the first one not
 * found.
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
import com.ellaro.rosie.ui.view.WrapContentHeightViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSrpDisclaimerBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final WrapContentHeightViewPager disclaimerViewPager;

    public final TabLayout tabLayout;

    private FragmentSrpDisclaimerBinding(LinearLayout rootView,
            WrapContentHeightViewPager disclaimerViewPager, TabLayout tabLayout) {
        this.rootView = rootView;
        this.disclaimerViewPager = disclaimerViewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSrpDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSrpDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied manually after inflating with false, so the root passed to
        // bind is always the inflated LinearLayout. A true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.fragment_srp_disclaimer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSrpDisclaimerBinding bind(@NonNull View rootView) {
        int id;
        // The pager is checked before the tab layout. id holds whichever ID was being searched
        // when the break happened; if both are absent, only disclaimerViewPager is reported.
        missingId: {
            id = R.id.disclaimerViewPager;
            WrapContentHeightViewPager disclaimerViewPager = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerViewPager == null) {
                break missingId;
            }
            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so a differently typed root throws
            // ClassCastException here even when both children were found.
            return new FragmentSrpDisclaimerBinding((LinearLayout) rootView, disclaimerViewPager, tabLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
