/*
 * Drives a horizontal strip of tabs, one per preferred transport mode, kept in step with a
 * ViewPager. The SrpModeSelectionDto list holds each tab's price, completion and checked flags,
 * and notifyDataSetChanged creates or refreshes tab views from it, then reapplies the selection
 * through setCurrentItem. Up to four LiveData sources feed tabMetadataChanged, which updates the
 * entries, fades empty tabs, logs a one-off event per finished mode and may move the selection off
 * an empty train or bus tab. Positions 0 to 3 stand for train, bus, multimode and ferry.
 * setPreferredModes and setViewPager must run before initObservers, since a refresh reads both
 * unchecked.
 */
package com.ellaro.rosie.srp.ui;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static com.ellaro.rosie.tracking.analytics.session.SnowplowContextType.SEARCH;
import static com.ellaro.rosie.tracking.analytics.session.SnowplowContextType.SEARCH_RESULT_SUMMARY;
import static com.google.common.collect.Lists.newArrayList;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ellaro.rosie.HasDeprecatedInjector;
import com.ellaro.rosie.base.BaseActivity;
import com.ellaro.rosie.model.Price;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.srp.SearchTabMetadataDto;
import com.ellaro.rosie.srp.SrpModeSelectionDto;
import com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent;
import com.ellaro.rosie.tracking.analytics.event.base.Action;
import com.ellaro.rosie.tracking.analytics.event.base.Page;
import com.ellaro.rosie.viewpagerindicator.IconPagerAdapter;
import com.ellaro.rosie.viewpagerindicator.IcsLinearLayout;
import com.ellaro.rosie.viewpagerindicator.PageIndicator;
import com.ellaro.rosie.wsclient.model.SearchMode;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Horizontal tab strip for the search result pages, showing one tab per transport mode
 * together with its price and loading state.
 */
public class SrpCustomPageIndicator extends HorizontalScrollView implements PageIndicator {

    /**
     * Child i of this layout is the tab for preferredModes entry i; several methods index both by
     * the same position.
     */
    public final IcsLinearLayout mTabLayout;

    public ViewPager mViewPager;
    /**
     * Static, so one value is shared by every instance; onMeasure writes it as a quarter, third or
     * half of the width, or -1.
     */
    public static int mMaxTabWidth;
    /**
     * Written by setCurrentItem, and moved by initObservers and tabMetadataChanged before a
     * refresh applies it to the pager.
     */
    public int mSelectedTabIndex;
    @Inject
    public BigBrother bigBrother;

    /**
     * Ordinals of modes whose completion has already been tracked, so the tab-load-complete event
     * fires once per mode until reInit empties this list.
     */
    public ArrayList<Integer> completedSearch = new ArrayList<>();
    public LiveData<SearchTabMetadataDto> trainMetadata, busMetadata, multiModeMetadata, ferryMetadata;
    public ArrayList<SrpModeSelectionDto> preferredModes;
    /**
     * Kept as fields so removeTabObservers and addTabObservers detach and reattach the very same
     * instances.
     */
    private Observer<SearchTabMetadataDto> trainObserver, busObserver, multiModeObserver, ferryObserver;

    /**
     * The list is kept by reference and mutated by later calls; every price is cleared so no tab
     * shows a stale price.
     */
    public void setPreferredModes(ArrayList<SrpModeSelectionDto> modelPreferredModes) {
        preferredModes = modelPreferredModes;
        for (int i = 0; i < preferredModes.size(); i++) {
            preferredModes.get(i).setTabPrice(null);
        }
    }

    /**
     * Resets state for a new search: completion tracking starts over, every entry is marked
     * incomplete and each tab shows its loading indicator again. Does nothing before
     * setPreferredModes.
     */
    public void reInit() {
        if (preferredModes == null) {
            return;
        }
        completedSearch = new ArrayList<>();
        for (SrpModeSelectionDto srpModeSelectionDto : preferredModes) {
            srpModeSelectionDto.setComplete(false);
        }
        for (int i = 0; i < mTabLayout.getChildCount(); i++) {
            if (mTabLayout.getChildAt(i) instanceof CustomTabView) {
                ((CustomTabView) mTabLayout.getChildAt(i)).showIndicator();
            }
        }
    }

