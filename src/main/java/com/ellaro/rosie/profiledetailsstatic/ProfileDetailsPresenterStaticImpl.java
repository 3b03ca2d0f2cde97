/*
 * Sends an edited user profile to the web service, then stores the returned profile in the
 * fragment and writes it to the fragment's shared preferences. saveData first persists the
 * fragment's current profile and then calls updateUser. updateUser clears the verification flags,
 * runs the request on a new thread and delivers results on the Android main thread. onNext
 * replaces fragment.userProfileDto before onComplete runs, so the second save writes the server's
 * copy. Errors thrown while building the request and errors reported by the stream both go to
 * handleOnError, which logs them and reports a non-fatal exception.
 */
package com.ellaro.rosie.profiledetailsstatic;

import com.ellaro.rosie.analytics.OptimizelyHelper;
import com.ellaro.rosie.profiledetails.ProfileDetailsPresenter;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.tracking.model.ExceptionModel;
import com.ellaro.rosie.wsclient.model.dto.UserProfileDto;
import com.ellaro.rosie.wsclient.ws.UserProfileWebService;

import java.util.Locale;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class ProfileDetailsPresenterStaticImpl implements ProfileDetailsPresenter {

    private UserProfileWebService mUserProfileWebService;
    private ProfileDetailsFragment fragment;
    private String userId;
    private String uuId;
    private EventsAware mEventsAware;
    Locale locale;
    public ProfileDetailsPresenterStaticImpl(String userId, String uuId,
                                             ProfileDetailsFragment fragment, UserProfileWebService userProfileWebService,
                                             Locale locale, EventsAware eventsAware) {
        this.userId = userId;
        this.uuId = uuId;
        this.fragment = fragment;
        this.mUserProfileWebService = userProfileWebService;
        this.locale = locale;
        this.mEventsAware = eventsAware;
    }

    @Override
    public void saveData(UserProfileDto userProfileDto) {


        // Writes the profile the fragment currently holds, not the argument, and records a success
        // event before any request is sent.
        savePreferences();
        updateUser(userProfileDto);
    }

    @Override
    public void updateUser(UserProfileDto userProfileDto) {
        try {
            // The surrounding try catches exceptions thrown synchronously, for example from
            // getAuthToken or filterFields; failures during the request itself arrive later
            // through onError.
            mUserProfileWebService.updateUser(filterFields(userProfileDto), fragment.getAuthToken()).toObservable()
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<UserProfileDto>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onComplete() {
                            savePreferences();
                        }

                        @Override
                        public void onError(Throwable e) {
                            handleOnError(e);
                        }

                        @Override
                        public void onNext(UserProfileDto userProfileDto) {
                            // Overwrites the fragment's profile with the server response, and
                            // onComplete's savePreferences then persists this value.
                            fragment.userProfileDto = userProfileDto;
                        }
                    });
        }catch (Exception e){
            handleOnError(e);
        }
    }

    /**
     * Changes the given object in place, so the caller's dto also loses its verificationRequested
     * and verified values.
     */
    private UserProfileDto filterFields(UserProfileDto userProfileDto) {
        userProfileDto.setVerificationRequested(null);
        userProfileDto.setVerified(null);
        return userProfileDto;
    }

    public void handleOnError(Throwable e) {
        Timber.e(e, "on user profile update error ");
        // The report is tagged with the "PATCH users" operation and the shared
        // OptimizelyHelper.userUUID.
        mEventsAware.nonFatalException(new ExceptionModel(OptimizelyHelper.userUUID, null, getClass().getName(),
                e.getMessage(), "PATCH users", e));
    }

    public void savePreferences() {
        try {
            // Does nothing when the fragment has no preferences object. addSuccessEvent runs
            // before the save, so the event is recorded even if saving then throws. Any exception
            // is printed and swallowed, so callers never see a failure.
            if (fragment.getSharedPreferences() != null) {
                fragment.addSuccessEvent();
                fragment.getSharedPreferences().saveUserPreference(fragment.userProfileDto);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }
}
