/*
 * Shows and edits the stored user profile. onCreateView injects dependencies and reads the auth
 * key and cached profile from shared preferences; onViewCreated builds the presenter and copies
 * the profile into the text fields and the four picker rows. The country, birthday and title
 * pickers write straight into the shared userProfileDto and refresh their own row. Typed fields
 * are copied back only when saveData runs, which passes the DTO to the presenter's saveData and
 * updateUser in that order and records a tracking event. addSuccessEvent records the separate
 * success event.
 */
package com.ellaro.rosie.profiledetailsstatic;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braze.support.StringUtils;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.R;
import com.ellaro.rosie.profiledetails.CountryPickerActivity;
import com.ellaro.rosie.di.component.EllaRoComponent;
import com.ellaro.rosie.fragment.BaseFragment;
import com.ellaro.rosie.profiledetails.ProfileDetailsPresenter;
import com.ellaro.rosie.service.SharedPreferenceService;
import com.ellaro.rosie.tracking.model.ScreenCreatedModel;
import com.ellaro.rosie.tracking.model.UserProfileModel;
import com.ellaro.rosie.ui.view.DateTimePickerFragment;
import com.ellaro.rosie.ui.view.materialedittext.validation.PartialRegexInputFilter;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.util.ViewUtil;
import com.ellaro.rosie.wsclient.model.dto.CountryAssetDto;
import com.ellaro.rosie.wsclient.model.dto.UserProfileDto;
import com.ellaro.rosie.wsclient.ws.LoggerWebService;
import com.ellaro.rosie.wsclient.ws.OAuthService;
import com.ellaro.rosie.wsclient.ws.UserProfileWebService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;
import com.typesafe.config.Config;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

import javax.inject.Provider;

/**
 * Implements OnFocusChangeListener so that onViewCreated can register this fragment on six of the
 * text fields.
 */
public class ProfileDetailsFragment extends BaseFragment implements View.OnFocusChangeListener {

    /**
     * Stores the id under "UUID", the key onCreate reads back; the fragment must be built through
     * here so getArguments() is non-null on first creation.
     */
    public static ProfileDetailsFragment newInstance(String uuId) {
        final ProfileDetailsFragment profileFragment = new ProfileDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("UUID", uuId);
        profileFragment.setArguments(bundle);
        return profileFragment;
    }

    @BindView(R.id.expandableLayout) ExpandableLinearLayout expandableLinearLayout;
    @BindView(R.id.scrollView) ScrollView scrollView;
    @BindView(R.id.input_first_name) TextView firstName;
    @BindView(R.id.input_last_name) TextView lastName;
    @BindView(R.id.input_passport) TextView passport;
    @BindView(R.id.input_street_address) TextView address;
    @BindView(R.id.input_street_number) TextView streetNumber;
    @BindView(R.id.input_postal_code) TextView postalCode;
    @BindView(R.id.input_city) TextView city;
    @BindView(R.id.input_state) TextView state;
    @BindView(R.id.show_all) View showAllView;
    @BindView(R.id.user_input_birthday) View birthdateView;
    @BindView(R.id.user_input_title) View userTitle;
    @BindView(R.id.user_input_country) View countryView;
    @BindView(R.id.user_input_country_Address) View countryAdressView;
    Config config;
    /**
     * Set in onViewCreated when the cached first or last name is null, empty or blank;
     * addSuccessEvent reads it to tag the success event.
     */
    boolean isNameEmpty = false;

