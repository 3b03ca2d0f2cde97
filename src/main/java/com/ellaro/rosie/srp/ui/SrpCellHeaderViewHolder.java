/*
 * Binds the results header row: the sort control, the filter button and the active-filter badge.
 * bind shows one of two sort controls. If neither earlier nor later is enabled, the sort is a
 * dropdown whose label follows the sort view model's selected option. Otherwise it is a fixed
 * departure-time label with no click action. bind then sets up the filter button and the badge
 * observer. The context passed to bind must be a LifecycleOwner, because it is cast for LiveData
 * observation.
 */
package com.ellaro.rosie.srp.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.srp.SrpListeners;
import com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel;
import com.ellaro.rosie.srp.viewmodel.SrpFiltersViewModel;
import com.ellaro.rosie.srp.viewmodel.SrpSortViewModel;
import com.ellaro.rosie.util.UIUtil;

public class SrpCellHeaderViewHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout sortButton;
    public TextView sortType;
    public ImageButton filterButton;
    public FrameLayout numberOfFiltersContainer;
    public TextView numberOfFilters;

    public SrpCellHeaderViewHolder(View itemView) {
        super(itemView);
        // Fields are looked up once here, so bind can use them without further lookups.
        bindViews(itemView);
    }

    public final void bindViews(View itemView) {
        sortButton = itemView.findViewById(R.id.sortButton);
        sortType = itemView.findViewById(R.id.sortType);
        filterButton = itemView.findViewById(R.id.filter_button);

        numberOfFiltersContainer = itemView.findViewById(R.id.numberOfFiltersContainer);
        numberOfFilters = itemView.findViewById(R.id.numberOfFilters);
    }

    public void bind(Context context, SrpListeners srpListeners, SearchResultsViewModel viewModel) {
        SrpSortViewModel srpSortViewModel = viewModel.getSortViewModel();

        Typeface regularFont = UIUtil.INSTANCE.getFont(context, R.font.regularfont);
        Typeface boldFont = UIUtil.INSTANCE.getFont(context, R.font.semiboldfont);

        if (!viewModel.getSearchService().isEarlierEnabled() && !viewModel.getSearchService().isLaterEnabled()) {
            // Sorting is only offered when Earlier/Later is not enabled
            srpSortViewModel.getSelected().observe((LifecycleOwner) context, selectedSortOption -> {
                sortType.setText(context.getResources().getString(selectedSortOption.getStringId()));
            });
            sortType.setTypeface(boldFont);
            sortType.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_down_drawable, 0);
            // The sort view model and direction are read at click time, not when bind runs.
            sortButton.setOnClickListener(v -> srpListeners.sortButtonClicked(viewModel.getSortViewModel(), viewModel.getDirection()));
        } else {
            // The resource may contain markup, so Html.fromHtml turns it into styled text.
            sortType.setText(Html.fromHtml(context.getResources().getString(R.string.departure_time)));
            sortType.setTypeface(regularFont);
            sortType.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            // Clearing the listener stops a recycled holder from keeping the click action of an
            // earlier bind.
            sortButton.setOnClickListener(null);
        }

        initFilterButton(viewModel, srpListeners);
        addFilterChangeObserver(context, viewModel);
    }

    public final void initFilterButton(SearchResultsViewModel viewModel, SrpListeners srpListeners) {
        filterButton.setOnClickListener(view -> {
            // Taps do nothing while there are no results.
            if (viewModel.hasResults()) {
                // Disabling the button for 1000 ms ignores repeated taps while the filter screen
                // opens.
                filterButton.setEnabled(false);
                SrpFiltersViewModel filterViewModel = viewModel.getFiltersViewModel();
                // The filter view model gets the later-enabled flag just before it is handed to
                // the listener.
                filterViewModel.setEarlierLaterEnabled(viewModel.getSearchService().isLaterEnabled());
                srpListeners.filterButtonClicked(filterViewModel);
                filterButton.postDelayed(() -> filterButton.setEnabled(true), 1000);
            }
        });
        // Sets the starting state. The button is disabled when earlier/later is on, enabled only
        // when there are results, and disabled otherwise.
        if (null != filterButton) {
            if (null != viewModel && viewModel.isEarlierLaterEnabled()) {
                filterButton.setEnabled(false);
            } else if (null != viewModel && viewModel.hasResults()) {
                filterButton.setEnabled(true);
            } else {
                filterButton.setEnabled(false);
            }
        }
    }

    public final void addFilterChangeObserver(Context context, SearchResultsViewModel viewModel) {
        if (null != viewModel && null != context) {
            SrpFiltersViewModel filterViewModel = viewModel.getFiltersViewModel();
            filterViewModel.getNumberOfActiveFilters().observe((LifecycleOwner) context,
                    numberOfActiveFilters -> {
                        // A 0 ms postDelayed defers the badge update to a later pass of the main
                        // message loop instead of running it inside the observer call.
                        numberOfFiltersContainer.postDelayed(
                                () -> {
                                    int activeFilters;
                                    // A null count counts as 0, which hides the badge.
                                    if(numberOfActiveFilters == null) {
                                        activeFilters = 0;
                                    } else {
                                        activeFilters = numberOfActiveFilters;
                                    }
                                    // The badge is left as it was when there are no results.
                                    // Otherwise a count of 0 or less hides it, and for example 2
                                    // shows "2".
                                    if (viewModel.hasResults()) {
                                        if (activeFilters <= 0) {
                                            numberOfFiltersContainer.setVisibility(View.INVISIBLE);
                                        } else {
                                            numberOfFiltersContainer.setVisibility(View.VISIBLE);
                                            numberOfFilters.setText(String.valueOf(activeFilters));
                                        }
                                    }
                                }, 0);
                    });
        }
    }

}
