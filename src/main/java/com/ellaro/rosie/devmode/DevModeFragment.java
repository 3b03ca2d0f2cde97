/*
 * Shows a developer settings screen, inflated from a preference XML resource, in which each
 * endpoint address is an editable text preference. After the application graph injects the
 * fragment, onCreate looks up each preference by key, seeds a default address and binds its
 * summary through DevModeActivity. setDefaultValue writes back to the default shared preferences
 * whatever is already stored under the key, or the default when nothing is stored. As a result,
 * the first opening of the screen persists every default shown here.
 */
package com.ellaro.rosie.devmode;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.service.ConfigService;

import javax.inject.Inject;

@SuppressWarnings ("deprecation")
public class DevModeFragment extends PreferenceFragment
{
    // Filled by the application graph at the start of onCreate and not set before that call.
    @Inject
    ConfigService configService;
    // Handles to the preferences, found in onCreate. Each key must exist in the XML, because
    // setDefaultValue dereferences the preference and a missing key would give null.
    EditTextPreference pref_ELLARO_BASE_URL;
    EditTextPreference pref_ELLARO_BOOKING_URL;
    EditTextPreference pref_ELLARO_BOOKING_API_URL;
    EditTextPreference pref_ELLARO_BOOKING_NEWFLOW_URL;
    EditTextPreference pref_ELLARO_USER_PROFILE_URL;
    EditTextPreference pref_ELLARO_USER_TICKETS_URL;
    EditTextPreference pref_ELLARO_SUGGEST_URL;
    EditTextPreference pref_ELLARO_GROWTH_URL;
    EditTextPreference pref_ELLARO_COMPANION_V2_URL;

    public DevModeFragment()
    {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection
        ((EllaRoApplication)getActivity().getApplication()).getApplicationGraph().inject(this);

        // The preferences must be inflated before findPreference can locate any of the keys below.
        addPreferencesFromResource(R.xml.app_dev_preferences);

        pref_ELLARO_BASE_URL = (EditTextPreference) findPreference("ELLARO_BASE_URL");
        // Per preference, the stored value is settled before the summary binding, so the binding
        // that follows sees the final text rather than an empty one.
        setDefaultValue(pref_ELLARO_BASE_URL, "https://www.travel.example/TravelAPI/rest/api/");
        DevModeActivity.bindPreferenceSummaryToValue(pref_ELLARO_BASE_URL);

        pref_ELLARO_BOOKING_URL = (EditTextPreference) findPreference("ELLARO_BOOKING_URL");
        setDefaultValue(pref_ELLARO_BOOKING_URL, "https://booking.travel.example/");
        DevModeActivity.bindPreferenceSummaryToValue(pref_ELLARO_BOOKING_URL);

        pref_ELLARO_BOOKING_API_URL = (EditTextPreference) findPreference("ELLARO_BOOKING_API_URL");
        setDefaultValue(pref_ELLARO_BOOKING_API_URL, "https://www.travel.example/booking-api/");
        DevModeActivity.bindPreferenceSummaryToValue(pref_ELLARO_BOOKING_API_URL);

        pref_ELLARO_BOOKING_NEWFLOW_URL = (EditTextPreference) findPreference("ELLARO_BOOKING_NEW_FLOW_URL");
        setDefaultValue(pref_ELLARO_BOOKING_NEWFLOW_URL, "https://www.travel.example/ui/booking2/");
        DevModeActivity.bindPreferenceSummaryToValue(pref_ELLARO_BOOKING_NEWFLOW_URL);

        pref_ELLARO_USER_PROFILE_URL = (EditTextPreference) findPreference("ELLARO_USER_PROFILE_URL");
        setDefaultValue(pref_ELLARO_USER_PROFILE_URL, "https://www.travel.example/iam/");
        DevModeActivity.bindPreferenceSummaryToValue(pref_ELLARO_USER_PROFILE_URL);

        pref_ELLARO_USER_TICKETS_URL = (EditTextPreference) findPreference("ELLARO_USER_TICKETS_URL");
        setDefaultValue(pref_ELLARO_USER_TICKETS_URL, "https://www.travel.example/user-bookings/");
        DevModeActivity.bindPreferenceSummaryToValue(pref_ELLARO_USER_TICKETS_URL);

        pref_ELLARO_SUGGEST_URL = (EditTextPreference) findPreference("ELLARO_SUGGEST_URL");
        setDefaultValue(pref_ELLARO_SUGGEST_URL, "https://www.travel.example/suggester-api/");
        DevModeActivity.bindPreferenceSummaryToValue(pref_ELLARO_SUGGEST_URL);

        pref_ELLARO_GROWTH_URL = (EditTextPreference) findPreference("ELLARO_GROWTH_URL");
        setDefaultValue(pref_ELLARO_GROWTH_URL, "https://ingress.travel.example/landingpage-content-service/");
        DevModeActivity.bindPreferenceSummaryToValue(pref_ELLARO_GROWTH_URL);

        // This field is filled from the preference stored under the ELLARO_COMPANION_V3_URL key.
        pref_ELLARO_COMPANION_V2_URL = (EditTextPreference) findPreference("ELLARO_COMPANION_V3_URL");
        setDefaultValue(pref_ELLARO_COMPANION_V2_URL, "https://www.travel.example/companion/v3/live-journey/");
        DevModeActivity.bindPreferenceSummaryToValue(pref_ELLARO_COMPANION_V2_URL);



    }

    // Example: if the key already holds a custom address, getString returns it, it is written back
    // unchanged and shown in the edit box. If the key holds nothing, the default is written and
    // shown. In both cases the preference's own default value is also set.
    public void setDefaultValue(EditTextPreference pref, String defaultValue) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(pref.getContext());
        // apply writes to disk asynchronously, but it updates the in-memory preferences at once,
        // so the getString on the following line already sees the value.
        sharedPreferences.edit()
                .putString(pref.getKey(), sharedPreferences.getString(pref.getKey(), defaultValue))
                .apply();
        pref.setText(sharedPreferences.getString(pref.getKey(), defaultValue));
        pref.setDefaultValue(defaultValue);

    }

}