    private String uuId;
    /**
     * Raw key read in onCreateView; getAuthToken adds the prefix when it is handed out.
     */
    String authToken;
    /**
     * The profile object that the pickers, onActivityResult, saveData and the tracking models all
     * share; edits go into it in place.
     */
    public UserProfileDto userProfileDto;
    /**
     * Built in onViewCreated, and saveData calls it, so saveData must not run before the view has
     * been created.
     */
    ProfileDetailsPresenter profileDetailsPresenter;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored state takes precedence over the arguments so the id survives recreation;
        // onSaveInstanceState writes it under the same key.
        if (savedInstanceState != null) {
            uuId = savedInstanceState.getString("UUID");
        } else {
            uuId = getArguments().getString("UUID");
        }
    }

    @Override
    public void onSaveInstanceState(
            final Bundle outState) {
        outState.putString("UUID", uuId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final EllaRoComponent applicationGraph =
                ((EllaRoApplication) getActivity().getApplication()).getApplicationGraph();
        // Injection must happen before the preference reads below and before onViewCreated, which
        // uses locale, mEventsAware and userProfileService.
        applicationGraph.inject(this);

        authToken = sharedPreferencesService.getAuthKey();
        // May be null; the clicks, results and save below then do nothing.
        userProfileDto = sharedPreferencesService.getUserProfile();

        final View v = inflater.inflate(R.layout.fragment_profile_static, null);

        // Binds the @BindView fields and @OnClick handlers to this view; none of them may be
        // touched before this call.
        ButterKnife.bind(this, v);

        return v;
    }


    /**
     * The members injector stores these providers as they are; onViewCreated resolves
     * userProfileService once for the presenter.
     */
    Provider<LoggerWebService> loggerWebService;
    Provider<UserProfileWebService> userProfileService;
    Provider<OAuthService> oAuthService;
    /**
     * Its language selects the country asset file in getCountryName and is written into the
     * profile by saveData.
     */
    Locale locale;

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An exception anywhere in this block is only printed and skips the rest of it, but the
        // focus listeners below are still attached.
        try {
            // The presenter receives a resolved user profile service, not the provider.
            profileDetailsPresenter =
                    new ProfileDetailsPresenterStaticImpl(sharedPreferencesService.getUserKey(),
                            uuId, this, userProfileService.get(), locale, mEventsAware);

            // Both name fields get an input filter built from the pattern of letters, spaces and
            // hyphens.
            firstName.setFilters(new InputFilter[] { new PartialRegexInputFilter("[\\p{Alpha} -]+") });
            lastName.setFilters(new InputFilter[] { new PartialRegexInputFilter("[\\p{Alpha} -]+") });

            // Either check can set the flag: a null, empty or whitespace-only name counts, e.g. a
            // first name of "  " trims to "" and sets it.
            if(userProfileDto != null &&
                    (StringUtils.isNullOrEmpty(userProfileDto.getFirstName()) || StringUtils.isNullOrEmpty(userProfileDto.getFirstName().trim())))
                isNameEmpty = true;
            if(userProfileDto != null && (StringUtils.isNullOrEmpty(userProfileDto.getLastName())|| StringUtils.isNullOrEmpty(userProfileDto.getLastName().trim())))
                isNameEmpty = true;

            // Each field is filled only when its DTO value is non-null and is shown trimmed, so an
            // untouched field is written back trimmed by saveData.
            if (userProfileDto != null) {
                if (userProfileDto.getFirstName() != null) {
                    firstName.setText(userProfileDto.getFirstName().trim());
                }
                if (userProfileDto.getLastName() != null) {
                    lastName.setText(userProfileDto.getLastName().trim());
                }
                if (userProfileDto.getPassportNumber() != null) {
                    passport.setText(userProfileDto.getPassportNumber().trim());
                }
                if (userProfileDto.getAddressLine1() != null) {
                    address.setText(userProfileDto.getAddressLine1().trim());
                }
                if (userProfileDto.getAddressLine2() != null) {
                    streetNumber.setText(userProfileDto.getAddressLine2().trim());
                }
                if (userProfileDto.getZip() != null) {
                    postalCode.setText(userProfileDto.getZip().trim());
                }
                if (userProfileDto.getCity() != null) {
                    city.setText(userProfileDto.getCity().trim());
                }
                if (userProfileDto.getState() != null) {
                    state.setText(userProfileDto.getState().trim());
                }
                // The four picker rows are filled last; each reads the DTO inside its own
                // try/catch.
                initCountryAddress();
                initNationality();
                initBirthdate();
                initTitle();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        passport.setOnFocusChangeListener(this);
        address.setOnFocusChangeListener(this);
        postalCode.setOnFocusChangeListener(this);
        streetNumber.setOnFocusChangeListener(this);
        city.setOnFocusChangeListener(this);
        state.setOnFocusChangeListener(this);
    }

    @Override public void onFocusChange(View v, boolean hasFocus) {
    }

    /**
     * Shows the stored date string as it is, e.g. "1990-01-05"; an empty value leaves the earlier
     * text in place. The date listener calls this again to refresh the row.
     */
    private void initBirthdate() {
        try {
            final TextView inputTextHeader =
                    (TextView) birthdateView.findViewById(R.id.input_text_header);
            final TextView inputTextValue =
                    (TextView) birthdateView.findViewById(R.id.input_text_value);
            inputTextHeader.setText(getResources().getString(R.string.user_profile_field_label_date_of_birth));
            if(!Strings.isNullOrEmpty(userProfileDto.getDateOfBirth())) {
                inputTextValue.setText(userProfileDto.getDateOfBirth());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the stored code to a label: "Mr" and "Ms" get their strings, while "Unspecified" or any
     * other value shows empty text.
     */
    private void initTitle() {
        try {
            final TextView inputTextHeader =
                    (TextView) userTitle.findViewById(R.id.input_text_header);
            final TextView inputTextValue =
                    (TextView) userTitle.findViewById(R.id.input_text_value);
            inputTextHeader.setText(getResources().getString(R.string.user_profile_field_label_title));
            if(!Strings.isNullOrEmpty(userProfileDto.getTitle())) {
                String text = "";
                switch (userProfileDto.getTitle()) {
                    case "Mr":
                        text = getString(R.string.user_profile_title_mr);
                        break;
                    case "Ms":
                        text = getString(R.string.user_profile_title_mrs);
                        break;
                    case "Unspecified":
                        break;
                }
                inputTextValue.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the stored residence code into a name through getCountryName; onActivityResult calls
     * this again after request 124.
     */
    private void initNationality() {
        try {
            final TextView inputTextHeader =
                    (TextView) countryView.findViewById(R.id.input_text_header);
            final TextView inputTextValue =
                    (TextView) countryView.findViewById(R.id.input_text_value);
            inputTextHeader.setText(getResources().getString(R.string.user_profile_field_label_country_of_residence));
            if(!Strings.isNullOrEmpty(userProfileDto.getCountryOfResidence())) {
                inputTextValue.setText(getCountryName(userProfileDto.getCountryOfResidence()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as initNationality but for the address country; onActivityResult calls this again after
     * request 125.
     */
    private void initCountryAddress() {
        try {
            final TextView inputTextHeader =
                    (TextView) countryAdressView.findViewById(R.id.input_text_header);
            final TextView inputTextValue =
                    (TextView) countryAdressView.findViewById(R.id.input_text_value);
            inputTextHeader.setText(getResources().getString(R.string.user_profile_field_label_country));
            if(!Strings.isNullOrEmpty(userProfileDto.getCountry())) {
                inputTextValue.setText(getCountryName(userProfileDto.getCountry()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code 124 tells onActivityResult the result is the country of residence; the current
     * code goes to the picker under "COUNTRY_CODE".
     */
    @OnClick(R.id.user_input_country) public void onNationalityCheck() {
        if (userProfileDto == null) {
            return;
        }
        final Intent intent = new Intent(getActivity(), CountryPickerActivity.class);
        intent.putExtra("COUNTRY_CODE", userProfileDto.getCountryOfResidence());
        startActivityForResult(intent, 124);
    }

    /**
     * Same picker as onNationalityCheck, but request code 125 routes the result to the address
     * country.
     */
    @OnClick(R.id.user_input_country_Address) public void onCountryClick() {
        if (userProfileDto == null) {
            return;
        }
        final Intent intent = new Intent(getActivity(), CountryPickerActivity.class);
        intent.putExtra("COUNTRY_CODE", userProfileDto.getCountry());
        startActivityForResult(intent, 125);
    }

    /**
     * Picks the asset by locale language, e.g. "de" opens countries/countryList_de.json, and opens
     * the English list if that throws. The whole list is parsed with Gson on each call and
     * searched in order; the first entry whose code equals the argument gives the name, and no
     * match or an IOException gives "".
     */
    public String getCountryName(String code) {
        try {
            AssetManager manager = null;
            manager = getActivity().getAssets();
            InputStream file=null;
            try {
                file = manager.open("countries/countryList_"+locale.getLanguage()+".json");
                if(file == null)
                    file = manager.open("countryList_en.json");
            } catch (Exception e) {
                try {
                    file = manager.open("countries/countryList_en.json");
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            byte[] formArray = new byte[file.available()];
            file.read(formArray);
            file.close();

            String json = new String(formArray);
            List<CountryAssetDto> countries = new Gson().fromJson(json,
                    new TypeToken<List<CountryAssetDto>>(){}.getType());

            for (CountryAssetDto country : countries) {
                // Uses equals on the entry's code, so the case must match exactly.
                if(country.getCode().equals(code)) {
                    return country.getName();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Hides the show-all control at once and expands the section.
     */
    @OnClick(R.id.show_all) public void onExpandLayout() {
        showAllView.setVisibility(View.GONE);
        expandableLinearLayout.expand();
        expandableLinearLayout.initLayout();
    }

    /**
     * The collapse starts now, while the show-all control only reappears 350 ms later.
     */
    @OnClick(R.id.hide_all) public void onExpandLayout(View v) {
        showAllView.postDelayed(new Runnable() {
            @Override
            public void run() {
                showAllView.setVisibility(View.VISIBLE);
            }
        }, 350);

        expandableLinearLayout.collapse();
        expandableLinearLayout.initLayout();
    }

    /**
     * Opens the date picker seeded with the stored date string; the listener writes the picked
     * date into the DTO and refreshes the row.
     */
    @OnClick(R.id.user_input_birthday) public void onBirthdayClick() {
        if (userProfileDto == null) {
            return;
        }
        final DateTimePickerFragment dateTimePickerFragment =
                new DateTimePickerFragment(new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // DatePicker months start at 0, hence the +1: year 1990, month 0, day 5
                        // gives "1990-01-05"; Locale.ENGLISH keeps the digits ASCII whatever the
                        // device locale.
                        final String date = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year,
                                (monthOfYear + 1), dayOfMonth);
                        userProfileDto.setDateOfBirth(date);
                        initBirthdate();
                    }
                }, userProfileDto.getDateOfBirth());
        dateTimePickerFragment.show(getActivity().getSupportFragmentManager(), "user_input_birthday");
    }

    @OnClick(R.id.user_input_title) public void onTitleClick() {
        if (userProfileDto == null) {
            return;
        }
        AlertDialog.Builder builder =
                new AlertDialog.Builder(getContext(), R.style.MaterialThemeDialog);


        // The order fixes the indexes used below: 0 none, 1 Mr, 2 Ms.
        final CharSequence[] choices = {
                getString(R.string.user_profile_title_none),
                getString(R.string.user_profile_title_mr),
                getString(R.string.user_profile_title_mrs)
        };
        // Preselects from the stored code; an empty or unknown code keeps index 0.
        int selected = 0;
        if(!Strings.isNullOrEmpty(userProfileDto.getTitle())) {
            switch (userProfileDto.getTitle()) {
                case "Mr":
                    selected = 1;
                    break;
                case "Ms":
                    selected = 2;
                    break;
                case "Unspecified":
                    selected = 0;
                    break;
            }
        }

        AlertDialog alertDialog = builder.setSingleChoiceItems(choices, selected,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TextView inputTextValue =
                                (TextView) userTitle.findViewById(R.id.input_text_value);
                        // The title is cleared first and then set from the index: 1 gives "Mr", 2
                        // gives "Ms", 0 gives "Unspecified"; the row shows the chosen label.
                        userProfileDto.setTitle("");
                        if (which > 0) {
                            if (which == 1) {
                                userProfileDto.setTitle("Mr");
                            } else if (which == 2) {
                                userProfileDto.setTitle("Ms");
                            }

                            inputTextValue.setText(choices[which]);
                        } else {
                            userProfileDto.setTitle("Unspecified");
                            inputTextValue.setText(choices[which]);
                        }
                        dialog.dismiss();
                    }
                }).create();

        // Below API 21 the dialog window background is made transparent; newer versions keep the
        // default.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            alertDialog.getWindow()
                       .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        alertDialog.show();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker gives null data and changes nothing. A result that has data but no
        // "COUNTRY_CODE" extra would throw below.
        if (data != null && userProfileDto != null) {
            // Request 124 updates the country of residence and 125 the address country; other
            // request codes leave the DTO as it is.
            CountryAssetDto countryAssetDto = data.getParcelableExtra("COUNTRY_CODE");
            if (requestCode == 124) {
                userProfileDto.setCountryOfResidence(countryAssetDto.getCode());
                initNationality();
            } else if (requestCode == 125) {
                userProfileDto.setCountry(countryAssetDto.getCode());
                initCountryAddress();
            }
        }
    }

    /**
     * Copies every typed field into the DTO and sets its locale first; the picker values are
     * already in the DTO from their own handlers.
     */
    public void saveData() {
        if (userProfileDto == null) {
            return;
        }
        userProfileDto.setLocale(locale.getLanguage());
        if (getContext() != null) {
            ViewUtil.hideKeyboard(getContext(), firstName);
        }

        // An empty field is stored as a single space, not empty or null, and text is taken as
        // typed without trimming, e.g. an empty postal code gives " ".
        if(!Strings.isNullOrEmpty(firstName.getText().toString())) {
            userProfileDto.setFirstName(firstName.getText().toString());
        } else {
            userProfileDto.setFirstName(" ");
        }

        if(!Strings.isNullOrEmpty(lastName.getText().toString())) {
            userProfileDto.setLastName(lastName.getText().toString());
        } else {
            userProfileDto.setLastName(" ");
        }

        if(!Strings.isNullOrEmpty(passport.getText().toString())) {
            // Upper-cased with the default locale, e.g. "ab123" is stored as "AB123".
            userProfileDto.setPassportNumber(passport.getText().toString().toUpperCase());
        } else {
            userProfileDto.setPassportNumber(" ");
        }

        if(!Strings.isNullOrEmpty(address.getText().toString())) {
            userProfileDto.setAddressLine1(address.getText().toString());
        } else {
            userProfileDto.setAddressLine1(" ");
        }

        if(!Strings.isNullOrEmpty(streetNumber.getText().toString())) {
            userProfileDto.setAddressLine2(streetNumber.getText().toString());
        } else {
            userProfileDto.setAddressLine2(" ");
        }

        if(!Strings.isNullOrEmpty(postalCode.getText().toString())) {
            userProfileDto.setZip(postalCode.getText().toString());
        } else {
            userProfileDto.setZip(" ");
        }

        if(!Strings.isNullOrEmpty(city.getText().toString())) {
            userProfileDto.setCity(city.getText().toString());
        } else {
            userProfileDto.setCity(" ");
        }

        if(!Strings.isNullOrEmpty(state.getText().toString())) {
            userProfileDto.setState(state.getText().toString());
        } else {
            userProfileDto.setState(" ");
        }

        // The same DTO goes to saveData first and then to updateUser.
        profileDetailsPresenter.saveData(userProfileDto);
        profileDetailsPresenter.updateUser(userProfileDto);

        // The tracking event fires right after the presenter calls and does not wait for them to
        // succeed; success is reported separately through addSuccessEvent.
        // The model's user context is of the older tracker, which the app's analytics no longer hands out.
        mEventsAware.userProfileSaveData(new UserProfileModel(uuId, locale, userProfileDto, null, null, null, null, null, 0));
    }

    /**
     * Records the screen-created event on every resume, not only the first.
     */
    @Override public void onResume() {
        super.onResume();
        mEventsAware.profileDetailsScreenCreated(
                new ScreenCreatedModel(uuId, locale, getUserContext()));
    }

    public SharedPreferenceService getSharedPreferences() {
        return sharedPreferencesService;
    }

    /**
     * Returns "Bearer " followed by the key read in onCreateView.
     */
    public String getAuthToken() {
        return "Bearer " + authToken;
    }

    /**
     * Returns without an event once the fragment is no longer added. field is "add_name" only when
     * isNameEmpty was set at view creation and the last name is now non-blank; otherwise null is
     * passed.
     */
    public void addSuccessEvent() {
        if(!isAdded()) {
            return;
        }
        String field=null;

        if(userProfileDto != null && isNameEmpty &&
                (!StringUtils.isNullOrEmpty(userProfileDto.getLastName())&& !StringUtils.isNullOrEmpty(userProfileDto.getLastName().trim()))) {
            field = "add_name";
        }

        mEventsAware.userProfileSaveDataSucceed(
                new UserProfileModel(uuId, locale, userProfileDto, null, null, null, field, null, 0));
    }
}
