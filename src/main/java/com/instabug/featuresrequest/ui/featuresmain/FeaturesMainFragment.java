/*
 * Hosts the features screen: a two-page pager of all features and the user's own features, tabs
 * kept in step with it, a sort control, and toolbar buttons routed through FeaturesMainPresenter.
 * onCreate creates the presenter and the page list and restores the last sort choice from
 * settings. initViews then builds the pager adapter before setupTabs attaches it, followed by the
 * sort control and the theme colors. Pages are created lazily through getFragment and collected in
 * fragmentList, which is how notifySortChanged reaches them when the user picks a sort order. Each
 * sort change is saved to settings.
 */
package com.instabug.featuresrequest.ui.featuresmain;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.listeners.FeaturesPagerListener;
import com.instabug.featuresrequest.listeners.SortChangeListener;
import com.instabug.featuresrequest.settings.FeatureRequestSettings;
import com.instabug.featuresrequest.ui.custom.BaseFeatureFragment;
import com.instabug.featuresrequest.ui.custom.ToolbarAction;
import com.instabug.featuresrequest.ui.featuresmain.mainallfeatures.AllFeaturesFragment;
import com.instabug.featuresrequest.ui.featuresmain.mainmyfeatures.MyFeaturesFragment;
import com.instabug.featuresrequest.ui.newfeature.NewFeatureFragment;
import com.instabug.featuresrequest.utils.TextStyleUtils;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.util.PlaceHolderUtils;

import java.util.ArrayList;

@SuppressLint({"ERADICATE_FIELD_NOT_INITIALIZED"})
public class FeaturesMainFragment extends BaseFeatureFragment implements FeaturesPagerListener, FeaturesMainView {

    public TabLayout tabLayout;
    public LinearLayout sortContainer;
    public Button sortButton;
    public ViewPager viewPager;
    public FeaturesPagerAdapter pagerAdapter;
    // Holds each page fragment created by getFragment. Each one must implement SortChangeListener,
    // because notifySortChanged casts to it. Set to null in onDestroy.
    public ArrayList fragmentList;

    public AllFeaturesFragment allFeaturesFragment;
    public MyFeaturesFragment myFeaturesFragment;
    // Derived from sortOption in onCreate and kept in step with it by the sort menu.
    public Boolean sortByTopRated = false;


    // Index of the checked sort menu item: 0 is top rated and 1 is recently updated, the default.
    // It is saved to settings and used directly as a menu position, so the menu's item order must
    // match.
    public int sortOption = 1;

    @Override
    public int getLayoutResId() {
        return R.layout.ib_fr_features_main_fragment;
    }

    @Override
    public String getAppBarTitle() {
        return PlaceHolderUtils.getPlaceHolder(InstabugCustomTextPlaceHolder.Key.FEATURES_REQUEST, getLocalizedString(R.string.instabug_str_features_request_header));

    }

    @Override
    public void addPositiveButton() {
        // Tapping the add icon goes through the presenter to openSearch, which pushes
        // NewFeatureFragment.
        toolbarActions.add( new ToolbarAction(
                R.drawable.ibg_fr_ic_add_white_36dp,
                -1,
                new ToolbarAction.ButtonClickListener() {
                    @Override
                    public void onClick() {
                        if (presenter != null)
                            ((FeaturesMainPresenter) presenter).openSearch();
                    }
                },
                ToolbarAction.ActionType.ICON));

    }

    @Override
    public ToolbarAction createCloseButton(){
        // Closing goes through the presenter to closeScreen, which finishes the host activity.
        return new ToolbarAction(
                R.drawable.ibg_core_ic_close,
                R.string.close,
                new ToolbarAction.ButtonClickListener() {
                    @Override
                    public void onClick() {
                        if (presenter != null)
                            ((FeaturesMainPresenter) presenter).closeScreen();
                    }
                },
                ToolbarAction.ActionType.ICON
        );
    }

