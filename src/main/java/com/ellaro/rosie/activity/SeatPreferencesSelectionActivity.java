/*
 * Shows a bottom-sheet list of seat preference rows for a given passenger count and hands the
 * edited SeatPreferencesViewModel back to the caller as an activity result. onCreate reads the
 * model and count from the launch intent or from the saved-state bundle. onResume builds the
 * toolbar and the list adapter, and each row selection updates the model and toggles the confirm
 * button. Confirm stores the selected list in the Session and returns RESULT_OK; back returns
 * RESULT_CANCELED; both attach the same model instance.
 */
package com.ellaro.rosie.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.Session;
import com.ellaro.rosie.R;
import com.ellaro.rosie.adapter.recyclerview.SeatPreferencesRow;
import com.ellaro.rosie.adapter.recyclerview.SeatPreferencesSelectionAdapter;
import com.ellaro.rosie.base.BaseBottomSheetActivity;
import com.ellaro.rosie.model.viewmodel.SeatPreferencesViewModel;
import com.ellaro.rosie.ui.adapter.SeatPreferencesSelectionV2Adapter;

import java.util.List;

import javax.inject.Inject;

public class SeatPreferencesSelectionActivity extends BaseBottomSheetActivity
        implements SeatPreferencesSelectionAdapter.PreferencesSelected {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.recycled_list)
    public RecyclerView dcListView;
    @BindView(R.id.linearLayout)
    public LinearLayout linearLayout;
    @BindView(R.id.confirm_seat_selection_button)
    Button confirmSeatSelectionButton;
    /**
     * Serializable model that travels through the launch intent, the saved-state bundle and the
     * result intent; each selection changes it in place.
     */
    SeatPreferencesViewModel seatPreferencesViewModel;
    @Inject
    Session mSession;
    /**
     * Only passed on to the list adapter; it is saved and restored with the model so a recreated
     * activity keeps it.
     */
    int passengersCount;

    /**
     * These extra keys must match the ones read in onCreate and written in onSaveInstanceState, or
     * the lookups there find nothing.
     */
    public static Intent createIntent(Context context, SeatPreferencesViewModel seatPreferencesViewModel, int passengersCount) {
        Intent intent = new Intent(context, SeatPreferencesSelectionActivity.class);
        intent.putExtra("seatPreferencesViewModel", seatPreferencesViewModel);
        intent.putExtra("PASSENGERS_COUNT", passengersCount);

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentViewWrapped(R.layout.activity_preferences_selection);
        ButterKnife.bind(this);
        final Bundle bundle;
        // A non-null bundle means the activity is being recreated, so the model saved in
        // onSaveInstanceState, with selections already made, takes precedence over the launch
        // extras.
        if (savedInstanceState != null) {
            // restoring state after the activity was recreated
            bundle = savedInstanceState;
            seatPreferencesViewModel = (SeatPreferencesViewModel) bundle.getSerializable("seatPreferencesViewModel");
            passengersCount = bundle.getInt("PASSENGERS_COUNT");
        } else {
            seatPreferencesViewModel = (SeatPreferencesViewModel) getIntent().getExtras().getSerializable("seatPreferencesViewModel");
            passengersCount = getIntent().getExtras().getInt("PASSENGERS_COUNT");
        }

        linearLayout.setBackgroundColor(getResources().getColor(R.color.white));
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.CONFIRM_ACTION) {
            return true;
        }
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void initToolBar(Toolbar toolbar) {
        // The light status bar flag, from API 23, draws dark system icons so they stay visible on
        // the white status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.white));
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // initToolBar runs from onResume, so these listeners are set again on every resume, each
        // replacing the one before.
        confirmSeatSelectionButton.setOnClickListener((view)->{
            confirm();
        });

        toolbar.setNavigationOnClickListener((view)->{
            onBackPressed();
        });

    }


    /**
     * Writes the selection to the Session before finishing, then returns the model with RESULT_OK
     * so the caller reads the final state.
     */
    private void confirm() {
        mSession.saveSeatPreferences(seatPreferencesViewModel.getSelectedList());
        Intent data = new Intent();
        data.putExtra("seatPreferencesViewModel", seatPreferencesViewModel);
        setResult(RESULT_OK, data);
        this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        initToolBar(toolbar);

        // The adapter is rebuilt from the model on every resume, so the list shows selections made
        // before a pause or recreation.
        dcListView.setLayoutManager(new LinearLayoutManager(this));

        List<SeatPreferencesRow> seatPreferencesRowList = seatPreferencesViewModel.getSelectedDisplayArrayList();

        // This activity is passed as the adapter's listener argument; it implements the selection
        // callback whose onSelected updates the model.
        SeatPreferencesSelectionV2Adapter seatPreferencesSelectionAdapter = new SeatPreferencesSelectionV2Adapter(seatPreferencesRowList, this, passengersCount);

        dcListView.setClipToPadding(false);
        dcListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);

        dcListView.setAdapter(seatPreferencesSelectionAdapter);

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putSerializable("seatPreferencesViewModel", seatPreferencesViewModel);
        bundle.putInt("PASSENGERS_COUNT", passengersCount);
        super.onSaveInstanceState(bundle);
    }

    /**
     * The selection is recorded in the model first; the confirm button then follows the model's
     * dirty flag, shown when dirty and GONE otherwise.
     */
    @Override
    public void onSelected(SeatPreferencesRow seatPreferencesRow) {
        seatPreferencesViewModel.addToSelectedList(seatPreferencesRow.getCategory(), seatPreferencesRow.getKey(), seatPreferencesRow.getString());

        boolean dirty = seatPreferencesViewModel.isDirty();

        confirmSeatSelectionButton.setVisibility(dirty? View.VISIBLE:View.GONE);
    }

    /**
     * Still attaches the current model with RESULT_CANCELED, but unlike confirm writes nothing to
     * the Session.
     */
    @Override
    public void onBackPressed() {
        Intent data = new Intent();


        data.putExtra("seatPreferencesViewModel", seatPreferencesViewModel);
        setResult(RESULT_CANCELED, data);
        this.finish();
        super.onBackPressed();
    }


}
