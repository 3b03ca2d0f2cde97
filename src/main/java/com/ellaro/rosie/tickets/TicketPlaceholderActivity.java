/*
 * Entry screen for the tickets area. It resolves a uuId, chooses one of two placeholder fragments
 * by the isRetrieveTicketsEnabled config flag, tracks screen creation on every resume and sets the
 * action bar title. When a child activity returns result code 3130, it sets its own result,
 * finishes and starts TicketsActivity with the same uuId. The uuId is kept across recreation under
 * the "UUID" key.
 */
package com.ellaro.rosie.tickets;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.BaseActivity;
import com.ellaro.rosie.tracking.model.ScreenCreatedModel;
import com.ellaro.rosie.ui.view.OystrActionBar;
import com.google.firebase.perf.metrics.AppStartTrace;

public class TicketPlaceholderActivity extends BaseActivity {

    String uuId;

    @Override
    public void onCreate(Bundle bundle) {
        AppStartTrace.setLauncherActivityOnCreateTime("com.ellaro.rosie.tickets.TicketPlaceholderActivity");
        super.onCreate(bundle);
        super.createAndInject(R.layout.container);

        // Intent extras win whenever they are present. If they exist but lack "UUID", uuId becomes
        // null and the saved bundle is not consulted.
        if (getIntent().getExtras() != null) {
            uuId = getIntent().getExtras().getString("UUID");
        } else if (bundle != null && bundle.containsKey("UUID")) {
            uuId = bundle.getString("UUID");
        }

        if (mConfigService.isRetrieveTicketsEnabled()) {
            loadFragmentNoAnim(AnonymousPlaceholderFragment.newInstance(uuId), false);
        } else {
            loadFragmentNoAnim(SignedOutPlaceholderFragment.newInstance(uuId), false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("UUID", uuId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        AppStartTrace.setLauncherActivityOnResumeTime("com.ellaro.rosie.tickets.TicketPlaceholderActivity");
        super.onResume();
        mEventsAware.ticketPlaceholderActivityScreenCreated(new ScreenCreatedModel(uuId, null, analyticsUtil.getUserContext()));
        initTitle();
    }

    private void startTicketsActivity() {
        Intent ticketsIntent = new Intent(this, TicketsActivity.class);
        ticketsIntent.putExtra("UUID", uuId);
        ticketsIntent.putExtra("com.ellaro.rosie.activity.WindowAnimationKey", R.style.window_fade_in_fade_out);
        // An activity embedded in a parent reports result 200 through that parent; otherwise it
        // sets its own result.
        if (getParent() == null) {
            setResult(200);
        } else {
            getParent().setResult(200);
        }
        finish();
        startActivityForResult(ticketsIntent, 9101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 3130 triggers navigation. The request code is ignored, so any child
        // that returns 3130 leads to TicketsActivity.
        switch (resultCode) {
            case 3130:
                startTicketsActivity();
                break;
        }
    }

    protected void initTitle() {
        // The title is the eighth entry of navigation_drawer_items, so the array must hold at
        // least eight items or this line throws.
        OystrActionBar actionBar = updateActionbar(null, getResources().getStringArray(R.array.navigation_drawer_items)[7], null);
        actionBar.hideSubTitle();
        actionBar.hideSubTitlePassenger();
        actionBar.getLeftIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TicketPlaceholderActivity.this.onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onStart() {
        AppStartTrace.setLauncherActivityOnStartTime("com.ellaro.rosie.tickets.TicketPlaceholderActivity");
        super.onStart();
    }
}
