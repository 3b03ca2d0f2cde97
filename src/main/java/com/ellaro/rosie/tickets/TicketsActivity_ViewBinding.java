package com.ellaro.rosie.tickets;

import android.view.View;
import android.widget.ViewSwitcher;

import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.BaseActivity_ViewBinding;
import com.ellaro.rosie.tickets.views.TicketsViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * ButterKnife binding of TicketsActivity: its four views of container_tabs_bottom_navigation, all
 * required.
 */
public class TicketsActivity_ViewBinding extends BaseActivity_ViewBinding {
    private TicketsActivity target;

    public TicketsActivity_ViewBinding(TicketsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'",
            AppBarLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_tickets, "field 'viewPager'",
            TicketsViewPager.class);
        target.switcherTickets = Utils.findRequiredViewAsType(source, R.id.switcher_tickets, "field 'switcherTickets'",
            ViewSwitcher.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'",
            TabLayout.class);
    }

    @Override public void unbind() {
        TicketsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.appBarLayout = null;
        target.viewPager = null;
        target.switcherTickets = null;
        target.tabLayout = null;

        super.unbind();
    }
}
