/*
 * Shows a searchable list of countries read from a JSON asset chosen by the injected locale's
 * language, and returns the tapped country to the caller. onCreate loads, sorts and trims the
 * list, then hands it to CountryPickerAdapter. It keeps the full sorted list in mDataset. Each
 * edit of the search box in the action bar refilters mDataset and animates the adapter to the
 * result. A tapped row's tag becomes the result extra under result code 120. Every exit goes
 * through finishActivity, which needs the mCustomView that updateActionbar sets.
 */
package com.ellaro.rosie.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.adapter.recyclerview.CountryPickerAdapter;
import com.ellaro.rosie.ui.cell.RecyclerDivider;
import com.ellaro.rosie.ui.view.OystrActionBar;
import com.ellaro.rosie.ui.view.OystrActionBarContactUs;
import com.ellaro.rosie.util.ViewUtil;
import com.ellaro.rosie.wsclient.model.dto.CountryAssetDto;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class CountryPickerActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @Inject
    Locale locale;
    /**
     * Built once in onCreate from the trimmed list. afterTextChanged calls animateTo on it, so it
     * must exist before any search text arrives.
     */
    CountryPickerAdapter countryPickerAdapter;
    // Country codes that are never shown in the picker
    List<String> filteredCodes = Arrays.asList("AC", "CS", "GF", "GP", "HM", "IO", "PM", "RE", "SJ", "UM", "BQ", "BV");
    /**
     * The inflated search action bar. finishActivity looks up the search field in it to hide the
     * keyboard, so this is null until updateActionbar runs.
     */
    View mCustomView;
    /**
     * The whole sorted list as parsed, excluded codes included. filter always starts from this
     * list rather than from what the adapter shows, so deleting characters brings rows back.
     */
    private List<CountryAssetDto> mDataset;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(null);
        // The injected locale is read further down, after this call, so it has to be set by the
        // time onCreate reaches the asset lookup.
        super.createAndInject(R.layout.country_picker, R.layout.oystr_action_bar_search);
        // The title is the second entry of navigation_drawer_items. This call also creates the
        // search field that drives filtering.
        updateActionbar(getResources().getStringArray(R.array.navigation_drawer_items)[1]);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The currently chosen country code, passed by the caller under "code"; it is null if the
        // extra is absent.
        String countryCode = this.getIntent().getStringExtra("code");
        AssetManager assetManager = getAssets();

        try {
            InputStream stream = null;
            try {
                // The language code picks the file, for example "countries/countryList_fr.json"
                // for a French locale. If opening throws, the catch falls back to the English
                // list.
                stream = assetManager.open("countries/countryList_" + locale.getLanguage() + ".json");
                if (stream == null) {
                    stream = assetManager.open("countryList_en.json");
                }
            } catch (Exception e) {
                try {
                    stream = assetManager.open("countries/countryList_en.json");
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();

            String json = new String(buffer);

            // Gson needs the TypeToken subclass to keep the List<CountryAssetDto> element type at
            // runtime; a plain List.class would yield generic maps instead of DTOs.
            mDataset = new Gson().fromJson(json, new TypeToken<List<CountryAssetDto>>() {
            }.getType());
            // Order by priority (unparsable priorities last), then by name
            Collections.sort(mDataset, new Comparator<CountryAssetDto>() {
                @Override
                public int compare(CountryAssetDto t1, final CountryAssetDto t2) {
                    // A priority that cannot be read counts as 10000, so it sorts after any
                    // smaller readable value. Equal priorities fall back to name order. For
                    // example, priorities 1 and 3 give a negative result, while two priority-5
                    // entries named "Chile" and "Brazil" put Brazil first. Any exception during
                    // the comparison makes the pair equal.
                    int result = 0;
                    int p1, p2;
                    try {
                        p1 = t1.getPriority();
                    } catch (Exception e) {
                        p1 = 10000;
                    }
                    try {
                        p2 = t2.getPriority();
                    } catch (Exception e) {
                        p2 = 10000;
                    }
                    try {
                        result = (new Integer(p1).compareTo(new Integer(p2)) == 0 ? t1.getName().compareTo(t2.getName()) : new Integer(p1).compareTo(new Integer(p2)));
                    } catch (Exception e) {
                        result = 0;
                    }

                    return result;
                }
            });
            // The adapter marks the entry of the chosen code as selected. Only codes outside
            // filteredCodes reach the adapter.
            final List<CountryAssetDto> items = new ArrayList<>();
            // Exclusion is applied here for the first display and again in filter, because
            // mDataset still holds the excluded entries.
            for (CountryAssetDto item : mDataset) {
                if (!filteredCodes.contains(item.getCode())) {
                    items.add(item);
                }
            }
            countryPickerAdapter = new CountryPickerAdapter(items, false, countryCode, this);
            recyclerView.setAdapter(countryPickerAdapter);
            recyclerView.addItemDecoration(new RecyclerDivider(this, R.drawable.divider));

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Every keystroke refilters from the full list and scrolls back to the top, so the first
        // match is visible.
        final List<CountryAssetDto> filteredModelList = filter(mDataset, s.toString());
        countryPickerAdapter.animateTo(filteredModelList);
        recyclerView.scrollToPosition(0);
    }

    private List<CountryAssetDto> filter(List<CountryAssetDto> models, String query) {
        // The query and the names are lower-cased with the default locale, so matching ignores
        // case. An empty query matches every name and restores the full trimmed list. For example,
        // "ger" matches both "Germany" and "Algeria", because contains looks anywhere in the name.
        final String lowerCaseQuery = query.toLowerCase();

        final List<CountryAssetDto> filteredModelList = new ArrayList<>();
        for (CountryAssetDto model : models) {
            final String text = model.getName().toLowerCase();
            if (text.contains(lowerCaseQuery)) {
                if (!filteredCodes.contains(model.getCode())) filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

    public OystrActionBar updateActionbar(final String title) {

        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(false);
        actionbar.setDisplayShowCustomEnabled(true);
        actionbar.setDisplayShowHomeEnabled(false);
        actionbar.setDisplayShowTitleEnabled(false);
        actionbar.setDisplayUseLogoEnabled(false);
        actionbar.setHomeButtonEnabled(false);
        actionbar.setElevation(10);
        // The search layout is inflated without a parent. Only after setCustomView attaches it
        // does getParent return the Toolbar whose insets are then cleared.
        mCustomView = getLayoutInflater().inflate(R.layout.oystr_action_bar_search, null);
        getSupportActionBar().setCustomView(mCustomView);
        final Toolbar parent = (Toolbar) mCustomView.getParent();
        parent.setContentInsetsAbsolute(0, 0);
        // The custom layout's root must be an OystrActionBarContactUs, or this cast throws.
        final OystrActionBarContactUs actionBar = (OystrActionBarContactUs) getSupportActionBar().getCustomView();
        actionBar.setTitle(title);
        actionBar.hideSubTitle();
        actionBar.hideSubTitlePassenger();
        final EditText editText = mCustomView.findViewById(R.id.search);
        editText.addTextChangedListener(this);

        // Keyboard and focus are requested 50 ms later through the view's message queue rather
        // than at once.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewUtil.showKeyboard(CountryPickerActivity.this, editText);
                editText.requestFocus();
            }
        }, 50);

        // The activity receives clicks from the action bar; onClick finishes for the back and done
        // ids.
        actionBar.setOnClickListener(this);
        return null;
    }

    @Override
    public void onClick(View v) {
        // This activity is also passed to CountryPickerAdapter. Any id other than back or done is
        // treated as a row whose tag must be a CountryAssetDto.
        switch (v.getId()) {
            case R.id.action_bar_back_button:
            case R.id.oystr_action_bar_done:
                finishActivity();
                break;
            default:
                final CountryAssetDto assetDto = (CountryAssetDto) v.getTag();
                Intent returnIntent = new Intent();
                returnIntent.putExtra("code", assetDto);
                // The result carries the whole DTO under "code" with result code 120, and the
                // activity closes 50 ms after the tap.
                setResult(120, returnIntent);
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishActivity();
                    }
                }, 50);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finishActivity();
    }

    /**
     * Every exit runs through here: the base back handling, then finish, then hiding the keyboard
     * from the search field. That last step requires mCustomView from updateActionbar.
     */
    void finishActivity() {
        super.onBackPressed();
        finish();
        ViewUtil.hideKeyboard(CountryPickerActivity.this, mCustomView.findViewById(R.id.search));
    }
}
