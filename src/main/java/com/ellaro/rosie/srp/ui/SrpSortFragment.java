/*
 * Bottom sheet listing sort options for search results. openSheet stores the direction and sort
 * view model and shows the dialog; once the view exists, onViewCreated binds the layout views,
 * marks the model OPEN and builds the adapter and list from these values. closeSheet marks the
 * model CLOSE and dismisses. Dependencies are injected in onCreate.
 */
package com.ellaro.rosie.srp.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaro.rosie.HasDeprecatedInjector;
import com.ellaro.rosie.Session;
import com.ellaro.rosie.base.BaseBottomSheetDialogFragment;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.search.model.SortByMode;
import com.ellaro.rosie.srp.adapter.SrpSortAdapter;
import com.ellaro.rosie.srp.viewmodel.SrpSortViewModel;
import com.ellaro.rosie.viewmodel.BaseViewModelFactory;
import com.ellaro.rosie.wsclient.model.dto.v5.DirectionDto;

import javax.inject.Inject;

public class SrpSortFragment extends BaseBottomSheetDialogFragment {

    public ConstraintLayout bottomSheet;
    @Inject
    public BaseViewModelFactory factory;
    public RecyclerView recyclerView;
    public SrpSortAdapter mAdapter;
    public DirectionDto direction;
    public SrpSortViewModel model;

    @Inject
    public ConfigService configService;
    @Inject
    public Session session;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((HasDeprecatedInjector) getActivity().getApplication()).getApplicationGraph().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_srp_sort, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // model is null when the sheet is shown without openSheet, and the list then stays without
        // an adapter.
        if (model != null) {
            mAdapter = new SrpSortAdapter(getActivity(), model, session);
            bottomSheet.setClickable(true);
            if (model != null) {
                model.setState(SrpSortViewModel.States.OPEN);
            }

            // The adapter is handed the model and direction before it is attached to the list.
            mAdapter.updateViewModel(model);
            mAdapter.updateDirectionDto(direction);
            recyclerView.setAdapter(mAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    public final void bindViews(View fragmentView) {
        bottomSheet = fragmentView.findViewById(R.id.bottom_sheet);
        recyclerView = fragmentView.findViewById(R.id.recyclerview);
    }

    /*
     * Opens the bottom sheet for the given direction and sort model.
     */
    public void openSheet(DirectionDto directionDto, FragmentManager fragmentManager, SrpSortViewModel viewModel) {
        // Stored before show so onViewCreated finds them once the view is built.
        this.direction = directionDto;
        this.model = viewModel;
        show(fragmentManager, SrpSortFragment.class.getSimpleName());
    }

    /**
     * Reports the fragment's visibility, not the model's OPEN or CLOSE state.
     */
    public boolean isOpen() {
        return super.isVisible();
    }

    public void closeSheet() {
        // Needs onViewCreated to have run and a model to be set, as both are dereferenced.
        bottomSheet.setClickable(false);
        model.setState(SrpSortViewModel.States.CLOSE);
        dismiss();
    }

    public interface BottomSheetFragmentListeners {
        void onSortItemClicked(SortByMode sortByMode);
    }
}
