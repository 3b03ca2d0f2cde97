/*
 * Binds fifteen views of the search-results fragment: the mini summary cell with its date, hour,
 * place, selection, changes and provider views, the tab indicator frame, the results pager with
 * its custom page indicator, and a header overlay. Each lookup is required, so construction throws
 * if the fragment's layout lacks one of these ids or has it with another type. Unbind clears the
 * same fields, once.
 */
package com.ellaro.rosie.srp.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.view.BetterViewPager;

public class SrpFragment_ViewBinding implements Unbinder {
    private SrpFragment target;

    public SrpFragment_ViewBinding(SrpFragment target, View source) {
        this.target = target;

        target.miniCell = Utils.findRequiredViewAsType(source, R.id.miniCell, "field 'miniCell'", ConstraintLayout.class);
        target.outbound_mini_layout = Utils.findRequiredViewAsType(source, R.id.outbound_mini_layout, "field 'outbound_mini_layout'", ViewGroup.class);
        target.outbound_mini = Utils.findRequiredViewAsType(source, R.id.outbound_mini, "field 'outbound_mini'", ViewGroup.class);
        target.miniCellDate = Utils.findRequiredViewAsType(source, R.id.miniCellDate, "field 'miniCellDate'", TextView.class);
        target.miniCellHour = Utils.findRequiredViewAsType(source, R.id.miniCellHour, "field 'miniCellHour'", TextView.class);
        target.miniCellPlace = Utils.findRequiredViewAsType(source, R.id.miniCellPlace, "field 'miniCellPlace'", TextView.class);
        // miniCellSelected is bound as a plain TextView here but as an AppCompatTextView in the
        // route-details binder. The same id works for both only while the view in each layout is
        // of the class that binder requests.
        target.miniCellSelected = Utils.findRequiredViewAsType(source, R.id.miniCellSelected, "field 'miniCellSelected'", TextView.class);
        target.changes = Utils.findRequiredViewAsType(source, R.id.changes, "field 'changes'", TextView.class);
        target.providerLogo = Utils.findRequiredViewAsType(source, R.id.providerLogo, "field 'providerLogo'", ImageView.class);
        target.providerLogoText = Utils.findRequiredViewAsType(source, R.id.providerLogoText, "field 'providerLogoText'", TextView.class);
        // minicell_background is fetched untyped with findRequiredView, so any View under
        // mini_background passes.
        target.minicell_background = Utils.findRequiredView(source, R.id.mini_background, "field 'minicell_background'");
        target.tabIndicatorFrame = Utils.findRequiredViewAsType(source, R.id.tab_indicator_frame, "field 'tabIndicatorFrame'", LinearLayout.class);
        // The pager must be the app's BetterViewPager and the indicator an SrpCustomPageIndicator;
        // changing the class of either element in the layout breaks the type check here.
        target.mPager = Utils.findRequiredViewAsType(source, R.id.search_results_pager, "field 'mPager'", BetterViewPager.class);
        target.customPagerIndicator = Utils.findRequiredViewAsType(source, R.id.customPager, "field 'customPagerIndicator'", SrpCustomPageIndicator.class);
        target.headerOverlay = Utils.findRequiredViewAsType(source, R.id.headerOverlay, "field 'headerOverlay'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        SrpFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the binder's field first makes a second unbind throw and leaves the fragment
        // unreferenced by this object.
        this.target = null;

        target.miniCell = null;
        target.outbound_mini_layout = null;
        target.outbound_mini = null;
        target.miniCellDate = null;
        target.miniCellHour = null;
        target.miniCellPlace = null;
        target.miniCellSelected = null;
        target.changes = null;
        target.providerLogo = null;
        target.providerLogoText = null;
        target.minicell_background = null;
        target.tabIndicatorFrame = null;
        target.mPager = null;
        target.customPagerIndicator = null;
        target.headerOverlay = null;
    }
}
