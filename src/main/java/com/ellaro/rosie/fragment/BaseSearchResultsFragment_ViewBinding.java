/*
 * Binds six views of a BaseSearchResultsFragment from its inflated layout through ButterKnife and
 * clears them again on unbind. The constructor looks each view up by id under the source view and
 * writes it straight into the fragment's fields. unbind nulls the same fields once, so the
 * fragment no longer holds those views afterwards.
 */
package com.ellaro.rosie.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.CustomRecyclerView;
import com.ellaro.rosie.ui.view.EarlierLaterWheelView;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class BaseSearchResultsFragment_ViewBinding implements Unbinder {
  private BaseSearchResultsFragment target;

  public BaseSearchResultsFragment_ViewBinding(BaseSearchResultsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted string names the field in that error.
    target.earlierLaterWheelView = Utils.findRequiredViewAsType(source, R.id.earlierLaterWheelView, "field 'earlierLaterWheelView'", EarlierLaterWheelView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.search_results_list, "field 'mListView'", CustomRecyclerView.class);
    target.earlier_later_fade_view = Utils.findRequiredViewAsType(source, R.id.earlier_later_fade_view, "field 'earlier_later_fade_view'", RelativeLayout.class);
    target.earlierLaterWheelView_progress = Utils.findRequiredViewAsType(source, R.id.earlierLaterWheelView_progress, "field 'earlierLaterWheelView_progress'", ProgressBar.class);
    // Only a plain View is needed here, so there is no type check, just a presence check.
    target.earlier_later_fade_view_bottom = Utils.findRequiredView(source, R.id.earlier_later_fade_view_bottom, "field 'earlier_later_fade_view_bottom'");
    target.swipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipyRefreshLayout'", SwipyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BaseSearchResultsFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target was nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.earlierLaterWheelView = null;
    target.mListView = null;
    target.earlier_later_fade_view = null;
    target.earlierLaterWheelView_progress = null;
    target.earlier_later_fade_view_bottom = null;
    target.swipyRefreshLayout = null;
  }
}
