/*
 * Draws a horizontally scrolling row of tabs for a ViewPager, one per adapter page, each showing a
 * mode name header and either a price or a loading spinner. Prices arrive through three Rx
 * observers that all call setTabPrice. It formats the amount, stores it as tabString on the
 * matching arraySelection entry and rebuilds every tab. setPrefferedModes must run before
 * setViewPager, because binding calls notifyDataSetChanged, which reads one arraySelection entry
 * per page. Tab taps and page swipes both end in setCurrentItem, which keeps the pager, the
 * selected index and the tab highlight in step.
 */
package com.ellaro.rosie.ui.view;

import android.content.Context;
import android.content.res.Resources;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellaro.Session;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.BaseActivity;
import com.ellaro.rosie.model.ModeSelectionDto;
import com.ellaro.rosie.model.viewmodel.ComparisonScreenCellViewModel;
import com.ellaro.rosie.module.ForCurrency;
import com.ellaro.rosie.ui.ball_pulse.AVLoadingIndicatorView;
import com.ellaro.rosie.util.NumberFormatUtils;
import com.ellaro.rosie.viewpagerindicator.IconPagerAdapter;
import com.ellaro.rosie.viewpagerindicator.IcsLinearLayout;
import com.ellaro.rosie.viewpagerindicator.PageIndicator;
import com.ellaro.rosie.wsclient.model.SearchMode;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observer;
import rx.functions.Action1;
import rx.observers.Observers;

