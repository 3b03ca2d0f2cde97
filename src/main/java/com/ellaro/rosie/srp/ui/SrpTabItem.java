/*
 * Builds one tab page of search results. It holds a RecyclerView that shows a shimmer placeholder
 * adapter until the first journey list arrives, an earlier/later wheel, a loading indicator, and a
 * ViewFlipper that shows the list as child 0 and an SrpTabErrorItem as child 1. The constructor
 * inflates and binds the views, then posts the rest of the setup to run later on the UI thread.
 * That setup observes three LiveData streams of the shared SearchResultsViewModel, using the
 * hosting activity as lifecycle owner. A wheel click asks the view model to extend the search and
 * poll, then scrolls to the first journey in the clicked hour. clear swaps back to the shimmer
 * adapter so the next list builds a fresh adapter.
 */
package com.ellaro.rosie.srp.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.model.JourneyDetailsDto;
import com.ellaro.rosie.srp.SrpListeners;
import com.ellaro.rosie.srp.adapter.SrpAdapter;
import com.ellaro.rosie.srp.adapter.SrpShimmerAdapter;
import com.ellaro.rosie.srp.api.SearchService;
import com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel;
import com.ellaro.rosie.ui.LinearLayoutManagerWithAccurateOffset;
import com.ellaro.rosie.ui.view.EarlierLaterWheelView;
import com.ellaro.rosie.wsclient.model.TimeExtensionDirection;

import hirondelle.date4j.BetterDateTime;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import timber.log.Timber;

public class SrpTabItem extends FrameLayout implements EarlierLaterWheelView.WheeViewListener {

    /**
     * May be null. In that case the posted setup observes nothing, and the wheel callbacks skip
     * the view model.
     */
    public SearchResultsViewModel searchResultsViewModel;

    public RecyclerView srpRecyclerView;
    public SrpAdapter mAdapter;
    public SrpShimmerAdapter mShimmerAdapter;
    public EarlierLaterWheelView earlierLaterWheelView;
    public View wheelLoading;
    public ViewFlipper viewFlipper;
    public SrpTabErrorItem srpTabErrorItemLayout;
    public SrpListeners srpListeners;

    public SrpTabItem(Context context, int tabHeaderPosition, SrpListeners srpListeners, SearchResultsViewModel searchResultsViewModel) {
        super(context);
        this.searchResultsViewModel = searchResultsViewModel;
        this.srpListeners = srpListeners;
        init(tabHeaderPosition);
    }

    public final void init(int tabId) {
        ViewGroup itemContainer = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.srp_tabs_item, this, true);
        // Tags the root with the tab position as a String; the recycler gets the same tag in the
        // posted setup.
        itemContainer.setTag(String.valueOf(tabId));
        bindViews();

