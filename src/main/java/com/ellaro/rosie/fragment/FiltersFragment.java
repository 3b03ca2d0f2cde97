/*
 * Runs a bottom sheet of search-result filters inside SearchResultsActivity, together with a
 * sticky button that shows result counts and closes the sheet. The FiltersViewModel is scoped to
 * the activity, so its inbound flag, open state and filtered counts are shared with the host, and
 * the fragment observes them with the activity as lifecycle owner. Moving the sheet drives the UI:
 * onSlide fades a gradient and slides the sticky footer in, and state changes report opening and
 * closing to the host through BottomSheetFragmentListeners. The host calls openSheet, closeSheet,
 * showFilter and hideFilter to move the sheet or the whole filter panel.
 */
package com.ellaro.rosie.fragment;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.SearchResultsActivity;
import com.ellaro.rosie.di.component.EllaRoComponent;
import com.ellaro.rosie.ui.BaseBottomSheetBehavior;
import com.ellaro.rosie.ui.FiltersBottomSheetBehavior;
import com.ellaro.rosie.ui.view.StickyBookButton;
import com.ellaro.rosie.ui.view.expandablerecyclerview.FiltersAdapter;
import com.ellaro.rosie.viewmodel.FiltersViewModel;

public class FiltersFragment extends BaseFragment {

    @BindView(R.id.bottom_sheet)
    ConstraintLayout bottomSheet;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    FiltersViewModel model;
    @BindView(R.id.root_layout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.gradient)
    FrameLayout gradient;
    @BindView(R.id.filter_button)
    View filterButton;
    @BindView(R.id.sticky_footer_with_shadow)
    LinearLayout stickyRouteDetailsButtonWithShadow;
    @BindView(R.id.stickyButton)
    StickyBookButton stickyButton;
    private FiltersBottomSheetBehavior<ConstraintLayout> mBottomSheetBehavior;
    private BottomSheetFragmentListeners bottomSheetFragmentListeners;
    private FiltersAdapter mAdapter;
    /**
     * True only while the hide animation runs; hideFilter checks it so that a second call cannot
     * start another slide on top of the first.
     */
    private boolean isAnimationRunning = false;

