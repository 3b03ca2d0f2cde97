package com.ellaro.rosie.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * A view that follows the pages of a ViewPager: the pager tells it of each scroll, selection and
 * scroll-state change.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {

    /**
     * Binds the indicator to the pager whose pages it shows.
     */
    void setViewPager(ViewPager view);

    /**
     * Selects a page on the bound pager and its tab here.
     */
    void setCurrentItem(int item);
}