    /**
     * Appends the ferry entry at the end; ferry maps to position 3, so it lines up only when three
     * entries come before it.
     */
    public void addFerryToPreferredModes() {
        preferredModes.add(new SrpModeSelectionDto(SrpModeSelectionDto.MODESELECTION.FERRY, true, null, false));
    }

    public void removeFerryFromPreferredModes() {
        // Removes by position, so it relies on the ferry entry being the fourth.
        preferredModes.remove(3);
    }

    /**
     * Removes all tabs and rebuilds them, then subscribes with observeForever; the previous set of
     * observers is removed first, and observers are detached while the view is off its window.
     */
    public void initObservers(final LiveData<SearchTabMetadataDto> trainMetadata, final LiveData<SearchTabMetadataDto> busMetadata, final LiveData<SearchTabMetadataDto> multiModeMetadata, final LiveData<SearchTabMetadataDto> ferryMetadata) {

        // Must run before the fields are reassigned, so the old observers come off the old sources
        // rather than the new ones.
        removeTabObservers();
        this.trainMetadata = trainMetadata;
        this.busMetadata = busMetadata;
        this.multiModeMetadata = multiModeMetadata;
        this.ferryMetadata = ferryMetadata;
        // After this, the first refresh creates bare tab views; titles, icons and descriptions are
        // only set when a later refresh finds a view already present.
        mTabLayout.removeAllViews();
        notifyDataSetChanged();

        if (trainMetadata != null) {
            // observeForever delivers a value already held by the LiveData at once, so
            // tabMetadataChanged can run inside this call.
            trainMetadata.observeForever(trainObserver = new Observer<SearchTabMetadataDto>() {
                @Override
                public void onChanged(@Nullable SearchTabMetadataDto searchTabMetadataDto) {
                    tabMetadataChanged(searchTabMetadataDto, SearchMode.directtrain, getIndexFromSearchMode(SearchMode.directtrain));
                }
            });
        } else {
            // A mode without a source gets no price and stays incomplete; the refresh then hides
            // its tab.
            setTabPrice(SearchMode.directtrain, null, false);
        }
        if (busMetadata != null) {
            busMetadata.observeForever(busObserver = new Observer<SearchTabMetadataDto>() {
                @Override
                public void onChanged(@Nullable SearchTabMetadataDto searchTabMetadataDto) {
                    tabMetadataChanged(searchTabMetadataDto, SearchMode.directbus, getIndexFromSearchMode(SearchMode.directbus));
                }
            });
        } else {
            setTabPrice(SearchMode.directbus, null, false);
        }

        if (multiModeMetadata != null) {
            multiModeMetadata.observeForever(multiModeObserver = new Observer<SearchTabMetadataDto>() {
                @Override
                public void onChanged(@Nullable SearchTabMetadataDto searchTabMetadataDto) {
                    tabMetadataChanged(searchTabMetadataDto, SearchMode.multimode, getIndexFromSearchMode(SearchMode.multimode));
                }
            });
        } else {
            setTabPrice(SearchMode.multimode, null, false);
        }

        if (ferryMetadata != null) {
            ferryMetadata.observeForever(ferryObserver = new Observer<SearchTabMetadataDto>() {
                @Override
                public void onChanged(@Nullable SearchTabMetadataDto searchTabMetadataDto) {
                    tabMetadataChanged(searchTabMetadataDto, SearchMode.ferry, getIndexFromSearchMode(SearchMode.ferry));
                }
            });
        } else {
            setTabPrice(SearchMode.ferry, null, false);
        }
        // Starts the selection past missing sources: no train selects 1, no train and no bus
        // selects 2; a missing multimode source is not considered here.
        if (trainMetadata == null) {
            mSelectedTabIndex = 1;
            if (busMetadata == null) {
                mSelectedTabIndex = 2;
            }
        }

    }

