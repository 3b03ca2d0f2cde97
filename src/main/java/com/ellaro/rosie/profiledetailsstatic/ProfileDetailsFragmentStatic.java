/*
 * Shows the signed-in user's profile as an editable form, lets the user change names, passport,
 * address, title, birth date and two countries, and passes the result to a presenter. onCreateView
 * injects dependencies and reads the auth token and a JSON profile from shared preferences into
 * userProfileDto. onViewCreated then builds the presenter and fills the form from that object. The
 * title, date and country pickers write straight into userProfileDto and redraw their row, while
 * typed text is copied back only in saveData. Country codes are shown as names looked up in a
 * localized JSON asset, and analytics events go out on resume, at save start and in
 * addSuccessEvent.
 */
package com.ellaro.rosie.profiledetailsstatic;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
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

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.appboy.support.StringUtils;
import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.HelloJni;
import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.CountryPickerActivity;
import com.ellaro.rosie.analytics.AdjustEventTracker;
import com.ellaro.rosie.analytics.AnalyticsHelper;
import com.ellaro.rosie.analytics.dto.PageTypeContextDto;
import com.ellaro.rosie.analytics.dto.SPConstants;
import com.ellaro.rosie.component.EllaRoGraph;
import com.ellaro.rosie.fragment.BaseFragment;
import com.ellaro.rosie.profiledetails.ProfileDetailsPresenter;
import com.ellaro.rosie.ui.view.DateTimePickerFragment;
import com.ellaro.rosie.ui.view.materialedittext.validation.PartialRegexInputFilter;
import com.ellaro.rosie.util.ObscuredSharedPreferences;
import com.ellaro.rosie.util.ViewUtil;
import com.ellaro.rosie.wsclient.model.dto.CountryAssetDto;
import com.ellaro.rosie.wsclient.model.dto.UserProfileDto;
import com.ellaro.rosie.wsclient.ws.LoggerWebService;
import com.ellaro.rosie.wsclient.ws.OAuthService;
import com.ellaro.rosie.wsclient.ws.UserProfileService;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.snowplowanalytics.snowplow.tracker.payload.SelfDescribingJson;
import com.typesafe.config.Config;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

import net.tribe7.common.base.Strings;

public class ProfileDetailsFragmentStatic extends BaseFragment implements View.OnFocusChangeListener {

    @InjectView(R.id.scrollView)
    ScrollView scrollView;

    @InjectView(R.id.expandableLayout)
    ExpandableLinearLayout expandableLinearLayout;

    @InjectView(R.id.show_all)
    View showAllView;

    @InjectView(R.id.user_input_title)
    View userTitle;

    @InjectView(R.id.user_input_birthday)
    View birthdateView;

    @InjectView(R.id.user_input_country)
    View countryView;

    @InjectView(R.id.user_input_country_Address)
    View countryAdressView;

    @InjectView(R.id.input_first_name)
    TextView firstName;

    @InjectView(R.id.input_last_name)
    TextView lastName;

    @InjectView(R.id.input_passport)
    TextView passport;

    @InjectView(R.id.input_street_address)
    TextView address;

    @InjectView(R.id.input_postal_code)
    TextView postalCode;

    @InjectView(R.id.input_street_number)
    TextView streetNumber;

    @InjectView(R.id.input_city)
    TextView city;

    @InjectView(R.id.input_state)
    TextView state;

    @Inject
    Config config;

    /**
     * Set in onViewCreated when the stored first or last name is null, empty or whitespace only;
     * addSuccessEvent uses it to tag a save that adds a name.
     */
    boolean isNameEmpty = false;

    /**
     * Shared, mutable profile: it is parsed from preferences, changed by the pickers and by
     * saveData, and handed to the presenter. It stays null when no stored profile could be parsed.
     */
    public UserProfileDto userProfileDto;

    /**
     * Raw token read from preferences in onCreateView; getAuthToken adds the scheme prefix.
     */
    String authToken;

    @Inject
    Provider<OAuthService> oAuthService;

    @Inject
    Provider<UserProfileService> userProfileService;

    @Inject
    Provider<LoggerWebService> loggerWebService;

    @Inject
    Locale locale;

    /**
     * Passed in the arguments under "UUID", carried across recreation by onSaveInstanceState, and
     * sent with every analytics event.
     */
    private String uuId;

    ProfileDetailsPresenter profileDetailsPresenter;

