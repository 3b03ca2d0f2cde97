/*
 * Top-level tickets screen: a tab pager of ticket lists, swapped with a placeholder depending on
 * whether TicketsViewModel reports any tickets. onCreate reads the UUID, the menu flag and an
 * initial ticket count from the intent, then builds the pager and tabs. It then gets the view
 * model, seeds hasTickets from that count and starts fetchTickets. Results from launched screens
 * trigger another fetch, and onResume refreshes the list and records a screen event.
 */
package com.ellaro.rosie.tickets;

import androidx.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.appcompat.app.ActionBar;
import android.widget.ViewSwitcher;

import butterknife.BindView;

import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.TopLevelActivity;
import com.ellaro.rosie.tickets.viewmodel.TicketsViewModel;
import com.ellaro.rosie.tickets.viewmodel.TicketsViewModelFactory;
import com.ellaro.rosie.tickets.views.TicketsViewPager;
import com.ellaro.rosie.tracking.model.ScreenCreatedModel;

import javax.inject.Inject;

public class TicketsActivity extends TopLevelActivity {
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.vp_tickets)
    TicketsViewPager viewPager;
    @BindView(R.id.switcher_tickets)
    ViewSwitcher switcherTickets;
    @Inject
    TicketsViewModelFactory ticketsViewModelFactory;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    TicketsPagerAdapter ticketsPagerAdapter;
    private String uuId;
    private ActionBar actionBar;
    private TicketsViewModel ticketsViewModel;
    boolean isComingFromMenu = false;
    private int ticketsSize;

    /**
     * Child indexes within switcher_tickets: the placeholder must be the layout's first child and
     * the ticket list its second.
     */
    private final int VIEW_PLACEHOLDER_ID = 0;
    private final int VIEW_TICKETS_LIST_ID = 1;

    /**
     * Applied only when there are no tickets; with tickets the action bar elevation is 0.
     */
    private final int DEFAULT_TOOLBAR_ELEVATION = 4;

    public static Intent createIntent(Context context, @NonNull String uuId, boolean isComingFromMenu) {
        Intent intent = new Intent(context, TicketsActivity.class);
        intent.putExtra("UUID", uuId);
        intent.putExtra("isComingFromMenu", isComingFromMenu);

        return intent;
    }

    @Override
    protected int getContentViewLayoutResId() {
        return R.layout.container_tabs_bottom_navigation;
    }

    protected int getNavigationMenuItemId() {
        return R.id.navigation_tickets;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Without extras, uuId stays null and ticketsSize stays 0, so hasTickets starts false and
        // the placeholder is shown first.
        if (intent != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            uuId = extras.getString("UUID");
            isComingFromMenu = extras.getBoolean("isComingFromMenu", false);
            ticketsSize = extras.getInt("tickets_size", 0);
        }
        ticketsPagerAdapter = new TicketsPagerAdapter(getSupportFragmentManager(), getResources());
        viewPager.setAdapter(ticketsPagerAdapter);

        initTitle();

        tabLayout.setupWithViewPager(viewPager);

        // The posted block runs after onCreate returns, by then ticketsViewModel has been assigned
        // further down. Running it at once here would meet a null field.
        viewPager.post(() -> {
            viewPager.setSwipeLocked(false);

            if (getIntent().hasExtra("TICKET_ID")){
                ticketsViewModel.setRetrievedUUID(getIntent().getStringExtra("TICKET_ID"));
            }
        });

        ticketsViewModel = ViewModelProviders.of(this, ticketsViewModelFactory).get(TicketsViewModel.class);
        // Seeded before observing, so the observer fires with a value straight away. With
        // tickets_size 3 it shows child 1 (the list) at elevation 0, and with 0 it shows child 0
        // (the placeholder) at elevation 4. initTitle must already have set actionBar.
        ticketsViewModel.getHasTickets().setValue(ticketsSize > 0);
        ticketsViewModel.getHasTickets().observe(this, hasTickets -> {
            actionBar.setElevation(hasTickets ? 0 : DEFAULT_TOOLBAR_ELEVATION);
            switcherTickets.setDisplayedChild(hasTickets ? VIEW_TICKETS_LIST_ID : VIEW_PLACEHOLDER_ID);
        });
        ticketsViewModel.fetchTickets();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any returning result clears the flag. Result codes are matched whatever the requestCode:
        // 200 refetches, and 3130 stores the returned TICKET_ID and then refetches. Other codes
        // only clear the flag.
        isComingFromMenu = false;

        switch (resultCode) {
            case 200:
                ticketsViewModel.fetchTickets();
                break;
            case 3130:
                ticketsViewModel.setRetrievedUUID(data.getStringExtra("TICKET_ID"));
                ticketsViewModel.fetchTickets();
                break;
        }
    }

    protected void updateSideMenu() {

    }

    protected void initTitle() {
        actionBar = getSupportActionBar();
        actionBar.setTitle(R.string.navigation_tickets);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public void switchToArchived() {
        viewPager.setCurrentItem(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ticketsViewModel.updateTicketsList();
        // Runs on every resume, including returns from launched screens, so the list refresh and
        // screen event repeat each time.
        mEventsAware.ticketsActivityScreenCreated(new ScreenCreatedModel(uuId, null, analyticsUtil.getUserContext()));
    }

}
