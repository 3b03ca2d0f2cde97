/*
 * When run, this hides the transit switch and shows the empty view of the fragment it holds, first
 * showing both side shadows in landscape; the fragment field must be set before it runs.
 */
package com.ellaro.rosie.fragment;

import android.view.View;

import com.ellaro.rosie.util.ViewUtil;

class EmptyStateRunnable implements  Runnable{
    OutboundSearchResultsFragment fragment;
    @Override
    public void run() {
        if (ViewUtil.isLandscape(fragment.getResources())) {
            fragment.resultsShadowRight.setVisibility(View.VISIBLE);
            fragment.resultsShadowLeft.setVisibility(View.VISIBLE);
        }
        fragment.transitSwitchContainer.setVisibility(View.GONE);

        fragment.mEmptyView.setVisibility(View.VISIBLE);

    }
}