public class CustomPageIndicator extends HorizontalScrollView implements PageIndicator {
    /**
     * Title text used when no title is provided by the adapter.
     */
    private static final CharSequence EMPTY_TITLE = "";
    private final IcsLinearLayout mTabLayout;
    /**
     * Routes a tap to handleTabClicked. When an intercept listener exists and its onClick returns
     * true, the switch is posted to run 300 ms later; otherwise it happens at once.
     */
    private final View.OnClickListener mTabClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View view) {
            if (onTabInterceptListener != null) {
                if (onTabInterceptListener.onClick()) {
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handleTabClicked((CustomTabView) view);
                        }
                    }, 300);
                } else {
                    handleTabClicked((CustomTabView) view);
                }
            } else {
                handleTabClicked((CustomTabView) view);
            }
        }
    };
    /**
     * Built in the constructor from the injected currency locale, outside edit mode only.
     * setTabPrice resets its digit limits on each call.
     */
    DecimalFormat moneyFormat;
    @Inject
    @ForCurrency
    Locale currencyLocale;
    @Inject
    protected Session mSession;
    /**
     * Held by reference, not copied. Entry i must describe page i: its tabString is the tab title
     * and its searchString is matched against a SearchMode name.
     */
    ArrayList<ModeSelectionDto> arraySelection;
    /**
     * Each of the three observers forwards onNext values to setTabPrice, so which one a caller
     * uses changes nothing in this class.
     */
    Observer<ComparisonScreenCellViewModel> observerBus;
    Observer<ComparisonScreenCellViewModel> observerTrain;
    Observer<ComparisonScreenCellViewModel> observerMultiMode;
    public OnInterceptClickListener onTabInterceptListener = null;
    private Runnable mTabSelector;
    /**
     * Tab width cap computed in onMeasure and read by CustomTabView.onMeasure; -1 means no cap.
     */
    private int mMaxTabWidth;
    /**
     * Kept across tab rebuilds so notifyDataSetChanged can restore the selection.
     */
    private int mSelectedTabIndex;
    private OnTabReselectedListener mTabReselectedListener;
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;

    public CustomPageIndicator(Context context) {
        this(context, null);
    }

    /**
     * Clears every tabString to an empty string, which keeps each tab's loading spinner running
     * until a price is set. The entries belong to the caller and are changed in place.
     */
    public void setPrefferedModes(ArrayList<ModeSelectionDto> modeSelections) {
        arraySelection = modeSelections;
        for (int u = 0; u < arraySelection.size(); u++) {
            arraySelection.get(u).getModeName().tabString = "";
        }
    }

    /**
     * Outside edit mode the context must be a BaseActivity, because its application supplies the
     * injection graph. In edit mode nothing is injected and neither the money format nor the
     * observers are built.
     */
    public CustomPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode())
            ((EllaRoApplication) ((BaseActivity) context).getApplication()).getApplicationGraph().inject(this);
        setHorizontalScrollBarEnabled(false);

        mTabLayout = new IcsLinearLayout(context, R.attr.vpiTabPageIndicatorStyle);
        mTabLayout.setBackgroundColor(getResources().getColor(R.color.oystr_mid_blue));
        addView(mTabLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (!isInEditMode()) {
            moneyFormat = (DecimalFormat) NumberFormatUtils.getCurrencyInstance(currencyLocale);
            initObservers();
        }
    }

    /**
     * The old item is read before the pager moves, so tapping the current tab reports a reselect.
     * For example, with current item 1, tapping tab 1 calls onTabReselected(1).
     */
    protected void handleTabClicked(CustomTabView view) {

        final int oldSelected = mViewPager.getCurrentItem();
        final int newSelected = view.getIndex();
        mViewPager.setCurrentItem(newSelected);
        if (oldSelected == newSelected && mTabReselectedListener != null) {
            mTabReselectedListener.onTabReselected(newSelected);
        }
    }

    private void initObservers() {
        observerBus = Observers.create(new Action1<ComparisonScreenCellViewModel>() {
            @Override
            public void call(ComparisonScreenCellViewModel x) {
                setTabPrice(x);
            }

        });
        observerTrain = Observers
                .create(new Action1<ComparisonScreenCellViewModel>() {
                    @Override
                    public void call(ComparisonScreenCellViewModel x) {
                        setTabPrice(x);
                    }

                });
        observerMultiMode = Observers
                .create(new Action1<ComparisonScreenCellViewModel>() {
                    @Override
                    public void call(ComparisonScreenCellViewModel x) {
                        setTabPrice(x);
                    }

                });
    }

    /**
     * Whole units come from integer division of cents, so 12345 cents gives 123 and the fraction
     * is dropped. DecimalFormat then prints no decimals and at most six integer digits, keeping
     * only the low-order digits of larger amounts. A missing total shows as a dash. Only the three
     * listed modes update a tab, but every call rebuilds all tabs.
     */
    public void setTabPrice(ComparisonScreenCellViewModel comparisonScreenCellViewModel) {
        String formattedPrice;
        moneyFormat.setMaximumFractionDigits(0);
        moneyFormat.setMinimumFractionDigits(0);
        moneyFormat.setMinimumIntegerDigits(1);
        moneyFormat.setMaximumIntegerDigits(6);
        if (comparisonScreenCellViewModel.getTotalPrice() != null) {
            int wholeUnitPrice = (int) (comparisonScreenCellViewModel.getTotalPrice().getCents() / 100L);
            formattedPrice = moneyFormat.format(wholeUnitPrice);
        } else {
            formattedPrice = new String("-");
        }
        switch (comparisonScreenCellViewModel.getSearchMode()) {
            case directbus:
                fillFormatPrice(formattedPrice, SearchMode.directbus.name());
                break;
            case directtrain:
                fillFormatPrice(formattedPrice, SearchMode.directtrain.name());
                break;
            case multimode:
                fillFormatPrice(formattedPrice, SearchMode.multimode.name());
                break;
        }
        notifyDataSetChanged();

    }

    /**
     * Sets the price on every entry whose searchString equals the mode name; with no match,
     * nothing changes.
     */
    private void fillFormatPrice(String formattedPrice, String searchModeName) {
        for (int i = 0; i < arraySelection.size(); i++) {
            if (arraySelection.get(i).getModeName().searchString.equals(searchModeName)) {
                arraySelection.get(i).getModeName().tabString = formattedPrice;
            }
        }
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        mTabReselectedListener = listener;
    }

    public Observer<ComparisonScreenCellViewModel> getObserverBus() {
        return observerBus;
    }

    public Observer<ComparisonScreenCellViewModel> getObserverTrain() {
        return observerTrain;
    }

    public Observer<ComparisonScreenCellViewModel> getObserverMultimode() {
        return observerMultiMode;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isInEditMode()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An exact width makes the tab row stretch to fill the viewport.
        final boolean lockedExpanded = widthMode == MeasureSpec.EXACTLY;
        setFillViewport(lockedExpanded);

        final int childCount = mTabLayout.getChildCount();
        if (childCount > 1
                && (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST)) {
            if (childCount > 2) {
                mMaxTabWidth = (int) (MeasureSpec.getSize(widthMeasureSpec) * 0.4f);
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
            // Reapply the selection when the width changed.
            setCurrentItem(mSelectedTabIndex);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mTabSelector != null) {
            // Re-post the selector we saved
            post(mTabSelector);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTabSelector != null) {
            removeCallbacks(mTabSelector);
        }
    }


    public void setOnTabInterceptListener(OnInterceptClickListener onTabInterceptListener) {
        this.onTabInterceptListener = onTabInterceptListener;
    }

    /**
     * Capitalises the first letter of the mode name only when it has more than two characters, so
     * bus becomes Bus but ab is unchanged. Zero width with weight 1 gives every tab an equal share
     * of the row.
     */
    private void addTab(int index, CharSequence text, String contentDescription, String modeName) {
        final CustomTabView tabView = new CustomTabView(getContext());
        tabView.mIndex = index;
        tabView.setFocusable(true);
        tabView.setOnClickListener(mTabClickListener);

        String txt = modeName;
        if ((modeName != null) && (modeName.length() > 2)) {
            txt = modeName.substring(0, 1).toUpperCase() + modeName.substring(1);
        }

        tabView.setTextViewTitle((String) text, txt);
        tabView.setContentDescription(contentDescription);
        mTabLayout.addView(tabView, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    /**
     * Keeps the tab highlight in step when the user swipes the pager.
     */
    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position);
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    /**
     * Binding the same pager again does nothing. A new pager must already have an adapter, and the
     * old pager stops reporting page changes to this view.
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
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        mViewPager = view;
        view.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /**
     * Discards and recreates every tab, reading arraySelection.get(i) for each page, so the list
     * needs at least as many entries as the adapter has pages. The header is the string resource
     * named by the entry's stringId. A content description is set only when an IconPagerAdapter
     * returns a positive resource id.
     */
    public void notifyDataSetChanged() {
        mTabLayout.removeAllViews();
        PagerAdapter adapter = mViewPager.getAdapter();
        IconPagerAdapter iconAdapter = null;
        if (adapter instanceof IconPagerAdapter) {
            iconAdapter = (IconPagerAdapter) adapter;
        }
        final int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            CharSequence title = arraySelection.get(i).getModeName().tabString;

            if (title == null) {
                title = EMPTY_TITLE;
            }
            int iconResId = 0;
            if (iconAdapter != null) {
                iconResId = iconAdapter.getContentDescriptionResId(i);
            }
            Resources resources = getResources();
            String description;
            if (iconResId <= 0)
                description = null;
            else
                description = resources.getString(iconResId);
            String modeName = resources.getString(resources.getIdentifier(arraySelection.get(i).getModeName().stringId, "string", getContext().getPackageName()));
            addTab(i, title, description, modeName);
        }
        // Pulls back an index beyond the page count: 5 with three pages becomes 2.
        if (mSelectedTabIndex > count) {
            mSelectedTabIndex = count - 1;
        }
        setCurrentItem(mSelectedTabIndex);
        requestLayout();
    }

    /**
     * Requires a bound pager. Every tab except the given index has its header dimmed to half
     * opacity and is marked unselected.
     */
    public void setCurrentItem(int item) {
        if (mViewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        mSelectedTabIndex = item;
        mViewPager.setCurrentItem(item);

        final int tabCount = mTabLayout.getChildCount();
        for (int i = 0; i < tabCount; i++) {
            final View child = mTabLayout.getChildAt(i);
            boolean isSelected = (i == item);
            CustomTabView pgIndicator = (CustomTabView) child;
            if (!isSelected) {
                pgIndicator.imgLogo.setAlpha(0.5f);
            } else {
                pgIndicator.imgLogo.setAlpha(1.f);

            }
            child.setSelected(isSelected);

        }
    }

    public interface OnTabReselectedListener {
        /**
         * Callback when a tab that is already selected is chosen again by the user.
         *
         * @param position Position of the reselected tab.
         */
        void onTabReselected(int position);
    }

    /**
     * Returning true delays the tab switch by 300 ms rather than cancelling it.
     */
    public interface OnInterceptClickListener {
        boolean onClick();
    }

    /**
     * One tab: a header view, a title view for the price and a loading spinner that runs from
     * creation until a non-empty title arrives.
     */
    private class CustomTabView extends RelativeLayout {
        private CustomTextView imgLogo;
        private TextView textViewTitle;
        private AVLoadingIndicatorView indicatorView;
        private int mIndex;

        public CustomTabView(Context context) {
            super(context, null, R.attr.vpiTabPageIndicatorStyle);
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            inflater.inflate(R.layout.tabs_custom_item, this);
            imgLogo = (CustomTextView) findViewById(R.id.tab_item_header);
            textViewTitle = (TextView) findViewById(R.id.textViewTexTitle);
            indicatorView = (AVLoadingIndicatorView) findViewById(R.id.avi);
            indicatorView.show();
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            // Re-measure if we went beyond our maximum size.
            if (mMaxTabWidth > 0 && getMeasuredWidth() > mMaxTabWidth) {
                super.onMeasure(
                        MeasureSpec.makeMeasureSpec(mMaxTabWidth, MeasureSpec.EXACTLY),
                        heightMeasureSpec);
            }
        }

        public int getIndex() {
            return mIndex;
        }

        /**
         * An empty title leaves the title view and the spinner as they are, so a tab with a
         * cleared price keeps spinning; the header is always replaced.
         */
        public void setTextViewTitle(String title, String header) {
            if (!TextUtils.isEmpty(title)) {
                textViewTitle.setVisibility(View.VISIBLE);
                textViewTitle.setText(title);
                indicatorView.hide();
            }
            imgLogo.setText(header);
        }
    }
}