    /**
     * The "UUID" key must stay the same here, in onCreate and in onSaveInstanceState.
     */
    public static ProfileDetailsFragmentStatic newInstance(String uuId) {
        ProfileDetailsFragmentStatic profileDetailsFragmentStatic = new ProfileDetailsFragmentStatic();
        Bundle bundle = new Bundle();
        bundle.putString("UUID", uuId);
        profileDetailsFragmentStatic.setArguments(bundle);
        return profileDetailsFragmentStatic;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the original arguments; both sources use the same key.
        if (savedInstanceState != null) {
            uuId = savedInstanceState.getString("UUID");
        } else {
            uuId = getArguments().getString("UUID");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("UUID", uuId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs before anything else so the injected fields are set before the
        // preferences are read below.
        EllaRoGraph ellaRoGraph = ((EllaRoApplication) getActivity().getApplication()).getApplicationGraph();
        ellaRoGraph.inject(this);
        authToken = sharedPreferences.getString(jniSupport.getAuthKeyName(), null);
        try {
            // Gson returns null for a null stored string, so a missing profile leaves
            // userProfileDto null instead of throwing.
            userProfileDto = new Gson().fromJson(sharedPreferences.getString(jniSupport.getUserKey(), null), UserProfileDto.class);
        } catch (Exception e) {
            // an unreadable stored profile leaves userProfileDto unset
        }

        View view = inflater.inflate(R.layout.fragment_profile_static, null);
        // Binds the annotated fields and click handlers; onViewCreated depends on all of them
        // being non-null.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // The presenter gets the raw stored profile JSON string and the uuId, not the parsed
            // userProfileDto.
            this.profileDetailsPresenter = new ProfileDetailsPresenterStaticImpl(sharedPreferences.getString(jniSupport.getUserKey(), null), uuId, this, oAuthService.get(), userProfileService.get(), loggerWebService.get(), locale);
            // The pattern admits letters, spaces and hyphens, so "Anne-Marie" fits but a digit
            // does not; how partial input is judged is up to PartialRegexInputFilter.
            this.firstName.setFilters(new InputFilter[]{new PartialRegexInputFilter("[\\p{Alpha} -]+")});
            this.lastName.setFilters(new InputFilter[]{new PartialRegexInputFilter("[\\p{Alpha} -]+")});

            // The name is trimmed before the check, so a stored first name of "  " counts as empty
            // just like null or "".
            if (userProfileDto != null && (StringUtils.isNullOrEmpty(userProfileDto.getFirstName()) || StringUtils.isNullOrEmpty(userProfileDto.getFirstName().trim())))
                isNameEmpty = true;
            if (userProfileDto != null && (StringUtils.isNullOrEmpty(userProfileDto.getLastName()) || StringUtils.isNullOrEmpty(userProfileDto.getLastName().trim())))
                isNameEmpty = true;

            // Each stored value is trimmed before display, and a null value leaves that field as
            // the layout set it.
            if (userProfileDto != null) {
                if (userProfileDto.getFirstName() != null) {
                    this.firstName.setText(userProfileDto.getFirstName().trim());
                }
                if (userProfileDto.getLastName() != null) {
                    this.lastName.setText(userProfileDto.getLastName().trim());
                }
                if (userProfileDto.getPassportNumber() != null) {
                    this.passport.setText(userProfileDto.getPassportNumber().trim());
                }
                if (userProfileDto.getAddressLine1() != null) {
                    this.address.setText(userProfileDto.getAddressLine1().trim());
                }
                if (userProfileDto.getAddressLine2() != null) {
                    this.streetNumber.setText(userProfileDto.getAddressLine2().trim());
                }
                if (userProfileDto.getZip() != null) {
                    this.postalCode.setText(userProfileDto.getZip().trim());
                }
                if (userProfileDto.getCity() != null) {
                    this.city.setText(userProfileDto.getCity().trim());
                }
                if (userProfileDto.getState() != null) {
                    this.state.setText(userProfileDto.getState().trim());
                }
                // The four row initializers run only when a profile exists; each sets its header
                // label and, when a value is present, the value text.
                initCountryAddress();
                initNationality();
                initBirthdate();
                initTitle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The focus listeners are attached even when the setup block above failed.
        this.passport.setOnFocusChangeListener(this);
        this.address.setOnFocusChangeListener(this);
        this.postalCode.setOnFocusChangeListener(this);
        this.streetNumber.setOnFocusChangeListener(this);
        this.city.setOnFocusChangeListener(this);
        this.state.setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    /**
     * Finds the header and value views inside the birthday row and shows the stored date string as
     * it is, for example "1990-03-05". It is called again after a date is picked, to redraw the
     * row.
     */
    private void initBirthdate() {
        try {
            TextView inputTextHeader = ButterKnife.findById(birthdateView, R.id.input_text_header);
            TextView inputTextValue = ButterKnife.findById(birthdateView, R.id.input_text_value);
            inputTextHeader.setText(getResources().getString(R.string.user_profile_field_label_date_of_birth));
            if (!Strings.isNullOrEmpty(userProfileDto.getDateOfBirth())) {
                inputTextValue.setText(userProfileDto.getDateOfBirth());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the stored title into a label: "Mr" and "Ms" get their localized strings, while
     * "Unspecified" or any other value sets the value text to "". An empty or null title leaves
     * the value text untouched.
     */
    private void initTitle() {
        try {
            TextView inputTextHeader = ButterKnife.findById(userTitle, R.id.input_text_header);
            TextView inputTextValue = ButterKnife.findById(userTitle, R.id.input_text_value);
            inputTextHeader.setText(getResources().getString(R.string.user_profile_field_label_title));
            if (!Strings.isNullOrEmpty(userProfileDto.getTitle())) {
                String text = "";
                switch (userProfileDto.getTitle()) {
                    case "Mr":
                        //1
                        text = getString(R.string.user_profile_title_mr);
                        break;
                    case "Ms":
                        //2
                        text = getString(R.string.user_profile_title_mrs);
                        break;
                    case "Unspecified":
                        //0
                    default:
                        break;
                }
                inputTextValue.setText(text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows the country-of-residence code as a name through getCountryName; when the code is not
     * found the row shows "".
     */
    private void initNationality() {
        try {
            TextView inputTextHeader = ButterKnife.findById(countryView, R.id.input_text_header);
            TextView inputTextValue = ButterKnife.findById(countryView, R.id.input_text_value);
            inputTextHeader.setText(getResources().getString(R.string.user_profile_field_label_country_of_residence));
            if (!Strings.isNullOrEmpty(userProfileDto.getCountryOfResidence())) {
                inputTextValue.setText(getCountryName(userProfileDto.getCountryOfResidence()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as initNationality but for the address country field, under its own header label.
     */
    private void initCountryAddress() {
        try {
            TextView inputTextHeader = ButterKnife.findById(countryAdressView, R.id.input_text_header);
            TextView inputTextValue = ButterKnife.findById(countryAdressView, R.id.input_text_value);
            inputTextHeader.setText(getResources().getString(R.string.user_profile_field_label_country));
            if (!Strings.isNullOrEmpty(userProfileDto.getCountry())) {
                inputTextValue.setText(getCountryName(userProfileDto.getCountry()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Request code 124 marks a residence pick in onActivityResult; the current code is sent as the
     * "code" extra so the picker can start on it.
     */
    @OnClick(R.id.user_input_country)
    public void onNationalityCheck(){
        Intent pickCountryActivity = new Intent(getActivity(), CountryPickerActivity.class);
        pickCountryActivity.putExtra("code", userProfileDto.getCountryOfResidence());
        startActivityForResult(pickCountryActivity, 124);
    }

    /**
     * Request code 125 marks an address-country pick, which onActivityResult tells apart from 124.
     */
    @OnClick(R.id.user_input_country_Address)
    public void onCountryClick(){
        Intent pickCountryActivity = new Intent(getActivity(), CountryPickerActivity.class);
        pickCountryActivity.putExtra("code", userProfileDto.getCountry());
        startActivityForResult(pickCountryActivity, 125);
    }

    /**
     * Reads the whole asset list for the locale's language, for example
     * countries/countryList_de.json for German, parses it as a list of CountryAssetDto and returns
     * the name whose code equals the argument. If opening that file throws, it loads the English
     * list instead. It returns "" when no code matches or an IOException is caught.
     */
    public String getCountryName(String code) {
        try {
            AssetManager assetManager = getActivity().getAssets();
            InputStream inputStream = null;

            try {
                inputStream = assetManager.open("countries/countryList_" + locale.getLanguage() + ".json");
                if (inputStream == null) {
                    inputStream = assetManager.open("countryList_en.json");
                }
            } catch (Exception e) {
                try {
                    inputStream = assetManager.open("countries/countryList_en.json");
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            // available() is taken as the asset's size, and the whole asset is read into a single
            // buffer before parsing.
            int size = inputStream.available();
            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();

            final String json = new String(buffer);

            List<CountryAssetDto> mDataset = (List<CountryAssetDto>) new Gson().fromJson(json, new TypeToken<List<CountryAssetDto>>() {
            }.getType());

            for (CountryAssetDto countryAssetDto : mDataset) {
                // The match is case-sensitive, and equals is called on the asset's code, so a null
                // argument matches nothing and gives "".
                if (countryAssetDto.getCode().equals(code)) {
                    return countryAssetDto.getName();
                }
            }

        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return "";
    }

    /**
     * Hides the show-all trigger and expands the section; initLayout runs after expand.
     */
    @OnClick(R.id.show_all)
    public void onExpandLayout() {
        showAllView.setVisibility(View.GONE);
        expandableLinearLayout.expand();
        expandableLinearLayout.initLayout();
    }

    /**
     * Collapses the section and makes the show-all trigger visible again after 350 ms, so it
     * returns only once the delay has passed.
     */
    @OnClick(R.id.show_less)
    public void onExpandLayout(View view) {
        showAllView.postDelayed(new Runnable() {
            @Override
            public void run() {
                showAllView.setVisibility(View.VISIBLE);
            }
        }, 350);
        expandableLinearLayout.collapse();
        expandableLinearLayout.initLayout();
    }

    @OnClick(R.id.user_input_birthday)
    public void onBirthdayClick(){
        // The picker starts from the current birth date string; the chosen date is written into
        // userProfileDto and the row is redrawn.
        DateTimePickerFragment dateTimePickerFragment = new DateTimePickerFragment(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // monthOfYear is zero-based, so 5 March 1990 arrives as (1990, 2, 5) and is stored
                // as "1990-03-05". Locale.ENGLISH keeps the digits ASCII whatever the device
                // locale is.
                String date = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
                userProfileDto.setDateOfBirth(date);
                initBirthdate();
            }
        }, userProfileDto.getDateOfBirth());
        dateTimePickerFragment.show(getActivity().getSupportFragmentManager(), "user_input_birthday");

    }

    @OnClick(R.id.user_input_title)
    public void onTitleClick(){
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getContext(), R.style.MaterialThemeDialog);
        // The choice index is 0 for none, 1 for Mr and 2 for Ms, which matches both the
        // preselection below and the which value in the click handler.
        final CharSequence[] choices = {getString(R.string.user_profile_title_none), getString(R.string.user_profile_title_mr), getString(R.string.user_profile_title_mrs)};

        // The preselected choice is none for an empty title, for "Unspecified" and for any unknown
        // value.
        int selected = 0;
        if (!Strings.isNullOrEmpty(userProfileDto.getTitle())) {
            switch (userProfileDto.getTitle()) {
                case "Mr":
                    //1
                    selected = 1;
                    break;
                case "Ms":
                    //2
                    selected = 2;
                    break;
                case "Unspecified":
                    //0
                default:
                    break;
            }
        }

        AlertDialog alertDialog = builder.setSingleChoiceItems(
                choices,
                selected,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TextView inputTextValue = ButterKnife.findById(userTitle, R.id.input_text_value);
                        // The title is cleared first, then set: which 1 stores "Mr", 2 stores "Ms"
                        // and 0 stores "Unspecified", and the chosen label is shown in the row.
                        userProfileDto.setTitle("");
                        if (which > 0) {
                            if (which == 1) {
                                //Mr
                                userProfileDto.setTitle("Mr");
                            } else if (which == 2) {
                                userProfileDto.setTitle("Ms");
                            }
                            inputTextValue.setText(choices[which]);
                        } else {
                            //None
                            userProfileDto.setTitle("Unspecified");
                            inputTextValue.setText(choices[which]);
                        }
                        dialog.dismiss();
                    }
                }
        ).create();
        // Below API 21 the dialog window gets a transparent background, since a ColorDrawable of 0
        // is fully transparent.
        if (Build.VERSION.SDK_INT < 21) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        alertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked country comes back as a Parcelable under "code"; the request code decides
        // which profile field gets its code and which row is redrawn.
        if (data != null) {
            CountryAssetDto country = data.getParcelableExtra("code");
            if (requestCode == 124) {
                this.userProfileDto.setCountryOfResidence(country.getCode());
                initNationality();
            } else if (requestCode == 125) {
                this.userProfileDto.setCountry(country.getCode());
                initCountryAddress();
            }
        }
    }

    /**
     * Copies each text field into userProfileDto, storing a single space for any empty field, so a
     * blank postal code becomes " "; the passport is upper-cased and nothing is trimmed. It then
     * asks the presenter to save and update the user, updates the Adjust tracker and logs a
     * "start" analytics event. It needs userProfileDto and the presenter to be non-null.
     */
    public void saveData() {
        userProfileDto.setLocale(locale.getLanguage());
        // The keyboard is hidden only while the fragment has a context; everything after this runs
        // either way.
        if (getContext() != null) {
            ViewUtil.hideKeyboard(getContext(), firstName);
        }
        if (!Strings.isNullOrEmpty(firstName.getText().toString())) {
            userProfileDto.setFirstName(firstName.getText().toString());
        } else {
            userProfileDto.setFirstName(" ");
        }
        if (!Strings.isNullOrEmpty(lastName.getText().toString())) {
            userProfileDto.setLastName(lastName.getText().toString());
        } else {
            userProfileDto.setLastName(" ");
        }
        if (!Strings.isNullOrEmpty(passport.getText().toString())) {
            userProfileDto.setPassportNumber(passport.getText().toString().toUpperCase());
        } else {
            userProfileDto.setPassportNumber(" ");
        }
        if (!Strings.isNullOrEmpty(address.getText().toString())) {
            userProfileDto.setAddressLine1(address.getText().toString());
        } else {
            userProfileDto.setAddressLine1(" ");
        }
        if (!Strings.isNullOrEmpty(streetNumber.getText().toString())) {
            userProfileDto.setAddressLine2(streetNumber.getText().toString());
        } else {
            userProfileDto.setAddressLine2(" ");
        }
        if (!Strings.isNullOrEmpty(postalCode.getText().toString())) {
            userProfileDto.setZip(postalCode.getText().toString());
        } else {
            userProfileDto.setZip(" ");
        }
        if (!Strings.isNullOrEmpty(city.getText().toString())) {
            userProfileDto.setCity(city.getText().toString());
        } else {
            userProfileDto.setCity(" ");
        }
        if (!Strings.isNullOrEmpty(state.getText().toString())) {
            userProfileDto.setState(state.getText().toString());
        } else {
            userProfileDto.setState(" ");
        }
        profileDetailsPresenter.saveData(userProfileDto);
        profileDetailsPresenter.updateUser(userProfileDto);
        AdjustEventTracker.updateLoggedInUser(getContext(), userProfileDto);
        // Logs only the start of the update; addSuccessEvent sends the matching "success" event.
        AnalyticsHelper.spClickEvent(uuId, "user_profile", "update_profile", "start", null,
                Arrays.asList(new SelfDescribingJson[]{SPConstants.getPageTypePayload(new PageTypeContextDto("up_profile"))
                        , getUserContext()}));
    }

    @Override
    public void onResume() {
        super.onResume();
        // A page view is sent on every resume, not just the first one.
        pageViewEvent(uuId, "up_profile", Arrays.asList(new SelfDescribingJson[]{SPConstants.getPageTypePayload(new PageTypeContextDto("up_profile"))
                , getUserContext()}));
    }


    public HelloJni getJniSupport() {
        return jniSupport;
    }

    public ObscuredSharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    /**
     * Adds the "Bearer " scheme to the stored token; with no stored token the result is "Bearer
     * null".
     */
    public String getAuthToken() {
        return "Bearer " + authToken;
    }

    /**
     * Sends the event only while the fragment is attached. The "add_name" property is set when a
     * name was empty at load time and the last name is now non-blank; only the last name is
     * checked here.
     */
    public void addSuccessEvent() {
        if (isAdded()) {
            String property = null;
            if (userProfileDto != null && isNameEmpty && !StringUtils.isNullOrEmpty(userProfileDto.getLastName()) && !StringUtils.isNullOrEmpty(userProfileDto.getLastName().trim()))
                property = "add_name";
            AnalyticsHelper.spClickEvent(uuId, "user_profile", "update_profile", "success", property,
                    Arrays.asList(new SelfDescribingJson[]{SPConstants.getPageTypePayload(new PageTypeContextDto("up_profile"))
                            , getUserContext()}));
        }
    }
}
