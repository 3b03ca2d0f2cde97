/*
 * Registers a push token and notification settings with a web service and keeps the server's
 * answer as the stored notification preference. The request body is the stored preference if there
 * is one, otherwise a new record with the token, an enabled flag and a language-country tag taken
 * from the locale. registerUser subscribes by itself, running the call on the io scheduler and
 * delivering results on the main thread. The other two requests return a Single for the caller to
 * subscribe to. Failures in registerUser and updateNotificationSettings go to the logger as
 * network error events when a logger is set.
 */
package com.ellaro.rosie.notifications.service;

import android.content.Context;

import com.ellaro.rosie.HasDeprecatedInjector;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.model.NotificationInstanceDto;
import com.ellaro.rosie.rx.RetryWithDelay;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class NotificationService {

    /**
     * Package-private so the members injector can assign these four fields.
     */
    LoggerService logger;
    NotificationWebService notificationWebService;
    SettingsService settingsService;
    Locale locale;

    /**
     * This constructor leaves logger null, so errors are not sent to the logger.
     */
    public NotificationService(SettingsService settingsService, NotificationWebService notificationWebService, Locale locale) {
        this.notificationWebService = notificationWebService;
        this.settingsService = settingsService;
        this.locale = locale;
    }

    /**
     * Fields are filled by the application graph's inject; the application context must implement
     * HasDeprecatedInjector, otherwise the cast throws ClassCastException.
     */
    public NotificationService(Context context) {
        ((HasDeprecatedInjector) context.getApplicationContext()).getApplicationGraph().inject(this);
    }

    public void registerUser(final String pushToken) {
        final String uniqueKey = settingsService.getUniqueKey();

        Timber.d("FCM registerUser with %s and instance %s", pushToken, uniqueKey);

        NotificationInstanceDto instanceDto;

        // If a preference is stored and already holds this token, nothing is sent.
        if (settingsService.getNotificationPreference() != null) {
            instanceDto = settingsService.getNotificationPreference();
            if (pushToken.equals(instanceDto.getPushToken())) {
                return;
            }
        } else {
            // Starts as true, and stays true if reading the stored flag throws.
            boolean previousNotificationsEnabled = true;
            try {
                previousNotificationsEnabled = settingsService.getNotificationPreference().getNotificationsEnabled();
            } catch (Exception e) {
            }
            // The tag is formatted with Locale.ROOT so the format itself is not localized; a cs_CZ
            // locale gives "cs-CZ".
            instanceDto = new NotificationInstanceDto(pushToken,

                    previousNotificationsEnabled, String.format(Locale.ROOT, "%s-%s",
                    locale.getLanguage(),
                    locale.getCountry()));
        }

        // Needed for a reused stored preference, which at this point still holds a different
        // token.
        instanceDto.setPushToken(pushToken);

        notificationWebService.registerPushToken(uniqueKey, instanceDto)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableSingleObserver<NotificationInstanceDto>() {
                    @Override
                    public void onSuccess(NotificationInstanceDto notificationInstanceDto) {
                        Timber.i("FCM registerUser success instance %s", uniqueKey);

                        // The token is copied onto the returned record before saving, so the next
                        // registerUser call with the same token finds it and returns early.
                        notificationInstanceDto.setPushToken(pushToken);

                        settingsService.saveNotificationPreference(notificationInstanceDto);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "FCM registerUser error");
                        KibanaErrorLoggerModel event = new KibanaErrorLoggerModel(KibanaErrorLoggerModel.ERROR_TYPE.NETWORK,
                                KibanaErrorLoggerModel.MODULE.COMPANION,
                                "/companion/registration");


                        event.setMessage(e.getMessage());
                        event.setInstance_id(uniqueKey);


                        // The null check keeps the error path from throwing when no logger is set.
                        if (logger != null) {
                            logger.sendLog(event);
                        }
                    }
                });
    }

    /**
     * Unlike registerUser, this always sends a request, sets the enabled flag from isEnabled and
     * does not save the response. It applies no schedulers, so the caller chooses threads when
     * subscribing.
     */
    public Single<NotificationInstanceDto> updateNotificationSettings(final String pushToken, Boolean isEnabled) {

        final String uniqueKey = settingsService.getUniqueKey();

        NotificationInstanceDto instanceDto;

        if (settingsService.getNotificationPreference() != null) {
            instanceDto = settingsService.getNotificationPreference();
        } else {
            instanceDto = new NotificationInstanceDto(pushToken, isEnabled, String.format(Locale.ROOT, "%s-%s", locale.getLanguage
                    (), locale.getCountry()));
        }

        instanceDto.setPushToken(pushToken);
        instanceDto.setNotificationsEnabled(isEnabled);

        // doOnError only reports the failure; the error still reaches the subscriber.
        return notificationWebService.registerPushToken(uniqueKey, instanceDto).doOnError(e -> {
            Timber.e(e, "Error while calling registration POST");
            KibanaErrorLoggerModel event = new KibanaErrorLoggerModel(KibanaErrorLoggerModel.ERROR_TYPE.NETWORK,
                    KibanaErrorLoggerModel.MODULE.COMPANION,
                    "/companion/registration");
            event.setMessage(e.getMessage());
            event.setInstance_id(uniqueKey);
            if (logger != null) {
                logger.sendLog(event);
            }
        });

    }

    /**
     * Sends the given record unchanged and retries failures through RetryWithDelay before an error
     * reaches doOnError.
     */
    public Single<NotificationInstanceDto> makeSmartRetryForRegistration(String uniqueKey, NotificationInstanceDto instanceDto) {
        return notificationWebService.registerPushToken(uniqueKey, instanceDto)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(2, 30, TimeUnit.SECONDS))
                .doOnSuccess(resp -> {
                    Timber.e("Smart retry success for registration POST");
                    // Copies the request's token onto the response before saving, as the success
                    // path in registerUser does.
                    resp.setPushToken(instanceDto.getPushToken());
                    settingsService.saveNotificationPreference(resp);
                })
                .doOnError(e -> {
                    Timber.e(e, "Smart retry failed for registration POST ");
                });
    }

    /**
     * Returns false only when a stored preference reports notifications as disabled; with no
     * preference the read below throws, the exception is swallowed, and the default true is kept.
     */
    public boolean isLiveUpdateNotificationEnable() {
        // Defaults to enabled when no preference has been stored yet
        boolean isNotificationPermissionGranted = true;
        boolean apiBaseNotificationEnable = false;
        if (settingsService.getNotificationPreference() != null && Boolean.TRUE.equals(settingsService.getNotificationPreference().getNotificationsEnabled())) {
            apiBaseNotificationEnable = true;
        }
        try {
            isNotificationPermissionGranted = settingsService.getNotificationPreference().getNotificationsEnabled();
        } catch (Exception e) {
        }

        // Example: a stored flag of false gives false || false = false, and a stored flag of true
        // gives true.
        return isNotificationPermissionGranted || apiBaseNotificationEnable;
    }
}
