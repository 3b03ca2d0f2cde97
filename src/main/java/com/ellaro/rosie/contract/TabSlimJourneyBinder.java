/*
 * Tracks the cheapest comparison cell emitted by an aggregator and hands it to a downstream
 * observer once the aggregator completes. Call setDatasource before any emission. It registers
 * this binder as the aggregator's comparison-cell observer, stores the downstream observer, and
 * creates the cache set that onNext writes to. Cells are ranked by total price in cents. A cell
 * flagged to restart the filter discards the current minimum, so ranking starts again from that
 * cell.
 */
package com.ellaro.rosie.contract;

import android.content.Context;

import com.ellaro.rosie.datasource.SearchResultsV5Aggregator;
import com.ellaro.rosie.model.viewmodel.ComparisonScreenCellViewModel;
import com.ellaro.rosie.wsclient.model.SearchMode;

import java.util.Set;

import com.google.common.collect.Ordering;
import com.google.common.collect.Sets;
import com.google.common.primitives.Longs;

import rx.Observer;

public class TabSlimJourneyBinder implements Observer<ComparisonScreenCellViewModel> {

    private Observer<ComparisonScreenCellViewModel> observer;
    private ComparisonScreenCellViewModel mCurrentModel;
    private SearchMode searchMode;
    private Ordering<ComparisonScreenCellViewModel> mComparator;
    private Set<ComparisonScreenCellViewModel> mCachedViewModels;


    public TabSlimJourneyBinder(final Context ctx, SearchMode searchMode) {
        this.searchMode = searchMode;
        // Ascending by total price in cents: comparing a current 12000 with a new 9500 gives a
        // positive result, so onNext replaces the current model with the 9500 one.
        mComparator = new Ordering<ComparisonScreenCellViewModel>() {
            @Override
            public int compare(ComparisonScreenCellViewModel left, ComparisonScreenCellViewModel
                    right) {
                return Longs.compare(left.getTotalPrice().getCents(),
                        right.getTotalPrice().getCents());
            }
        };
    }

    public void setDatasource(SearchResultsV5Aggregator slimJourneyAggregator,
                              Observer<ComparisonScreenCellViewModel> observer) {
        this.observer = observer;
        slimJourneyAggregator.setComparisonScreenCellObserver(this);
        // The cache set exists only after this call, and onNext adds every accepted model to it.
        mCachedViewModels = Sets.newHashSet();
    }

    @Override
    public void onCompleted() {
        // With no model received, a placeholder cell with a null price, zero, this search mode and
        // no restart flag is sent, so the observer still gets exactly one value.
        if (mCurrentModel == null) {
            observer.onNext(new ComparisonScreenCellViewModel(null, 0, searchMode, false));
        } else {
            observer.onNext(mCurrentModel);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(ComparisonScreenCellViewModel comparisonScreenCellViewModel) {
        if (comparisonScreenCellViewModel.isShdRestartFilter()) {
            // Clearing here makes the flagged model win the check below whatever its price.
            mCurrentModel = null;
        }
        // Only a strictly cheaper model replaces the current one: current 9500 against new 9500
        // compares to 0, so the earlier model stays.
        if (mCurrentModel == null || mComparator.compare(mCurrentModel,
                comparisonScreenCellViewModel) > 0) {
            setCurrentModel(comparisonScreenCellViewModel);
            mCachedViewModels.add(comparisonScreenCellViewModel);
        }
    }

    private void setCurrentModel(ComparisonScreenCellViewModel comparisonScreenCellViewModel) {
        mCurrentModel = comparisonScreenCellViewModel;
    }

    public int getMinPrice() {
        // The cents value is narrowed to int. Zero is returned while no model has been accepted.
        return mCurrentModel != null ? (int) mCurrentModel.totalPrice.getCents() : 0;
    }
}
