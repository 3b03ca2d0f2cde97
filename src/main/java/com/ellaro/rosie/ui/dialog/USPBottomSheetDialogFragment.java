package com.ellaro.rosie.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The older search form's USP sheet: a bottom sheet showing the USP steps of
 * home.USPBottomSheetDialogFragment, handed its arguments.
 */
public class USPBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout content = new FrameLayout(inflater.getContext());
        content.setId(View.generateViewId());
        return content;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState == null) {
            com.ellaro.rosie.home.USPBottomSheetDialogFragment steps = new com.ellaro.rosie.home.USPBottomSheetDialogFragment();
            steps.setArguments(getArguments());
            getChildFragmentManager().beginTransaction().replace(view.getId(), steps).commit();
        }
    }
}
