/*
 * Loads the country list from bundled JSON assets once, on a background thread, and exposes it as
 * LiveData of countries sorted by priority, then name. Each country gets its dialling code from a
 * separate asset, and a fixed set of codes, extended on Huawei devices, is left out. Until the
 * load posts its result, every synchronous query sees an empty set and returns empty results.
 * Queries can be limited to countries that have a dialling code, and searches match a name
 * substring.
 */
package com.ellaro.rosie.profiledetails.countryPicker;

import android.content.res.AssetManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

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
     * These codes are excluded at load time and again in name searches; the list is mutable
     * because the Huawei branch appends to it.
     */
    private ArrayList<String> filteredCodes = new ArrayList<>(Arrays.asList(
            "AC", "CS", "GF", "GP", "HM", "IO",
            "PM", "RE", "SJ", "UM", "BQ", "BV"
    ));

    private final MutableLiveData<SortedSet<CountryAssetDto>> countryAssetDtos = new MutableLiveData<>();

    public CountryRepository(AssetManager assetManager, Locale locale) {
        // Starts the load as soon as the repository is built; callers observe
        // getCountryListLiveData to learn when the list arrives.
        Single.fromCallable(() -> readCountryListFromAssets(assetManager, locale))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(countryAssetDtos::postValue)
                .subscribe();
    }

    public LiveData<SortedSet<CountryAssetDto>> getCountryListLiveData() {
        return countryAssetDtos;
    }

    private SortedSet<CountryAssetDto> readCountryListFromAssets(AssetManager assetManager, Locale locale) {
        Gson gson = new Gson();
        // A priority of 0 means unset and sorts after every set priority, so priorities 2, 0 and 1
        // order as 1, 2, then the unset one. Equal priorities order by name, and because a TreeSet
        // treats a zero comparison as a duplicate, two entries with the same priority and name
        // keep only the first added.
        SortedSet<CountryAssetDto> tempSet = Sets.newTreeSet((o1, o2) -> {
            try {
                int priority = Integer.MAX_VALUE;
                int otherPriority = Integer.MAX_VALUE;

                if (o1.getPriority() != 0) {
                    priority = o1.getPriority();
                }
                if (o2.getPriority() != 0) {
                    otherPriority = o2.getPriority();
                }
                if (priority == otherPriority) {
                    return o1.getName().compareTo(o2.getName());
                } else {
                    return Integer.compare(priority, otherPriority);
                }
            } catch (NumberFormatException nfe) {
                // fall back to ordering by name
                return o1.getName().compareTo(o2.getName());
            }
        });

        InputStream stream = null;
        try {
            boolean useDefaultFile = false;
            try {
                // language based file
                stream = assetManager.open(String.format("countries/countryList_%s.json", locale.getLanguage()));
            } catch (final Exception e) {
                useDefaultFile = true;
            }
            // Reached only when open returned null without throwing, in which case an English file
            // at the asset root is tried.
            if (!useDefaultFile && stream == null) {
                try {
                    // english default
                    stream = assetManager.open("countryList_en.json");
                } catch (Exception e2) {
                    useDefaultFile = true;
                }
            }
            if (useDefaultFile) {
                try {
                    // english default
                    stream = assetManager.open("countries/countryList_en.json");
                } catch (IOException iOException) {
                    iOException.printStackTrace();
                }
            }

            // Reads the whole asset into one buffer sized by available() and decodes it with the
            // platform default charset.
            final int size = stream.available();
            final byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();

            final String content = new String(buffer);
            Type collectionType = new TypeToken<List<CountryAssetDto>>() {
            }.getType();
            List<CountryAssetDto> countryAssetList = gson.fromJson(content, collectionType);

            // Excludes three more codes on Huawei devices; this runs once per repository because
            // the constructor loads once.
            if (DataUtil.INSTANCE.isHuawei()) {
                filteredCodes.add("HK");
                filteredCodes.add("TW");
                filteredCodes.add("MO");
            }

            for (CountryAssetDto countryAssetDto : countryAssetList) {
                if (!filteredCodes.contains(countryAssetDto.getCode())) {
                    tempSet.add(countryAssetDto);
                }
            }

            // Starts as an empty object, so if the dialling-code asset is missing or not a JSON
            // array, every lookup below fails and no country gets a dialling code.
            JSONObject dialingCodesList = new JSONObject();
            String countryDialingCodes = getDiallingCodes(assetManager);
            try {
                JSONArray dialingCodesJsonArray = new JSONArray(countryDialingCodes);
                // Only the first object of the array is used, and it maps each country code to its
                // dialling code.
                dialingCodesList = dialingCodesJsonArray.getJSONObject(0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            for (CountryAssetDto country : tempSet) {
                try {
                    // A country missing from that map throws, is logged, and keeps its dialling
                    // code unset; setting the code after insertion leaves the order intact because
                    // the comparator never reads it.
                    country.setDiallingCode(dialingCodesList.getString(country.getCode()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            Timber.e(e);
        }
        return tempSet;
    }

    /**
     * Returns "" when the asset cannot be read, which makes the JSONArray parse in the loader
     * fail.
     */
    private String getDiallingCodes(AssetManager assetManager) {
        byte[] buffer = new byte[0];
        try {
            InputStream stream = assetManager.open("countries/countriesDiallingCodes.json");
            final int size = stream.available();
            buffer = new byte[size];
            stream.read(buffer);
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new String(buffer);
    }

    /**
     * Matching is case-insensitive only because callers pass a lowercased filter; the result is a
     * live filtered view, which searchCountries copies.
     */
    private Set<CountryAssetDto> filter(final Set<CountryAssetDto> set, final String filter) {
        return Sets.filter(set,
                asset -> asset.getName().toLowerCase().contains(filter) && !filteredCodes.contains(asset.getCode()));
    }

    private Set<CountryAssetDto> getCountryList() {
        // Returns an empty set rather than null before the load completes.
        SortedSet<CountryAssetDto> countries = countryAssetDtos.getValue();
        return countries != null ? countries : Collections.<CountryAssetDto>emptySet();
    }

    private Set<CountryAssetDto> getCountryDialingCodeList() {
        if (countryAssetDtos.getValue() != null) {
            // Keeps only countries with a non-empty dialling code, so the lookups below can call
            // getDiallingCode().equals without a null check.
            return Sets.filter(countryAssetDtos.getValue(), asset -> !Strings.isNullOrEmpty(asset.getDiallingCode()));
        }
        return Collections.emptySet();
    }

    private Set<CountryAssetDto> getCountrySet(boolean forDialingCode) {
        return forDialingCode ? getCountryDialingCodeList() : getCountryList();
    }

    /**
     * Returns the argument itself when some loaded country uses that dialling code, otherwise "",
     * so "44" comes back as "44" only if such a country exists.
     */
    public String checkDialingCodeExists(final String dialingCode) {
        if (Strings.isNullOrEmpty(dialingCode)) {
            return "";
        }
        for (CountryAssetDto countryAssetDto : getCountrySet(true)) {
            if (countryAssetDto.getDiallingCode().equals(dialingCode)) {
                return dialingCode;
            }
        }
        return "";
    }

    /**
     * Maps a country code to its dialling code with a leading "+", so a country whose dialling
     * code is "33" gives "+33". An unknown code, a country without a dialling code or an unloaded
     * list gives "".
     */
    public String getCountryDialingCode(final String code) {
        if (Strings.isNullOrEmpty(code)) {
            return "";
        }
        for (CountryAssetDto country : getCountrySet(true)) {
            if (country.getCode().equals(code)) {
                return "+" + country.getDiallingCode();
            }
        }
        return "";
    }

    /**
     * Returns a new list on each call, in the set's sorted order, so callers may change it without
     * touching the repository.
     */
    public List<CountryAssetDto> getCountryList(boolean dialingCodeOnly) {
        return new ArrayList<>(getCountrySet(dialingCodeOnly));
    }

    /**
     * searchString must not be null, and it is lowercased here before matching.
     */
    public List<CountryAssetDto> searchCountries(boolean dialingCodeOnly, String searchString) {
        return new ArrayList<>(filter(getCountrySet(dialingCodeOnly), searchString.toLowerCase()));
    }
}
