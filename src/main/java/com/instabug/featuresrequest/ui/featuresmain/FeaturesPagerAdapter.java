/*
 * Supplies two pages to the main features pager, handing the creation of each page's fragment to
 * the listener, which caches them.
 */
package com.instabug.featuresrequest.ui.featuresmain;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.instabug.featuresrequest.listeners.FeaturesPagerListener;

public class FeaturesPagerAdapter extends FragmentPagerAdapter {
    public FeaturesPagerListener listener;
    private static final int FRAGMENT_NUM = 2;

    public FeaturesPagerAdapter(FragmentManager fm, FeaturesPagerListener listener) {
        super(fm);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return FRAGMENT_NUM;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 yields all features and position 1 the user's own, as decided by the
        // listener's getFragment.
        return listener.getFragment(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                // Fixed English titles; the tabs on screen get localized labels from the fragment
                // instead.
                return "Features";
            case 1:
                return "My features";

            default:
                return "";
        }
    }
}