    /**
     * index comes from getIndexFromSearchMode, so it is 0 to 3; it equals the list size, for
     * example, when ferry (3) reports with only three preferred modes. searchTabMetadataDto must
     * be non-null, as it is dereferenced.
     */
    public final void tabMetadataChanged(SearchTabMetadataDto searchTabMetadataDto, SearchMode searchMode, int index) {
        if (index == preferredModes.size()) {
            // The mode has no matching entry in the preferred modes.
            return;
        }
        // Only a finished search writes its minimum price; a search still running keeps the
        // earlier price.
        if (searchTabMetadataDto.isComplete()) {
            setTabPrice(searchMode, searchTabMetadataDto.getMinTabPrice(), true);
        }
        CustomTabView item = (CustomTabView) mTabLayout.getChildAt(index);
        // Fade the tab out when there are no results to show.
        if (searchTabMetadataDto.getResultsCount() > 0 && searchTabMetadataDto.getSearchResultsErrorType() != SearchResultsViewModel.SearchResultsErrorType.EMPTY_RESULTS_AFTER_FILTERING) {
            item.setAlpha(CustomTabView.MAX_TAB_ALPHA, searchTabMetadataDto.isComplete());
            preferredModes.get(index).setChecked(true);
        } else {
            preferredModes.get(index).setChecked(false);
            item.setAlpha(CustomTabView.MIN_TAB_ALPHA, searchTabMetadataDto.isComplete());
            // An empty tab also loses its price, which setCurrentItem then renders at the faintest
            // alpha when unselected.
            setTabPrice(searchMode, null, searchTabMetadataDto.isComplete());
        }
        if (searchTabMetadataDto.isComplete() && !completedSearch.contains(searchMode.ordinal())) {
            completedSearch.add(searchMode.ordinal());
            bigBrother.track(new ContentViewEvent(Page.SRP, Action.SHOWN, "mode-tabs|tab-load-complete", null,
                                newArrayList(SEARCH, SEARCH_RESULT_SUMMARY), newArrayList(), null));
            TransportMode transportMode = searchTabMetadataDto.getTransportMode();
            // The selection only moves when the finished tab has zero results and is the one
            // currently selected.
            if (searchTabMetadataDto.getResultsCount() == 0
                        && mSelectedTabIndex == index
                        && transportMode != null) {
                // An empty train tab falls through to the bus case when buses have no results and
                // are not still loading, so it moves to bus (1) if possible, otherwise to
                // multimode (2) if that has or awaits results; an empty bus tab only tries
                // multimode. Other modes keep the selection.
                switch (transportMode) {
                    case traın:
                    case train:
                        if (haveOrProgressingResultsForBuses()) {
                            mSelectedTabIndex = 1;
                            // Returns after its own refresh, skipping the one at the end.
                            notifyDataSetChanged();
                            return;
                        }
                    case bus:
                        if (haveOrProgressinResultsForFlights()) {
                            mSelectedTabIndex = 2;
                        }
                        break;
                }
            }
        }
        notifyDataSetChanged();
    }

    public final boolean haveOrProgressingResultsForBuses() {
        // True when the bus source holds a value that has results or is still incomplete; false
        // with no source or no value yet.
        return busMetadata != null && busMetadata.getValue() != null && (busMetadata.getValue().getResultsCount() > 0 || !busMetadata.getValue().isComplete());
    }

    public final boolean haveOrProgressinResultsForFlights() {
        return multiModeMetadata != null && multiModeMetadata.getValue() != null && (multiModeMetadata.getValue().getResultsCount() > 0 || !multiModeMetadata.getValue().isComplete());
    }

