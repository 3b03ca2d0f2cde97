/*
 * Shows a searchable list of countries and returns the tapped one to the calling activity. The
 * list comes from CountryRepository's LiveData: each emission builds a new CountryPickerAdapter,
 * and each search keystroke or submit narrows the list through the repository's search. The intent
 * extras decide whether only countries with a dialling code are shown and which country starts
 * preselected. A tap on a row puts the row's CountryAssetDto into the result and closes the screen
 * shortly after.
 */
package com.ellaro.rosie.profiledetails;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.BaseActivity;
import com.ellaro.rosie.adapter.recyclerview.CountryPickerAdapter;
import com.ellaro.rosie.ui.cell.RecyclerDivider;
import com.ellaro.rosie.wsclient.model.dto.CountryAssetDto;

import java.util.List;

public class CountryPickerActivity extends BaseActivity
    implements View.OnClickListener, android.widget.SearchView.OnQueryTextListener {

    private CountryPickerAdapter countryPickerAdapter;
    @BindView(R.id.recycler) RecyclerView recyclerView;
    CountryRepository countryRepository;
    /**
     * Read once from the intent in onCreate. It is passed to both the listing and the search calls
     * so that the full and filtered lists use the same subset.
     */
    private boolean addCountryDialCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        super.createAndInject(R.layout.country_picker);
        // Runs after the layout id has been given to createAndInject, so R.id.recycler can be
        // looked up.
        ButterKnife.bind(this);

        // The incoming COUNTRY_CODE extra is a String that the adapter uses for preselection; the
        // outgoing result under the same key is a CountryAssetDto.
        String countryCode = getIntent().getStringExtra("COUNTRY_CODE");
        addCountryDialCode = getIntent().getBooleanExtra("ADD_COUNTRY_DIAL_CODE", false);

        initCountryRecyclerView();
        // The observer fires once the background asset load posts its value, and again on any
        // later emission. Each time it replaces the adapter, so any active search filter is not
        // reapplied.
        countryRepository.getCountryListLiveData().observe(this, countryAssetDtos -> {
            List<com.ellaro.rosie.wsclient.model.dto.CountryAssetDto> countryList = countryRepository.getCountryList(addCountryDialCode);
            countryPickerAdapter = new CountryPickerAdapter(countryList, addCountryDialCode, countryCode, this);
            recyclerView.setAdapter(countryPickerAdapter);
        });
    }

    private void initCountryRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerDivider(this, R.drawable.divider));
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_search_menu, menu);

        MenuItem searchMenuItem = menu.findItem(R.id.search);
        // The search view is expanded, not iconified, stretched to full width and given focus, so
        // typing can start as soon as the menu is shown.
        searchMenuItem.expandActionView();
        SearchView mSearchView = (SearchView) searchMenuItem.getActionView();
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setIconifiedByDefault(false);
        mSearchView.setQueryHint(getString(R.string.lookup_search_box_hint));
        mSearchView.setMaxWidth(Integer.MAX_VALUE);
        mSearchView.requestFocus();
        return true;
    }

    @Override public boolean onQueryTextSubmit(String s) {
        filterCountries(s);
        return true;
    }

    private void filterCountries(String query) {
        List<CountryAssetDto> filteredCountryList = countryRepository.searchCountries(addCountryDialCode, query);
        // animateTo receives the filtered list, which keeps the repository's priority-then-name
        // order. Scrolling to position 0 puts the best match at the top.
        countryPickerAdapter.animateTo(filteredCountryList);
        recyclerView.scrollToPosition(0);
    }

    @Override public boolean onQueryTextChange(String s) {
        filterCountries(s);
        return true;
    }

    @Override public void onClick(View v) {
        if (v.getId() == R.id.oystr_action_bar_done || v.getId() == R.id.action_bar_back_button) {
            finishActivity();
        } else {
            // Any click other than done or back is treated as a row, whose tag must hold a
            // CountryAssetDto; otherwise the cast fails.
            CountryAssetDto countryAssetDto = (CountryAssetDto) v.getTag();
            Intent resultIntent = new Intent();
            resultIntent.putExtra("COUNTRY_CODE", countryAssetDto);
            // The result code 120 must match what the caller checks when it reads the result.
            setResult(120, resultIntent);
            // The result is set now, and the screen closes 50 ms later on the RecyclerView's
            // handler.
            recyclerView.postDelayed(this::finishActivity, 50);
        }
    }

    /**
     * Runs the base back handling, then finish().
     */
    void finishActivity() {
        super.onBackPressed();
        finish();
    }
}
