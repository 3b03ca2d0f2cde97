/*
 * Shows a single fragment screen with a custom action bar. onCreate builds the action bar, reads
 * the "UUID" intent extra and puts a BookedJourneysListFragment made from it into the container.
 * The same id is written to the saved-instance bundle and read back under the same key.
 */
package com.ellaro.rosie.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import com.ellaro.rosie.R;
import com.ellaro.rosie.fragment.BookedJourneysListFragment;
import com.ellaro.rosie.ui.view.OystrActionBar;

public class BookedJourneysListActivity extends BaseActivity {

    String uuId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.createAndInject(R.layout.fragment_container);

        initTitle();
        Intent intent = getIntent();
        // Read from the intent on every create, including recreation; onRestoreInstanceState runs
        // later and overwrites it with the saved copy.
        uuId = intent.getStringExtra("UUID");
        // replace rather than add, so a recreated activity does not stack a second list fragment
        // in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, BookedJourneysListFragment.newInstance(uuId))
                .commit();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("UUID", uuId);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        uuId = savedInstanceState.getString("UUID");
    }

    protected void initTitle() {
        final ActionBar actionbar = getSupportActionBar();

        actionbar.setDefaultDisplayHomeAsUpEnabled(false);
        actionbar.setDisplayHomeAsUpEnabled(false);
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setDisplayUseLogoEnabled(false);
        actionbar.setHomeButtonEnabled(false);
        actionbar.setElevation(10);

        // The view is inflated without a parent; setCustomView attaches it to the action bar, so
        // getParent is non-null only after the next call.
        View mCustomView = getLayoutInflater().inflate(R.layout.oystr_action_bar, null);
        getSupportActionBar().setCustomView(mCustomView);
        Toolbar parent = (Toolbar) mCustomView.getParent();
        // Zeroing the Toolbar insets lets the custom view span the full bar width with no start
        // gap.
        parent.setContentInsetsAbsolute(0, 0);

        // The cast requires the root of the oystr_action_bar layout to be an OystrActionBar.
        OystrActionBar ab = (OystrActionBar) getSupportActionBar().getCustomView();
        // Uses the third entry (index 2) of the navigation drawer item array as the title.
        ab.setTitle(getResources().getStringArray(R.array.navigation_drawer_items)[2]);
        ab.hideSubTitle();
        ab.hideSubTitlePassenger();
        ab.hideShareIcon();

        // Home-as-up is disabled above, so the custom left icon is the screen's back control and
        // simply finishes the activity.
        ab.getLeftIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
