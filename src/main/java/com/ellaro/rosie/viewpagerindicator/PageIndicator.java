package com.ellaro.rosie.viewpagerindicator;

import androidx.viewpager.widget.ViewPager;

/**
 * A view that follows the pages of a ViewPager: the pager tells it of each scroll, selection and
 * scroll-state change.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
}