    /**
     * Any other mode changes no entry but still triggers a refresh.
     */
    public final void setTabPrice(SearchMode searchMode, final Price minTabPrice, final boolean complete) {
        switch (searchMode) {
            case directbus:
                fillPrice(minTabPrice, SearchMode.directbus.name(), complete);
                break;
            case directtrain:
                fillPrice(minTabPrice, SearchMode.directtrain.name(), complete);
                break;
            case multimode:
                fillPrice(minTabPrice, SearchMode.multimode.name(), complete);
                break;
            case ferry:
                fillPrice(minTabPrice, SearchMode.ferry.name(), complete);
                break;
        }
        notifyDataSetChanged();
    }

    /**
     * Matches each entry's search string against the mode name; every match is updated, and with
     * no match nothing changes.
     */
    public final void fillPrice(Price minTabPrice, String modeString, boolean complete) {
        for (int i = 0; i < preferredModes.size(); i++) {
            if (preferredModes.get(i).getModeName().getSearchString().equals(modeString)) {
                preferredModes.get(i).setTabPrice(minTabPrice);
                preferredModes.get(i).setComplete(complete);
            }
        }
    }

    /**
     * Outside the layout editor, context must be a BaseActivity whose application implements
     * HasDeprecatedInjector, otherwise the casts throw.
     */
    public SrpCustomPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            ((HasDeprecatedInjector)((BaseActivity)context).getApplication()).getApplicationGraph().inject(this);
        }
        setHorizontalScrollBarEnabled(false);
        mTabLayout = new IcsLinearLayout(context);
        // Wrapping the content lets the tab row grow wider than this scroll view and scroll.
        addView(mTabLayout, new ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));

        if (isInEditMode()) {
            return;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (isInEditMode()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an exact width, filling the viewport stretches the weighted tabs across it.
        final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
        setFillViewport(lockedExpanded);
        final int childCount = mTabLayout.getChildCount();

        // Example with a 1080 px width: four or more tabs give 270, three give 359, two give 540.
        // The count includes tabs hidden with GONE.
        if (childCount > 1 &&
                    (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            if (childCount > 3) {
                mMaxTabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.25f);
            } else if (childCount > 2) {
                mMaxTabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.3333f);

            } else {
                mMaxTabWidth = MeasureSpec.getSize(widthMeasureSpec) / 2;
            }
        } else {
            mMaxTabWidth = -1;
        }

        final int oldWidth = getMeasuredWidth();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int newWidth = getMeasuredWidth();

        if (lockedExpanded && oldWidth != newWidth) {
            // Reapply the selection when the width has changed.
            setCurrentItem(mSelectedTabIndex);
        }
    }

    /**
     * A click counts only when the tab's position belongs to a mode that has a source; it is then
     * tracked with that mode's property and the pager is moved, which reaches setCurrentItem
     * through onPageSelected when the page changes.
     */
    public void handleTabClicked(CustomTabView tabView) {
        boolean isConditionMet = false;
        if (trainMetadata != null && tabView.getIndex() == getIndexFromSearchMode(SearchMode.directtrain)) {
            isConditionMet = true;
        } else if (busMetadata != null && tabView.getIndex() == getIndexFromSearchMode(SearchMode.directbus)) {
            isConditionMet = true;
        } else if (multiModeMetadata != null && tabView.getIndex() == getIndexFromSearchMode(SearchMode.multimode)) {
            isConditionMet = true;
        } else if (ferryMetadata != null && tabView.getIndex() == getIndexFromSearchMode(SearchMode.ferry)) {
            isConditionMet = true;
        }


        if (isConditionMet) {
            final int index = tabView.getIndex();
            String propertyValue = getSearchModeTrackingProperty(getSearchModeFromIndex(index));
            bigBrother.track(new ContentViewEvent(Page.SRP, Action.CLICK, "mode-tab", propertyValue,
                        newArrayList(SEARCH, SEARCH_RESULT_SUMMARY), newArrayList(), null));
            mViewPager.setCurrentItem(index);
        }
    }

    /**
     * Inverse of getIndexFromSearchMode; any index outside 0 to 3 falls back to directtrain.
     */
    public final SearchMode getSearchModeFromIndex(int index) {
        SearchMode searchMode = SearchMode.directtrain;
        switch (index) {
            case 0:
                searchMode = SearchMode.directtrain;
                break;
            case 1:
                searchMode = SearchMode.directbus;
                break;
            case 2:
                searchMode = SearchMode.multimode;
                break;
            case 3:
                searchMode = SearchMode.ferry;
                break;
        }
        return searchMode;
    }

    /**
     * Any mode not listed maps to 0, the train position.
     */
    public final int getIndexFromSearchMode(SearchMode searchMode) {
        switch (searchMode) {
            case directbus:
                return 1;
            case multimode:
                return 2;
            case ferry:
                return 3;
            case directtrain:
            default:
                return 0;
        }
    }

    /**
     * Value sent as the tracking property on tab clicks; other modes give null.
     */
    public final String getSearchModeTrackingProperty(SearchMode searchMode) {
        switch (searchMode) {
            case directbus:
                return "bus";
            case multimode:
                return "air";
            case ferry:
                return "ferries";
            case directtrain:
                return "train";
            default:
                return null;
        }
    }

    /**
     * A reused view is refreshed with price, icon, title and description; a new view only gets its
     * index and click listener, so it is filled on the next refresh. Width 0 with weight 1 gives
     * each tab an equal share.
     */
    public final CustomTabView addTab(int index, Price tabPrice, String text,
                                 @DrawableRes int iconResId, @StringRes int titleId) {
        CustomTabView tabView = (CustomTabView) mTabLayout.getChildAt(index);
        if (tabView == null) {
            tabView = new CustomTabView(getContext(), false);
            tabView.mIndex = index;
            tabView.setOnClickListener(v -> handleTabClicked((CustomTabView) v));
            mTabLayout.addView(tabView, new LinearLayout.LayoutParams(0, MATCH_PARENT, 1));
        } else {
            tabView.setFocusable(true);
            tabView.setOnClickListener(v -> handleTabClicked((CustomTabView) v));
            tabView.setTitle(tabPrice, iconResId, titleId);
            tabView.setContentDescription(text);
        }
        return tabView;
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Nothing to do.
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Nothing to do.
    }

    /**
     * Keeps the strip in step when the user swipes the pager.
     */
    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
    }

    /**
     * Binding the same pager again does nothing; the previous pager loses this listener. Throws if
     * the pager has no adapter, and the refresh at the end needs preferredModes set.
     */
    public void setViewPager(ViewPager view) {
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            mViewPager.setOnPageChangeListener(null);
        }
        final PagerAdapter adapter = view.getAdapter();
        if (adapter == null) {
            throw new IllegalStateException(
                    "ViewPager does not have adapter instance.");
        }

        mViewPager = view;
        view.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        IconPagerAdapter iconAdapter;
        // Requires a bound pager and a set preferredModes list; neither is null-checked here.
        PagerAdapter adapter = mViewPager.getAdapter();
        if (adapter instanceof IconPagerAdapter) {
            iconAdapter = (IconPagerAdapter) adapter;
        } else {
            iconAdapter = null;
        }
        final int count = adapter.getCount();

        for (int i = 0; i < preferredModes.size(); i++) {

            // Descriptions come only from an IconPagerAdapter; a resource id of 0 or less leaves
            // the description null.
            int contentDescriptionResId = iconAdapter != null ? iconAdapter.getContentDescriptionResId(i) : 0;
            String contentDesc = null;
            if (contentDescriptionResId > 0) {
                contentDesc = getResources().getString(contentDescriptionResId);
            }
            SrpModeSelectionDto srpModeSelectionDto = preferredModes.get(i);
            SrpModeSelectionDto.MODESELECTION mode = srpModeSelectionDto.getModeName();
            CustomTabView tabView = addTab(i, srpModeSelectionDto.getTabPrice(), contentDesc, mode.getDrawableId(), mode.getStringId());
            if (srpModeSelectionDto.isComplete()) {
                tabView.hideIndicator();
            }
            // && binds tighter than ||, so each position is paired with its own source; a tab
            // whose source is missing is hidden.
            if (trainMetadata == null && i == 0 || busMetadata == null && i == 1 || multiModeMetadata == null && i == 2 || ferryMetadata == null && i == 3) {
                tabView.setAlpha(0, srpModeSelectionDto.isComplete());
                tabView.setVisibility(GONE);
            } else {
                if (!srpModeSelectionDto.isChecked()) {
                    tabView.setAlpha(CustomTabView.MIN_TAB_ALPHA, srpModeSelectionDto.isComplete());
                } else {
                    tabView.setAlpha(CustomTabView.MAX_TAB_ALPHA, srpModeSelectionDto.isComplete());
                }
            }
        }
        // An index above count is clamped to count - 1, e.g. count 2 and index 3 give 1; an index
        // equal to count passes unchanged.
        if (mSelectedTabIndex > count) {
            mSelectedTabIndex = count - 1;
        }
        setCurrentItem(mSelectedTabIndex);
        requestLayout();
    }

    /**
     * Throws if no pager is bound. Only positions present in both the entry list and the tab
     * layout are styled.
     */
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        mSelectedTabIndex = item;
        mViewPager.setCurrentItem(item);

        final int tabCount = mTabLayout.getChildCount();
        int minSize = Math.min(preferredModes.size(), tabCount);
        for (int i = 0; i < minSize; i++) {
            final View child = mTabLayout.getChildAt(i);
            final boolean isSelected = i == item;

            SrpModeSelectionDto srpModeSelectionDto = preferredModes.get(i);

            // Unselected tabs are faint without a price and medium with one; the selected tab is
            // fully opaque.
            if (!isSelected) {
                if (srpModeSelectionDto.getTabPrice() == null) {
                    ((CustomTabView) child).setAlpha(CustomTabView.MIN_TAB_ALPHA, srpModeSelectionDto.isComplete());
                } else {
                    ((CustomTabView) child).setAlpha(CustomTabView.MEDIUM_TAB_ALPHA, srpModeSelectionDto.isComplete());
                }
            } else {
                ((CustomTabView) child).setAlpha(CustomTabView.MAX_TAB_ALPHA, srpModeSelectionDto.isComplete());
            }
        }
    }

    public void removeFerryTab() {
        // Removes the fourth tab view by position.
        mTabLayout.removeViewAt(3);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattaches the observers that onDetachedFromWindow removed.
        addTabObservers();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeTabObservers();
        super.onDetachedFromWindow();
    }

    /**
     * Skips any mode without a source, and does nothing before initObservers has created the
     * observers.
     */
    private void addTabObservers() {
        if (trainMetadata != null && trainObserver != null) trainMetadata.observeForever(trainObserver);
        if (busMetadata != null && busObserver != null) busMetadata.observeForever(busObserver);
        if (multiModeMetadata != null && multiModeObserver != null) multiModeMetadata.observeForever(multiModeObserver);
        if (ferryMetadata != null && ferryObserver != null) ferryMetadata.observeForever(ferryObserver);
    }

    private void removeTabObservers() {
        if (trainMetadata != null && trainObserver != null) trainMetadata.removeObserver(trainObserver);
        if (busMetadata != null && busObserver != null) busMetadata.removeObserver(busObserver);
        if (multiModeMetadata != null && multiModeObserver != null) multiModeMetadata.removeObserver(multiModeObserver);
        if (ferryMetadata != null && ferryObserver != null) ferryMetadata.removeObserver(ferryObserver);
    }
}
