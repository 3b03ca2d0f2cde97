/*
 * Loads the signed-in user's stored profile into form fields, fills in a missing phone country
 * from the country list, and saves edits both locally and to the server. init must run first: it
 * builds the bearer token and sets the profile object that the other methods read and change.
 * Country names and dialling codes come from CountryRepository, whose list loads asynchronously,
 * so lookups made before it arrives find nothing and return empty strings. Each save stores the
 * local profile in encrypted preferences and reports a profile-save event; a server failure is
 * only logged and reported as a non-fatal exception.
 */
package com.ellaro.rosie.profiledetails;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.braze.support.StringUtils;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.analytics.UserUUIDHelper;
import com.ellaro.rosie.profiledetails.countryPicker.CountryRepository;
import com.ellaro.rosie.service.EncryptedSharedPreferenceService;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tracking.model.ExceptionModel;
import com.ellaro.rosie.tracking.model.UserProfileModel;
import com.ellaro.rosie.util.AnalyticsUtil;
import com.ellaro.rosie.wsclient.model.dto.CountryAssetDto;
import com.ellaro.rosie.wsclient.model.dto.UserProfileDto;
import com.ellaro.rosie.wsclient.ws.UserProfileWebService;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.SortedSet;

import javax.inject.Inject;

import timber.log.Timber;

public class ProfileDetailsViewModel extends ViewModel {
    private static final String PATCH_USERS = "PATCH users";
    private static final String PASSENGER_DETAILS = "passenger_details";
    private static final String ADD_NAME_SAVE_USER_PROFILE_SOURCE_DETAIL = "add_name";
    /**
     * Set by init, then read or changed in place by the prefix lookup, filterFields and
     * savePreferences; while it is null, savePreferences does nothing.
     */
    private UserProfileDto userProfile = null;
    private String authToken;

    @Inject
    UserProfileWebService userProfileWebService;

    @Inject
    EventsAware eventsAware;

    @Inject
    Locale locale;

    @Inject
    CountryRepository countryRepository;

    @Inject
    EncryptedSharedPreferenceService sharedPreferencesService;

    @Inject
    AnalyticsUtil analyticsUtil;


    /**
     * Holds one value per profile entry, filled by initializeFields and, for the phone code, by
     * getMobilePrefixCountryCode.
     */
    public UserDetailFields fields = new UserDetailFields();

    /**
     * Receives the stored profile from init and, after a successful update, the server's reply
     * through postValue.
     */
    public MutableLiveData<UserProfileDto> userProfileListener = new MutableLiveData<>();

    public ProfileDetailsViewModel(EllaRoApplication ellaRoApplication) {
        // Fills the @Inject fields from the application graph; all of them are null until this
        // returns.
        ellaRoApplication.getApplicationGraph().inject(this);
    }

    public void init() {
        // Read once here and reused by every later updateUserProfile call, so a key changed after
        // init is not picked up.
        authToken = "Bearer " + sharedPreferencesService.getAuthKey();
        userProfile = sharedPreferencesService.getUserProfile();
        // Expects a non-null stored profile, since a null one fails on the first getter in
        // initializeFields.
        initializeFields(userProfile);
        userProfileListener.setValue(userProfile);
    }

    /**
     * Turns stored country codes into display names, and an unknown code or a country list that
     * has not loaded gives "". The phone code is shown as "+" plus the prefix, so prefix "33"
     * shows "+33".
     */
    void initializeFields(UserProfileDto userDto) {
        fields.getFirstName().set(userDto.getFirstName());
        fields.getLastName().set(userDto.getLastName());
        fields.getBirthDate().set(userDto.getDateOfBirth());
        fields.getCountryOfResidence().set(getCountryName(userDto.getCountryOfResidence()));
        fields.getPassportNumber().set(userDto.getPassportNumber());
        fields.getCountryCode().set("+" + userDto.getMobilePhonePrefix());
        fields.getPhoneNumber().set(userDto.getMobilePhoneNumber());
        fields.getAddressLine1().set(userDto.getAddressLine1());
        fields.getAddressLine2().set(userDto.getAddressLine2());
        fields.getPostCode().set(userDto.getZip());
        fields.getCity().set(userDto.getCity());
        fields.getState().set(userDto.getState());
        fields.getCountry().set(getCountryName(userDto.getCountry()));
        // getMobilePrefixCountryCode reads and writes the userProfile field, not userDto, so this
        // line relies on init having passed that same object; it may also overwrite the
        // country-code field set above.
        userDto.setMobilePrefixCountryCode(getMobilePrefixCountryCode());
    }

    /**
     * Fills a missing prefix country code, first from the phone prefix and otherwise from the
     * device locale. Example: prefix "49" gives the country whose dialling code is "49", and that
     * country's code then gives the prefix back. An unknown prefix yields "" and the stored prefix
     * is kept.
     */
    private String getMobilePrefixCountryCode() {
        String mobilePrefixCountryCode = userProfile.getMobilePrefixCountryCode();
        if ((mobilePrefixCountryCode == null) || mobilePrefixCountryCode.isEmpty()) {
            if (userProfile.getMobilePhonePrefix() == null) {
                // Falls back to the device region, so a German locale gives "DE" and a locale with
                // no region gives "".
                String locale = this.locale.getCountry();
                mobilePrefixCountryCode = locale;
            } else {
                String phonePrefix = userProfile.getMobilePhonePrefix();
                mobilePrefixCountryCode = getCountryCodeFrom(phonePrefix);
            }

            String prefixCode = getPrefixPhoneFromCountryCode(mobilePrefixCountryCode);
            if (userProfile.getMobilePhonePrefix() == null || !prefixCode.isEmpty()) {
                userProfile.setMobilePhonePrefix(prefixCode);
                fields.getCountryCode().set("+" + userProfile.getMobilePhonePrefix());
            }
            // Stored even when the lookup returned "", so an empty result is looked up again on
            // the next call.
            userProfile.setMobilePrefixCountryCode(mobilePrefixCountryCode);
        }
        return mobilePrefixCountryCode;
    }

