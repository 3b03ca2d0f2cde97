package com.ellaro.rosie.viewpagerindicator;

/**
 * A pager adapter that gives each page's tab a content description.
 */
public interface IconPagerAdapter {
    /**
     * The string resource describing the tab at index, 0 for none.
     */
    int getContentDescriptionResId(int index);
}
