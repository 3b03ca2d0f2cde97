package com.ellaro.rosie.fragment;

import androidx.fragment.app.Fragment;

/**
 * The older main screen's navigation menu; its callers only name the sections it opens.
 */
public class NavigationFragment extends Fragment {

    public enum SECTION {
        DISCOUNT_CARDS
    }
}