    /**
     * Update the user attributes
     */
    protected void updateUserProfile() {
        savePreferences();
        // Catches exceptions thrown while building or subscribing to the request and reports them
        // the same way as a failed response.
        try {
            userProfileWebService.updateUser(filterFields(userProfile), authToken)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<UserProfileDto>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(UserProfileDto userProfileDto) {
                            // Publishes the server's version of the profile; userProfile itself is
                            // not replaced by it.
                            userProfileListener.postValue((userProfileDto));
                            // Saves and reports a second time, so a successful update yields two
                            // save events, and this save stores the profile after filterFields has
                            // cleared its verification flags.
                            savePreferences();
                        }

                        @Override
                        public void onError(Throwable e) {
                            handleOnError(e);
                        }
                    });
        } catch (Exception e) {
            handleOnError(e);
        }
    }

    /**
     * Clears the verification fields before the profile is sent.
     */
    private UserProfileDto filterFields(UserProfileDto userProfile) {
        // Changes the object passed in, which is the shared userProfile, so the save at the start
        // of updateUserProfile still holds the flags while later saves do not.
        userProfile.setVerificationRequested(null);
        userProfile.setVerified(null);
        return userProfile;
    }

    private void handleOnError(Throwable e) {
        Timber.e(e, "on user profile update error ");
        // The label "PATCH users" names the failed call in the non-fatal report, and the user id
        // comes from the static UserUUIDHelper.
        eventsAware.nonFatalException(new ExceptionModel(UserUUIDHelper.userUUID, null, getClass().getName(), e.getMessage(), PATCH_USERS, e));
    }

    public LiveData<SortedSet<CountryAssetDto>> getCountryListLiveData() {
        return countryRepository.getCountryListLiveData();
    }

    private void savePreferences() {
        // There is nothing to save or report before init has loaded a profile.
        if (userProfile == null) {
            return;
        }

        if (sharedPreferencesService != null) {
            sharedPreferencesService.saveUserPreference(userProfile);
        }

        // sourceDetail stays null unless the checks below find a blank first name with a non-blank
        // last name, where blank means null, empty or whitespace only.
        String sourceDetail = null;
        boolean isFirstNameEmptyBeforeUpdating = false;
        boolean isLastNameEmptyBeforeUpdating = false;
        boolean isFirstNameEmptyAfterUpdating = false;

        if (userProfile != null) {
            if (StringUtils.isNullOrEmpty(userProfile.getFirstName()) || StringUtils.isNullOrEmpty(userProfile.getFirstName().trim())) {
                isFirstNameEmptyBeforeUpdating = true;
            }
        }

        if (userProfile != null) {
            if (StringUtils.isNullOrEmpty(userProfile.getLastName()) || StringUtils.isNullOrEmpty(userProfile.getLastName().trim())) {
                isLastNameEmptyBeforeUpdating = true;
            }
        }

        // Together with the checks above, this holds only when the first name is blank and the
        // last name is not: first "  " with last "Lee" gives "add_name", while both blank gives
        // null.
        if (userProfile != null && (isFirstNameEmptyBeforeUpdating || isLastNameEmptyBeforeUpdating)) {
            if (!StringUtils.isNullOrEmpty(userProfile.getLastName()) && !StringUtils.isNullOrEmpty(userProfile.getLastName().trim())) {
                isFirstNameEmptyAfterUpdating = true;
            }
        }

        if (userProfile != null && isFirstNameEmptyAfterUpdating) {
            sourceDetail = ADD_NAME_SAVE_USER_PROFILE_SOURCE_DETAIL;
        }

        // Only the local profile is reported; the server reply is not used here. The model's user
        // context is of the older tracker, which the app's analytics no longer hands out.
        eventsAware.userProfileSaveDataSucceed(new UserProfileModel(
                UserUUIDHelper.userUUID,
                locale,
                userProfile,
                null,
                null,
                PASSENGER_DETAILS,
                sourceDetail,
                null,
                0));
    }

    /**
     * Scans a fresh copy of the full country list in order and returns "" when the code is unknown
     * or the list has not loaded yet.
     */
    String getCountryName(String countryCode) {
        java.util.List<CountryAssetDto> countryList = countryRepository.getCountryList(false);
        for (CountryAssetDto country : countryList) {
            if (country.getCode().equals(countryCode)) {
                return country.getName();
            }
        }
        return "";
    }

    /**
     * Reverse of getCountryCodeFrom, mapping a country code to its dialling code; entries with a
     * null code are skipped and the first match wins.
     */
    private String getPrefixPhoneFromCountryCode(String pCountryCode) {
        java.util.List<CountryAssetDto> countryList = countryRepository.getCountryList(false);
        for (CountryAssetDto country : countryList) {

            String countryCode = country.getCode();
            if (countryCode != null && countryCode.equals(pCountryCode)) {
                return country.getDiallingCode();
            }
        }
        return "";
    }

    /**
     * Returns the first country whose dialling code matches, so a code shared by several countries
     * maps to whichever comes first in the repository's priority-then-name order.
     */
    String getCountryCodeFrom(String phonePrefix) {
        java.util.List<CountryAssetDto> countryList = countryRepository.getCountryList(false);
        for (CountryAssetDto country : countryList) {
            String diallingCode = country.getDiallingCode();
            if (diallingCode != null && diallingCode.equals(phonePrefix)) {
                return country.getCode();
            }
        }
        return "";
    }

    public UserProfileDto getUserProfile() {
        return userProfile;
    }
}
