/*
 * Feeds a ViewPager from a fixed list of survey fragments. A position maps straight to a list
 * index, and the page count is the list size, so the list order is the page order.
 */
package com.instabug.survey.ui.survey.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.instabug.survey.ui.survey.BaseSurveyFragment;

import java.util.List;

public class SurveyPagerAdapter extends FragmentPagerAdapter {

    public List<BaseSurveyFragment> fragments;
    public SurveyPagerAdapter(FragmentManager fm, List<BaseSurveyFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public BaseSurveyFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
