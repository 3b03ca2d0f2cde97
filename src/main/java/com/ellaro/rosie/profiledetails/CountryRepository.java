/*
 * Loads country data once from bundled JSON assets and serves it to UI code in several forms: the
 * full list, the subset with dialling codes, name searches, and dialling-code lookups. The
 * constructor starts the load off the main thread and posts the sorted set to LiveData. Every
 * query method reads that LiveData value, so results before the post are null or empty, depending
 * on the method. Excluded codes are held in one list that applies both at load time and during
 * searches.
 */
package com.ellaro.rosie.profiledetails;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import android.content.res.AssetManager;

import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.data.util.DataUtil;
import com.ellaro.rosie.wsclient.model.dto.CountryAssetDto;
import com.google.common.collect.Sets;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.SortedSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public final class CountryRepository {
    /**
     * Countries with these codes are dropped at load and ignored by name search. The list is
     * mutable because the load step can append more codes.
     */
    private List<String> filteredCodes = new ArrayList<>(Arrays.asList("AC", "CS", "GF", "GP", "HM", "IO", "PM", "RE", "SJ", "UM", "BQ", "BV"));
    /**
     * Holds the sorted country set. It stays empty until the background load in the constructor
     * posts a value.
     */
    private final MutableLiveData<SortedSet<CountryAssetDto>> countryAssetDtos = new MutableLiveData<>();

    public CountryRepository(AssetManager assetManager, Locale deviceLocale) {

        // Reads the assets on the io scheduler. postValue hands the set to LiveData observers on
        // the main thread.
        Single.fromCallable(() -> readCountryListFromAssets(assetManager, deviceLocale))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(countryAssetDtos::postValue)
            .subscribe();
    }

    public LiveData<SortedSet<CountryAssetDto>> getCountryListLiveData() {
        return countryAssetDtos;
    }

    private SortedSet<CountryAssetDto> readCountryListFromAssets(AssetManager assetManager, Locale deviceLocale) {
        Gson gson = new Gson();

        // Orders by priority, with 0 treated as Integer.MAX_VALUE so that countries without a
        // priority sort last, and then by name. For example, priorities 2, 0, 1 sort as 1, 2, 0.
        // Because this is a TreeSet, two entries with equal priority and equal name count as one,
        // and only the first is kept. If a priority read throws NumberFormatException, the order
        // falls back to name alone.
        SortedSet<CountryAssetDto> countryAssetDtos = Sets.newTreeSet(new Comparator<CountryAssetDto>() {
            @Override
            public int compare(CountryAssetDto eCountryAsset, CountryAssetDto eOtherCountryAsset) {
                try {
                    int priority = eCountryAsset.getPriority() == 0 ? Integer.MAX_VALUE : eCountryAsset.getPriority();
                    int otherPriority = eOtherCountryAsset.getPriority() == 0 ? Integer.MAX_VALUE : eOtherCountryAsset.getPriority();
                    return priority == otherPriority ? eCountryAsset.getName().compareTo(eOtherCountryAsset.getName())
                        : Integer.compare(priority, otherPriority);
                } catch (NumberFormatException e) {
                    return eCountryAsset.getName().compareTo(eOtherCountryAsset.getName());
                }
            }
        });

        InputStream inputStream = null;
        try {
            try {
                // Load countries for current locale, if available
                String assetFileName = String.format("countries/countryList_%s.json", deviceLocale.getLanguage());
                // Uses the device language, so a French locale opens
                // countries/countryList_fr.json.
                inputStream = assetManager.open(assetFileName);
                if (inputStream == null) {
                    // Revert to English if not found
                    inputStream = assetManager.open("countryList_en.json");
                }
            } catch (Exception e) {
                // Any failure to open the localized file falls back to the English list.
                try {
                    inputStream = assetManager.open("countries/countryList_en.json");
                } catch (IOException ae) {
                    ae.printStackTrace();
                }
            }

            int icountrySize = inputStream.available();
            byte[] buffer = new byte[icountrySize];
            inputStream.read(buffer);
            inputStream.close();
            String jsonCountries = new String(buffer);
            Type type = new TypeToken<List<CountryAssetDto>>() {
            }.getType();
            List<CountryAssetDto> countryDtos = gson.fromJson(jsonCountries, type);

            // Adds three more excluded codes before filtering. Because filteredCodes is a field,
            // they also stay excluded in later searches.
            if (DataUtil.INSTANCE.isHuawei()) {
                filteredCodes.addAll(Arrays.asList("HK", "TW", "MO"));
            }

            for (CountryAssetDto eCountry : countryDtos) {
                if (!filteredCodes.contains(eCountry.getCode())) {
                    countryAssetDtos.add(eCountry);
                }
            }

            // Expects a JSON array whose first object maps country codes to dialling codes. If the
            // asset is missing, getDiallingCodes returns an empty string, new JSONArray throws,
            // and the object stays empty.
            JSONObject eJSONObject = new JSONObject();
            String json = getDiallingCodes(assetManager);
            try {
                JSONArray eJSONArray = new JSONArray(json);
                eJSONObject = eJSONArray.getJSONObject(0);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // A code missing from the map throws JSONException, which is caught. That country
            // keeps no dialling code from this step, so the dialling-code subset leaves it out.
            for (CountryAssetDto eCountry : countryAssetDtos) {
                try {
                    eCountry.setDiallingCode(eJSONObject.getString(eCountry.getCode()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } catch (IOException ie) {
            Timber.e(ie);
        }

        return countryAssetDtos;
    }

    /**
     * Returns the asset text, or an empty string if opening or reading fails.
     */
    private String getDiallingCodes(AssetManager assetManager) {

        byte[] buffer = {};
        try {
            InputStream inputStream = assetManager.open("countries/countriesDiallingCodes.json");
            int iDiallingCodesSize = inputStream.available();
            buffer = new byte[iDiallingCodesSize];
            inputStream.read(buffer);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new String(buffer);
    }

    /**
     * Returns a Guava filtered view that keeps the sorted order. value must already be lowercase,
     * because only the name is lowercased here. Countries whose code is in filteredCodes are
     * excluded again.
     */
    private Set<CountryAssetDto> filter(Set<CountryAssetDto> countryAssetDtos, String value) {
        return Sets.filter(countryAssetDtos,
            eCountryAssetDto ->
                eCountryAssetDto.getName().toLowerCase().contains(value) && !filteredCodes.contains(eCountryAssetDto.getCode()));
    }

    /**
     * Null until the load has posted.
     */
    private Set<CountryAssetDto> getCountryList() {
        return countryAssetDtos.getValue();
    }

    /**
     * Before the load this returns an empty set. After it, the result is a view limited to
     * countries with a non-empty dialling code.
     */
    private Set<CountryAssetDto> getCountryDialingCodeList() {
        return countryAssetDtos.getValue() != null
            ? Sets.filter(countryAssetDtos.getValue(), eCountryAssetDto -> !Strings.isNullOrEmpty(eCountryAssetDto.getDiallingCode()))
            : Collections.emptySet();
    }

    private Set<CountryAssetDto> getCountrySet(boolean dialingCodeRequired) {
        if (dialingCodeRequired) {
            return getCountryDialingCodeList();
        } else {
            return getCountryList();
        }
    }

    /**
     * Returns the input only on an exact match with a stored dialling code; otherwise it returns
     * an empty string. A null or empty input also gives an empty string.
     */
    public String checkDialingCodeExists(String dialingCode) {
        if (Strings.isNullOrEmpty(dialingCode)) {
            return "";
        }

        Set<CountryAssetDto> countryAssetDtos = getCountrySet(true);
        for (CountryAssetDto country : countryAssetDtos) {
            if (country.getDiallingCode().equals(dialingCode)) {
                return dialingCode;
            }
        }

        return "";
    }

    /**
     * Prefixes the matched dialling code with '+', so a code stored as 44 returns +44. An unknown
     * country code returns an empty string.
     */
    public String getCountryDialingCode(String countryCode) {
        if (Strings.isNullOrEmpty(countryCode)) {
            return "";
        }

        Set<CountryAssetDto> countryAssetDtos = getCountrySet(true);
        for (CountryAssetDto country : countryAssetDtos) {
            if (country.getCode().equals(countryCode)) {
                // Add '+' before returning number
                return "+" + country.getDiallingCode();
            }
        }

        return "";
    }

    List<CountryAssetDto> getCountryList(boolean filterDailingCodes) {
        return new ArrayList<>(getCountrySet(filterDailingCodes));
    }

    /**
     * Lowercases the query, filters the chosen set, and copies the view into a new list.
     */
    List<CountryAssetDto> searchCountries(boolean filterDailingCodes, String value) {
        return new ArrayList<>(filter(getCountrySet(filterDailingCodes), value.toLowerCase()));
    }
}