        // Runs after the constructor returns, on the UI thread. The recycler is looked up again
        // only if bindViews did not find it.
        itemContainer.post(() -> {
            if (srpRecyclerView == null) {
                srpRecyclerView = findViewById(R.id.srpRecyclerView);
            }
            srpRecyclerView.setTag(String.valueOf(tabId));
            mShimmerAdapter = new SrpShimmerAdapter();
            srpRecyclerView.setAdapter(mShimmerAdapter);

            LinearLayoutManager layoutManager = new LinearLayoutManagerWithAccurateOffset(getContext());
            srpRecyclerView.setLayoutManager(layoutManager);

            if (searchResultsViewModel != null) {
                // The Context must be a BaseActivity or this cast throws ClassCastException, and
                // each observer stops and starts with that activity's lifecycle.
                searchResultsViewModel.getJourneyDetailsListToDisplay().observe((BaseActivity) getContext(), journeyDetailsListToDisplayPair -> {
                    if (journeyDetailsListToDisplayPair != null) {
                        // The real adapter is created lazily on the first non-null pair, and
                        // animateRecyclerView swaps it in place of the shimmer adapter. Later
                        // emissions only replace the items and disclaimers: pair.first holds the
                        // journeys, pair.second the disclaimers.
                        if (mAdapter == null) {
                            mAdapter = new SrpAdapter(getContext(), searchResultsViewModel, layoutManager);
                            mAdapter.setClickListeners(srpListeners);
                            animateRecyclerView();
                        }
                        mAdapter.setItemsAndDisclaimers(journeyDetailsListToDisplayPair.first, journeyDetailsListToDisplayPair.second);
                    }
                });
                searchResultsViewModel.getSearchTabMetadataDto().observe((BaseActivity) getContext(), searchTabMetadataDto -> {
                    if (searchTabMetadataDto == null) {
                        return;
                    }
                    SearchService searchService = searchResultsViewModel.getSearchService();
                    Timber.tag("SRP_TAG").d("E_L = " + searchTabMetadataDto.getTransportMode() +" " + searchResultsViewModel.getTransportMode() + " & " + searchTabMetadataDto.isLaterEnabled() + " & " + searchTabMetadataDto.isEarlierEnabled());
                    if (earlierLaterWheelView != null) {
                        // The wheel is shown when either direction is enabled and is fed the
                        // search service's first available time and today's offset; otherwise it
                        // is hidden with a null time and zero offset.
                        if (searchTabMetadataDto.isEarlierEnabled() || searchTabMetadataDto.isLaterEnabled()) {
                            earlierLaterWheelView.showEarlierLaterWheel(true, searchService.getFirstAvailableTime(), searchService.getTodayELOffset());
                            earlierLaterWheelView.setWheeViewListener(this);
                        } else {
                            earlierLaterWheelView.showEarlierLaterWheel(false, null, 0);
                        }
                    }
                    // NO_ERROR shows the list as child 0; any other error type shows the error
                    // view as child 1. The three setters run before init because init reads their
                    // values immediately.
                    switch (searchTabMetadataDto.getSearchResultsErrorType()) {
                        case NO_ERROR:
                            viewFlipper.setDisplayedChild(0);
                            break;
                        default:
                            srpTabErrorItemLayout.setSearchTabMetadataDto(searchTabMetadataDto);
                            srpTabErrorItemLayout.setResetFiltersClickListener((view) -> searchResultsViewModel.onResetFiltersClicked());
                            srpTabErrorItemLayout.setBackToSearchListener(backToSearchListener);
                            srpTabErrorItemLayout.init();
                            viewFlipper.setDisplayedChild(1);
                            break;
                    }
                });
                searchResultsViewModel.getLoadingLiveData().observe((BaseActivity) getContext(), isLoading -> {
                    // A null value counts as not loading.
                    if (isLoading != null && isLoading) {
                        wheelLoading.setVisibility(View.VISIBLE);
                    } else {
                        wheelLoading.setVisibility(View.GONE);
                    }
                });
            }
        });

    }

    public final void bindViews() {
        srpRecyclerView = findViewById(R.id.srpRecyclerView);
        earlierLaterWheelView = findViewById(R.id.earlierLaterWheelView);
        wheelLoading = findViewById(R.id.elwheelLoading);
        viewFlipper = findViewById(R.id.viewFlipper);
        srpTabErrorItemLayout = findViewById(R.id.error_layout);
    }

    public final void animateRecyclerView() {
        SimpleItemAnimator itemAnimator = new DefaultItemAnimator();
        // Turning off change animations keeps rows from cross-fading when setItemsAndDisclaimers
        // updates items already shown.
        itemAnimator.setSupportsChangeAnimations(false);
        srpRecyclerView.setItemAnimator(itemAnimator);

        Animation fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.slow_fade_out);
        fadeOut.setDuration(100);
        srpRecyclerView.startAnimation(fadeOut);

        Animation fadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        fadeIn.setDuration(200);
        fadeIn.setStartOffset(100);
        srpRecyclerView.startAnimation(fadeIn);

        // The real adapter is attached only after the animations start, replacing the shimmer
        // adapter.
        srpRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Field initialisers run before the constructor body, so this listener exists by the time the
     * posted setup hands it to the error view. srpListeners may be null, so the view model is told
     * first and the tab listeners only when present.
     */
    public OnClickListener backToSearchListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            searchResultsViewModel.onBackToSearchClicked();
            if (srpListeners != null) {
                srpListeners.backToSearch();
            }
        }
    };

    @Override
    public boolean areOtherViewsLoading() {
        // Always reports that no other views are loading.
        return false;
    }

    @Override
    public void onWheelItemClicked(BetterDateTime dateTime) {
        // The indicator appears at once and is hidden 250 ms after the view model's completable
        // completes or fails.
        wheelLoading.setVisibility(View.VISIBLE);
        CompletableObserver completableObserver = new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
                wheelLoading.postDelayed(() -> {
                    wheelLoading.setVisibility(View.GONE);
                    wheelLoading.clearAnimation();
                    // Scroll to the first journey departing in the clicked hour
                    if (mAdapter != null) {
                        // Scans recycler positions in order. Positions whose mapped cell index is
                        // negative or past the end of the journey list are skipped.
                        for (int i = 0; i < mAdapter.getItemCount(); i++) {
                            int cellPosition = mAdapter.getSRPCellPositionFromRecyclerPosition(i);
                            if (cellPosition >= 0 && cellPosition < mAdapter.getList().size()) {
                                JourneyDetailsDto journeyToDisplay = mAdapter.getList().get(cellPosition);

                                BetterDateTime tripDate = journeyToDisplay.getDurationDto().getDeptDateTime();
                                if (tripDate != null) {
                                    int cardHour = tripDate.getHourOfDay();
                                    int clickedHour = dateTime.getHourOfDay();
                                    // Only the hour of day is compared, not the date. For example,
                                    // a click on 14:00 scrolls to the first journey departing at
                                    // 14:05, even one on another day.
                                    if (cardHour == clickedHour) {
                                        srpRecyclerView.smoothScrollToPosition(i);
                                        // Stops at the first match; if no journey matches, the
                                        // scroll position is left unchanged.
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }, 250);
            }

            @Override
            public void onError(Throwable e) {
                wheelLoading.postDelayed(() -> {
                    wheelLoading.setVisibility(View.GONE);
                    wheelLoading.clearAnimation();
                }, 250);
            }
        };

        if (earlierLaterWheelView != null) {
            earlierLaterWheelView.clearAnimation();
        }
        if (searchResultsViewModel != null) {
            // Always requests the later direction, passing the clicked time along with the
            // observer above.
            searchResultsViewModel.extendEarlierLaterAndPoll(TimeExtensionDirection.TimeExtension.later, completableObserver, dateTime);
        }
    }

    @Override
    public ArrayList<BetterDateTime> getCurrentEarlierLaterRange() {
        if (searchResultsViewModel != null) {
            return searchResultsViewModel.getCurrentEarlierLaterRange();
        }
        // Without a view model the wheel gets an empty range.
        return new ArrayList<>();
    }

    /**
     * Can run before the posted setup has looked up the recycler, so the views are bound on
     * demand. The top padding makes room above the list, and the list jumps back to the first row.
     */
    public void setListPadding(int top) {
        if (srpRecyclerView == null) {
            bindViews();
        }
        srpRecyclerView.setPadding(0, top, 0, 0);
        srpRecyclerView.scrollToPosition(0);
    }

    /**
     * Acts only once a real adapter exists, which means the posted setup has run and
     * mShimmerAdapter is set. Nulling mAdapter makes the next list emission build and animate a
     * new adapter.
     */
    public void clear() {
        if (mAdapter != null) {
            mAdapter.clear();
            mAdapter = null;
            srpRecyclerView.setAdapter(mShimmerAdapter);
            mShimmerAdapter.notifyDataSetChanged();
        }
    }

}