    public final void applyToolbarColor() {
        if ( tabLayout != null && sortContainer != null) {
            // Runs after setupTabs, which sets both views to the primary color; in non-light
            // themes this overrides them with the dark toolbar color. Does nothing if setupTabs
            // did not find the views.
            if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
                sortContainer.setBackgroundColor(Instabug.getPrimaryColor());
                tabLayout.setBackgroundColor(Instabug.getPrimaryColor());
            } else {
                sortContainer.setBackgroundColor(getResources().getColor(R.color.ib_fr_toolbar_dark_color));
                tabLayout.setBackgroundColor(getResources().getColor(R.color.ib_fr_toolbar_dark_color));
            }
        }
    }

    public final void setupSortActions() {
        if( getContext() == null)
            return;

        LinearLayout sortingActionsRoot = findViewById(R.id.sortingActionsLayoutRoot);
        ImageView sortingActionsImg = findViewById(R.id.imgSortActions);
        if(sortingActionsImg != null){
            sortingActionsImg.setImageDrawable(AppCompatResources.getDrawable(getContext(), R.drawable.ibg_fr_ic_sort));
        }
        sortButton = findViewById(R.id.btnSortActions);

        if (sortingActionsRoot != null)
            sortingActionsRoot.setOnClickListener(this);
        if (sortButton == null) return;

        // The label reflects the sort order restored in onCreate.
        if (sortByTopRated) {
            sortButton.setText(TextStyleUtils.applyTextStyle(getLocalizedString(R.string.sort_by_top_rated)));
        } else
            sortButton.setText(TextStyleUtils.applyTextStyle(getLocalizedString(R.string.sort_by_recently_updated)));


    }

    public final void setupTabs() {
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        LinearLayout sortContainer = findViewById(R.id.tabsContainer);
        final ViewPager pager = findViewById(R.id.pager);

        // Fields are assigned only when all three views are found, so the later null checks on
        // tabLayout and sortContainer also cover a layout missing any one of them.
        if (tabLayout != null && sortContainer != null && pager != null) {
            tabLayout.addTab(tabLayout.newTab().setText(getLocalizedString(R.string.features_rq_main_fragment_tab1)));
            tabLayout.addTab(tabLayout.newTab().setText(getLocalizedString(R.string.features_rq_main_fragment_tab2)));
            tabLayout.setBackgroundColor(Instabug.getPrimaryColor());
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

            sortContainer.setBackgroundColor(Instabug.getPrimaryColor());

            // pagerAdapter is created in initViews just before this call.
            pager.setAdapter(pagerAdapter);
            // Pager swipes select the matching tab, and the tab listener below moves the pager on
            // taps, keeping the two in step in each direction.
            pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

            tabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (pager != null){
                        pager.setCurrentItem(tab.getPosition());
                    }

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // save changes
            this.tabLayout = tabLayout;
            this.sortContainer = sortContainer;
            this.viewPager = pager;
        }
    }

    public void refreshLists(){
        if(viewPager !=null) {
            // Switches to page 1, the user's own features, then refreshes both pages. getItem goes
            // through getFragment, creating a page if it doesn't exist yet.
            viewPager.setCurrentItem(1);
        }

        ((AllFeaturesFragment)pagerAdapter.getItem(0)).onRefresh();
        ((MyFeaturesFragment)pagerAdapter.getItem(1)).onRefresh();

    }


    @Override
    public void openSearch() {
        if (getHostActivity() == null) return;
        // Adds rather than replaces and names the back-stack entry, so going back returns to this
        // screen.
        getHostActivity().getSupportFragmentManager().beginTransaction()
                .add(R.id.instabug_fragment_container,
                        new NewFeatureFragment())
                .addToBackStack("search_features").commit();
    }

    public void showSortMenu(View anchor) {
        if (getContext() == null) return;
        ContextThemeWrapper wrapper;
        if (Instabug.getTheme() == InstabugColorTheme.InstabugColorThemeLight) {
            // The theme wrapper picks the popup style that matches the light or dark theme.
            wrapper = new ContextThemeWrapper(getContext(), R.style.IbFrPopupMenuOverlapAnchorLight);
        } else {
            wrapper = new ContextThemeWrapper(getContext(), R.style.IbFrPopupMenuOverlapAnchorDark);
        }
        PopupMenu popup = new PopupMenu(wrapper, anchor, Gravity.RIGHT);
        popup.getMenuInflater().inflate(R.menu.ib_fr_sorting_actions_pop_up, popup.getMenu());
        // Checks the current choice, relying on sortOption being a valid index into the inflated
        // menu.
        popup.getMenu().getItem(sortOption).setChecked(true);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Without the button the choice is ignored, and nothing is saved or sent.
                if (sortButton == null) return false;
                item.setChecked(true);
                int itemId = item.getItemId();
                if (itemId == R.id.sortBy_topRated) {
                    sortButton.setText(TextStyleUtils.applyTextStyle(getLocalizedString(R.string.sort_by_top_rated)));
                    sortByTopRated = true;
                    sortOption = 0;
                } else if (itemId == R.id.sortBy_recentlyUpdated) {
                    sortButton.setText(TextStyleUtils.applyTextStyle(getLocalizedString(R.string.sort_by_recently_updated)));
                    sortByTopRated = false;
                    sortOption = 1;
                } else {
                    // Unknown items are not handled, and the sort state and settings stay
                    // unchanged.
                    return false;
                }
                // Persists the choice so onCreate restores it next time, then tells each page
                // created so far.
                FeatureRequestSettings.setLastSortByAction(sortOption);
                notifySortChanged( sortByTopRated);

                return true;
            }
        });
        popup.show();
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        pagerAdapter = new FeaturesPagerAdapter(getChildFragmentManager(), this);
        setupTabs();
        setupSortActions();
        applyToolbarColor();
    }

    @Override
    public Fragment getFragment(int page) {
        // Page 1 is the user's features; every other position, in practice 0, gets the
        // all-features page.
        if (page != 1) {
            if(allFeaturesFragment==null){
                // Each page is created once with the sort order current at that moment; later
                // changes reach it through onSortChanged.
                allFeaturesFragment = AllFeaturesFragment.newInstance(sortByTopRated);
                fragmentList.add(allFeaturesFragment);
            }
            return allFeaturesFragment;
        } else {
            if (myFeaturesFragment==null){
                myFeaturesFragment = MyFeaturesFragment.newInstance(sortByTopRated);
                fragmentList.add(myFeaturesFragment);
            }
            return myFeaturesFragment;
        }
    }


    public void notifySortChanged(boolean sortByTopRated) {
        // Only pages already created are in the list; a page made later gets the current sort
        // order when it is created instead.
        for (SortChangeListener fragment: (ArrayList<SortChangeListener>) fragmentList)
        {
            fragment.onSortChanged(sortByTopRated);
        }
    }

    @Override
    public void closeScreen() {
        finishActivity();
    }

    @Override
    public void onClick(View view) {
        // The sort row is the view registered with this listener in setupSortActions.
        if (view.getId() == R.id.sortingActionsLayoutRoot) {
            showSortMenu(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is retained across configuration changes, and with it the cached page
        // fragments and the sort state.
        setRetainInstance(true);
        presenter = new FeaturesMainPresenter(this);
        fragmentList = new ArrayList();

        sortOption = FeatureRequestSettings.getLastSortByAction();
        // Example: a saved option of 0 means top rated, while 1 or any other value means recently
        // updated.
        sortByTopRated = (sortOption == 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fragmentList = null;
    }
}