    public FiltersFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filters, container, false);
        ButterKnife.bind(this, view);

        // Injection has to happen before the FiltersAdapter is built below, because the adapter is
        // given mEventsAware.
        EllaRoComponent applicationGraph = ((EllaRoApplication) getActivity().getApplication()).getApplicationGraph();
        applicationGraph.inject(this);

        // Scoping to the activity, not the fragment, makes the host and this fragment share one
        // FiltersViewModel instance.
        model = ViewModelProviders.of(getActivity()).get(FiltersViewModel.class);
        mBottomSheetBehavior = FiltersBottomSheetBehavior.from(bottomSheet);

        // Starts the footer 500 px down, the same value onSlide gives at offset 0, so the footer
        // stays hidden until the sheet moves.
        stickyRouteDetailsButtonWithShadow.setTranslationY(500);

        mBottomSheetBehavior.setBottomSheetCallback(new BaseBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // On collapse the sheet is made non-clickable again and the host is told;
                // closeSheet leads here through setState.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheet.setClickable(false);
                    bottomSheetFragmentListeners.filtersSheetClosed();
                }
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    // The host receives a listener that resets the filters for the current inbound
                    // value and redraws the list.
                    bottomSheetFragmentListeners.filtersSheetOpened(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            model.resetFilters(model.getInbound().getValue());
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // The gradient is shown only while the sheet is above its collapsed position, and
                // its alpha tops out at 0.8 when slideOffset reaches 1.
                if (slideOffset > 0) {
                    gradient.setVisibility(View.VISIBLE);
                } else {
                    gradient.setVisibility(View.GONE);
                }
                gradient.setAlpha(slideOffset * 0.8f);

                float stickyOffset;
                // Worked values: offset 0 gives 500, 0.25 gives 250, and 0.5 or more gives 0, so
                // the footer is fully in place once the sheet is half open.
                stickyOffset = Math.max(-slideOffset * 1000 + 500, 0);
                stickyRouteDetailsButtonWithShadow.setTranslationY(stickyOffset);
            }
        });

        // The host activity must implement BottomSheetFragmentListeners or this cast throws. The
        // callback above reads this field only on a state change, which comes after this
        // assignment.
        bottomSheetFragmentListeners = (BottomSheetFragmentListeners) getActivity();

        gradient.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeSheet();
            }
        });

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSheet();
            }
        });

        mAdapter = new FiltersAdapter(getActivity(), model, mEventsAware);

        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The activity must be a SearchResultsActivity. It is also the lifecycle owner, so these
        // observers last as long as the activity, not as long as this fragment's view.
        final SearchResultsActivity activity = (SearchResultsActivity) getActivity();
        model.getInbound().observe(activity, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean inbound) {
                observeFilteredNumber(activity, inbound);
            }
        });
        // Hooks up the outbound counts right away; the inbound observer above switches to the
        // matching counts whenever that flag changes.
        observeFilteredNumber(activity, false);

        stickyButton.setButtonText(getString(R.string.filters_see_results));
        stickyButton.setListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeSheet();
            }
        });
        return view;
    }

    public void observeFilteredNumber(final SearchResultsActivity activity, boolean inbound) {

        // Removing every activity-owned observer from both directions leaves only the one added
        // below, so the button never shows counts for the other direction.
        model.getFilteredResultsNumber(inbound).removeObservers(activity);
        model.getFilteredResultsNumber(!inbound).removeObservers(activity);

        LiveData<FiltersViewModel.FilteredResultsNumber> filteredResultsNumber = model.getFilteredResultsNumber(inbound);
        // While no value exists yet, the button shows zeros until the first count arrives.
        if (filteredResultsNumber.getValue() == null) {
            stickyButton.setFilterHeader(0, 0, 0);
        }

        filteredResultsNumber.observe(activity, new Observer<FiltersViewModel.FilteredResultsNumber>() {
            @Override
            public void onChanged(@Nullable FiltersViewModel.FilteredResultsNumber filteredResultsNumber) {
                stickyButton.setFilterHeader(
                        filteredResultsNumber.train,
                        filteredResultsNumber.bus,
                        filteredResultsNumber.flight);
            }
        });
    }

    public void openSheet() {
        // The model records OPEN and the gradient is made visible at once, before the sheet starts
        // to expand, instead of waiting for onSlide.
        bottomSheet.setClickable(true);
        model.setState(FiltersViewModel.States.OPEN);
        gradient.setVisibility(View.VISIBLE);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public boolean isOpen() {
        // True in every state except collapsed, including while dragging or settling.
        return !(mBottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void closeSheet() {
        // The gradient is left for onSlide to hide once the offset is back at 0.
        bottomSheet.setClickable(false);
        model.setState(FiltersViewModel.States.CLOSE);
        mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public void showFilter(boolean shouldManipulateFilterView) {
        // A false flag leaves the panel as it is.
        if (!shouldManipulateFilterView) {
            return;
        }
        // Animates in only when the panel is currently gone.
        if (rootLayout.getVisibility() == View.GONE) {
            rootLayout.setVisibility(View.VISIBLE);
            filterButton.setVisibility(View.VISIBLE);
            // Slides from 300 px below its resting place up to 0 over 200 ms with a slight
            // overshoot; fill-after keeps the end position.
            final Animation slideUp = new TranslateAnimation(
                    rootLayout.getTranslationX(),
                    rootLayout.getTranslationX(),
                    300f,
                    0f);

            slideUp.setDuration(200);
            slideUp.setInterpolator(new OvershootInterpolator());
            slideUp.setFillEnabled(true);
            slideUp.setFillAfter(true);
            rootLayout.startAnimation(slideUp);
        }
    }

    public void hideFilter() {
        // Visibility switches to GONE only in onAnimationEnd, so the panel stays visible while it
        // slides 300 px down.
        if (rootLayout.getVisibility() == View.VISIBLE && !isAnimationRunning) {
            final Animation slideUp = new TranslateAnimation(
                    rootLayout.getTranslationX(),
                    rootLayout.getTranslationX(),
                    0f,
                    300f);

            slideUp.setDuration(200);
            slideUp.setFillEnabled(true);
            slideUp.setFillAfter(true);
            slideUp.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    isAnimationRunning = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rootLayout.setVisibility(View.GONE);
                    filterButton.setVisibility(View.GONE);
                    isAnimationRunning = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            rootLayout.startAnimation(slideUp);
        }
    }

    /**
     * Implemented by the host activity; filtersSheetOpened receives the reset-filters listener
     * built in the expanded-state callback.
     */
    public interface BottomSheetFragmentListeners {
        void filtersSheetOpened(View.OnClickListener onClickListener);

        void filtersSheetClosed();
    }
}
