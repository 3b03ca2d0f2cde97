/*
 * Manages a booking's live-journey updates: it subscribes the booking to the companion web service
 * and unsubscribes it, fetches the booking's segments, and caches them in the local database.
 * Subscribing reads the cached journey first and falls back to the web subscription. Segment
 * lookup asks the web first and falls back to the cache. Each segments response from the web is
 * written back through storeLiveJourney. In the subscribe and unsubscribe paths, a
 * NoInstanceIdException triggers a notification re-registration followed by one more attempt.
 * Failures are sent to the Kibana logger, and subscription outcomes go to analytics. Results reach
 * callers either as returned Rx types or through an optional SingleObserver.
 */
package com.ellaro.rosie.companion.v2.service;

import android.content.Context;

import com.ellaro.rosie.HasDeprecatedInjector;
import com.ellaro.rosie.bdp.data.api.CompanionWebService;
import com.ellaro.rosie.companion.data.converter.LiveJourneyConverters;
import com.ellaro.rosie.companion.v2.dto.ContributionDto;
import com.ellaro.rosie.companion.v2.dto.SegmentsResponse;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.locale.OmioLocale;
import com.ellaro.rosie.data.networking.NoInstanceIdException;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.db.AppDatabase;
import com.ellaro.rosie.db.entity.LiveJourney;
import com.ellaro.rosie.logging.kibana.KibanaBaseLoggerModel;
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.model.NotificationInstanceDto;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.notifications.service.NotificationService;
import com.ellaro.rosie.rx.RetryWithDelay;
import com.ellaro.rosie.tickets.data.model.BookingReservationDto;
import com.ellaro.rosie.tickets.data.model.JourneySegmentDto;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent;
import com.ellaro.rosie.tracking.analytics.event.base.Action;
import com.ellaro.rosie.tracking.analytics.event.base.Page;
import com.google.common.collect.Lists;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class CompanionService {

    /**
     * Prefix used in the log messages of the subscribe and cache-write paths.
     */
    public static final String FCM_TAG = "FCM";

    @Inject
    NotificationService notificationService;

    @Inject
    CompanionWebService companionWebService;

    @Inject
    SettingsService settingsService;

    @Inject
    AppDatabase appDatabase;

    @Inject
    OmioLocale apiLocale;

    @Inject
    BigBrother bigBrother;

    @Inject
    LoggerService logger;

    @Inject
    ConfigService configService;

    /**
     * Converts between web segment responses and the database's live-journey entities, in both
     * directions.
     */
    private LiveJourneyConverters liveJourneyConverters = new LiveJourneyConverters();

    /**
     * The injected fields stay null until this member injection returns. If the application
     * context does not implement HasDeprecatedInjector, the cast throws ClassCastException.
     */
    public CompanionService(Context context) {
        ((HasDeprecatedInjector) context.getApplicationContext()).getApplicationGraph().inject(this);
    }

    /**
     * Receive live updates if available
     * For subscription to FCM
     */
    public Disposable subscribeBooking(String bookingId, List<JourneySegmentDto> journeySegmentDtoList, SingleObserver<SegmentsResponse> callback) {

        // If any segment is a flight and flight subscription is switched off, the method returns
        // an already-finished disposable. In that case the callback is never called and no
        // analytics event is sent. For example, segments [train, flight] with the flag off stop
        // here.
        if(isAirTravel(journeySegmentDtoList) && !configService.isSubscribeFlightEnabled()){
            return Observable.empty().subscribe();
        }

        String key = settingsService.getUniqueKey();

        Timber.d("FCM subscribeBooking with %s and instance %s", bookingId, key);

        // An empty cached result is turned into an error, so onErrorResumeNext moves on to the web
        // subscription. Any other cached hit is delivered with status 200, and the web fallback is
        // never subscribed.
        Single<SegmentsResponse> liveJourneys = appDatabase.liveJourneysDao().getLiveJourneyV2(bookingId)
                .map(liveJourneyWithSegmentResponseEntityAndStops -> {
                    if (liveJourneyWithSegmentResponseEntityAndStops.isEmpty()) {
                        throw new Exception("segment info not present");
                    }
                    List segmentList = liveJourneyConverters.toSegments(liveJourneyWithSegmentResponseEntityAndStops);

                    return new SegmentsResponse((ArrayList) segmentList, 200);
                });

        // The fallback is subscribed to only when the cached path fails. It reads the unique key
        // when it is built here.
        Single<SegmentsResponse> liveJourneysFromSegment = smartSubscribeBooking(bookingId);

        Single<SegmentsResponse> returnLiveJourneys = liveJourneys
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(liveJourneysFromSegment);

        return handleSubscribeBookingCall(returnLiveJourneys,bookingId,callback, key);
    }

    private boolean isAirTravel(List<JourneySegmentDto> journeySegmentDtoList) {
        // A null or empty segment list counts as not air travel, so such bookings are never
        // blocked by the flight flag.
        if (journeySegmentDtoList == null || journeySegmentDtoList.isEmpty()) return false;
        for (JourneySegmentDto journeySegmentDto : journeySegmentDtoList) {
            if (journeySegmentDto.getTravelMode() == TransportMode.flight) {
                return true;
            }
        }
        return false;
    }

    /**
     * Subscribes the booking to live updates directly through the web service,
     * without looking at the local database first.
     */
    public Disposable subscribeOldBooking(String bookingId, List<JourneySegmentDto> journeySegmentDtoList, SingleObserver<SegmentsResponse> callback) {

        if(isAirTravel(journeySegmentDtoList) && !configService.isSubscribeFlightEnabled()){
            return Observable.empty().subscribe();
        }

        String key = settingsService.getUniqueKey();
        Timber.d("FCM subscribeBooking with %s and instance %s", bookingId, key);

        Single<SegmentsResponse> returnLiveJourneys = smartSubscribeBooking(bookingId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());

        return handleSubscribeBookingCall(returnLiveJourneys,bookingId,callback, key);
    }

    /**
     * On success, the callback (if any) is called before the success analytics event. On failure,
     * the failure event is sent first, then the optional re-registration runs, and then the error
     * is logged to Kibana. The callback is never told about errors on this path.
     */
    private Disposable handleSubscribeBookingCall(Single<SegmentsResponse> single,
                                                  String bookingId,
                                                  SingleObserver<SegmentsResponse> callback,
                                                  String key) {
        return single.subscribe(segmentsResponse -> {
            Timber.e("Live Journey subscription Success");

            if (callback != null) {
                callback.onSuccess(segmentsResponse);
            }

            sendLiveSubscriptionEvent(true, bookingId);

        }, throwable -> {
                    Timber.e(throwable, "Live Journey subscription onError");

                    sendLiveSubscriptionEvent(false, bookingId);

                    if (throwable instanceof NoInstanceIdException) {
                        NotificationInstanceDto notificationInstanceDto = settingsService.getNotificationPreference();
                        // After re-registration succeeds, smartSubscribeBooking is called again.
                        // It reads the unique key from settings afresh instead of reusing key. The
                        // outcome of that retry is ignored, and the callback is not notified.
                        notificationService.makeSmartRetryForRegistration(key, notificationInstanceDto)
                                .doOnSuccess(notifiactionsDto -> smartSubscribeBooking(bookingId).subscribe(response -> { }, error -> { }))
                                .doOnError(throwable2 -> Timber.d("Smart retry for booking susbscription failed, stop here now."))
                                .subscribe(notifiactionsDto -> { }, throwable2 -> { });
                    }

                    Timber.e(throwable, FCM_TAG + " subscribeBooking failed");
                    logToKibana(throwable, bookingId, "/companion/subscribeToBookingByBookingId");
                }
        );
    }

    public Single<SegmentsResponse> smartSubscribeBooking(String bookingId) {

        String key = settingsService.getUniqueKey();

        // The retry policy is RetryWithDelay built with 2, 30 and seconds. It applies only to the
        // web call, because it sits before the storing map.
        return companionWebService.subscribeToBookingByBookingId(key, bookingId)
                .retryWhen(new RetryWithDelay(2, 30, TimeUnit.SECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(response -> {
                            // The write is started but not awaited, so the response reaches the
                            // caller while the insert may still be running. A failed write does
                            // not fail the subscription.
                            storeLiveJourney(bookingId, response);
                            return response;
                        }
                )
                .doOnSuccess(s -> Timber.e("Live Journey subscription Success"))
                .doOnError(error -> Timber.e("Live Journey subscription Error"));
    }

    private void storeLiveJourney(String bookingId,SegmentsResponse response) {
        List<LiveJourney> liveJourneysList = liveJourneyConverters.toEntity(bookingId, response.getSegments());

        // For each journey, the segment response entity is inserted or updated before its stops.
        // Write errors are only logged, and nothing is returned to the caller.
        Completable.fromAction(
                () -> {
                    for (LiveJourney liveJourney : liveJourneysList) {
                        appDatabase.liveJourneysDao().insertOrUpdate(liveJourney.getSegmentsResponseEntity());
                        appDatabase.liveJourneysDao().insertOrUpdate(liveJourney.getStops());
                    }
                }
        ).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).doOnError(error -> Timber.e(error, FCM_TAG + " subscribeBooking failed")).doOnComplete(() -> Timber.i(FCM_TAG + " subscribeBooking success")).subscribe();
    }

    /**
     * Return segment information
     * Fallback to the cached live journey in error
     */
    public Disposable getSegmentInformation(String bookingId, List<JourneySegmentDto> journeySegmentDtoList, SingleObserver<SegmentsResponse> callback) {
        // Cached data served on this path is labelled with status 500, whereas subscribeBooking
        // and getCachedLiveJourney label cached responses 200. This map has no empty check.
        Single<SegmentsResponse> offlineJourney = appDatabase.liveJourneysDao().getLiveJourneyV2(bookingId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .map(
                        liveJourneyWithSegmentResponseEntityAndStops -> {
                            List segmentList = liveJourneyConverters.toSegments(liveJourneyWithSegmentResponseEntityAndStops);
                            return new SegmentsResponse((ArrayList) segmentList, 500);
                        }
                );

        // Network first, cache second. Only when both fail does the doOnError branch run.
        return smartlyGetAllSegmentsByBookingId(bookingId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .onErrorResumeNext(offlineJourney)
                .doOnError(
                        throwable -> {
                            // The same callback is passed to subscribeBooking, so after onError
                            // below it may also get onSuccess if that subscription succeeds. The
                            // returned disposable is not kept.
                            subscribeBooking(bookingId, journeySegmentDtoList, callback);
                            if (callback != null) {
                                callback.onError(throwable);
                            }
                            logToKibana(throwable, bookingId, "/companion/getAllSegmentsByBookingId");
                        }
                )
                .subscribe(
                        segmentsResponse -> {
                            if (callback != null) {
                                callback.onSuccess(segmentsResponse);
                            }
                        },
                        throwable -> { }
                );
    }

    private void logToKibana(Throwable throwable, String bookingId, String api) {
        // Every entry is tagged as a network error in the companion module, with the endpoint path
        // passed as api. The message may be null if the throwable has none.
        KibanaBaseLoggerModel kibanaErrorLoggerModel = new KibanaErrorLoggerModel(KibanaErrorLoggerModel.ERROR_TYPE.NETWORK, KibanaErrorLoggerModel.MODULE.COMPANION, api);
        kibanaErrorLoggerModel.setMessage(throwable.getMessage());
        kibanaErrorLoggerModel.setBooking_id(bookingId);
        logger.sendLog(kibanaErrorLoggerModel);
    }

    private Single<SegmentsResponse> smartlyGetAllSegmentsByBookingId(String bookingId) {
        String key = settingsService.getUniqueKey();
        // The key is read once, when the Single is built, and the same key is used for each retry.
        // No schedulers are set here, so threads come from the caller's chain.
        return companionWebService.getAllSegmentsByBookingId(key, bookingId)
                .retryWhen(new RetryWithDelay(2, 30, TimeUnit.SECONDS))
                .map(segmentsResponse -> {
                            storeLiveJourney(bookingId, segmentsResponse);
                            return segmentsResponse;
                        }
                );
    }

    /**
     * UnSubscribe Notifications for this booking id
     */

    public void unSubscribleNotificationByBookingId(String bookingId) {
        // Fire-and-forget. Errors are already handled by doOnError inside unSubscribleByBookingId,
        // and the empty handler keeps them from reaching the global handler.
        unSubscribleByBookingId(bookingId).subscribe(() -> { }, throwable -> { });
    }

    public Completable unSubscribleByBookingId(String bookingId) {
        // The doOnError side effects run for each subscriber that sees the error. The error still
        // propagates to that subscriber.
        return smartRetryToUnSubscribeNotifications(bookingId)
                .doOnError(
                        throwable -> {
                            Timber.e(throwable, "Error while unsubscribing Live Journey");

                            if (throwable instanceof NoInstanceIdException) {
                                Timber.d("Smarty retry for registration POST");
                                NotificationInstanceDto notificationPreference = settingsService.getNotificationPreference();
                                String key = settingsService.getUniqueKey();
                                // After re-registration succeeds, the unsubscribe is attempted
                                // once more, and its outcome is ignored. A failed re-registration
                                // is only logged.
                                notificationService.makeSmartRetryForRegistration(key, notificationPreference)
                                        .doOnSuccess(
                                                notifiactionsDto -> smartRetryToUnSubscribeNotifications(bookingId).subscribe(() -> { }, error -> { })
                                        )
                                        .doOnError(throwable2 -> Timber.d("Smart retry registration failed, stop here now."))
                                        .subscribe(notifiactionsDto -> { }, throwable2 -> { });
                            }

                            Timber.e(throwable, "Live Journey unsubscription onError");
                            logToKibana(throwable, bookingId, "/companion/unSubscribleNotificationByBookingId");
                        }
                );
    }

    private Completable smartRetryToUnSubscribeNotifications(String bookingId) {
        String key = settingsService.getUniqueKey();
        // The key is read when this Completable is built, so one call uses one key for all
        // retries.
        return companionWebService.unSubscribleNotificationByBookingId(key, bookingId)
                .retryWhen(new RetryWithDelay(2, 30, TimeUnit.SECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnComplete(() -> {
                            Timber.d("Smart retry success for live Journey unsubscription. Deleting it from local database...");
                            // The cached journey is deleted only after the server confirms the
                            // unsubscribe. The deletion runs on the computation scheduler and is
                            // neither awaited nor checked.
                            Single.fromCallable(() -> appDatabase.liveJourneysDao().deleteLiveJourney(bookingId)).subscribeOn(Schedulers.computation()).subscribe();
                        }
                )
                .doOnError(throwable -> Timber.e(throwable, "Smart retry failed for live Journey unsubscription"));
    }

    /**
     * UnSubscribe all the booking ids of user's ticket from notifications
     *
     * @param bookingReservationDtos, user's all the tickets
     */

    public void unSubscribeLiveJourneyForUsersTickets(List<BookingReservationDto> bookingReservationDtos) {
        // Each booking is unsubscribed independently and without waiting. A null list throws
        // NullPointerException.
        for (BookingReservationDto bookingReservationDto : bookingReservationDtos) {
            unSubscribleNotificationByBookingId(bookingReservationDto.getBookingId());
        }
    }

    /**
     * Subscribe to all the booking ids of user's ticket from notifications
     *
     * @param bookingReservationDtos, user's all the tickets
     */

    public CompositeDisposable subscribeLiveJourneyForUsersTickets(List<BookingReservationDto> bookingReservationDtos) {
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        for (BookingReservationDto bookingReservationDto : bookingReservationDtos) {
            // A null callback is passed, so outcomes show up only in analytics and logs. Disposing
            // the returned composite cancels any subscription still pending. Flight bookings
            // blocked by the flag add an already-finished disposable.
            compositeDisposable.add(
                    subscribeBooking(bookingReservationDto.getBookingId(), bookingReservationDto.getJourneySegments(), null)
            );
        }

        return compositeDisposable;
    }

    /**
     * Return the live journey cached in the local database
     */
    public Single<SegmentsResponse> getCachedLiveJourney(String bookingId) {
        // No schedulers are applied, so the caller decides the threads. Unlike subscribeBooking,
        // an empty cached result is converted without being turned into an error.
        return appDatabase.liveJourneysDao().getLiveJourneyV2(bookingId)
                .doOnError(error -> Timber.e(error, "There is no live update for that booking"))
                .map(liveJourneyWithSegmentResponseEntityAndStops -> {
                            List segmentList = liveJourneyConverters.toSegments(liveJourneyWithSegmentResponseEntityAndStops);
                            return new SegmentsResponse((ArrayList) segmentList, 200);
                        }
                );
    }

    public void crowdSourcing(String booking_id, String segment_id, ContributionDto contributionDto) {
        // When the flag is off, nothing is sent. Otherwise the request runs on io, and its result
        // is only logged; errors are swallowed by the empty handler.
        if (configService.isCrowdSourcingEnabled()) {
            companionWebService.crowdsourcing(booking_id, segment_id, contributionDto)
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .doOnComplete(() -> Timber.d("crowdsourcing Done for " + segment_id))
                    .doOnError(throwable -> Timber.e(throwable, "crowdsourcing Error for " + segment_id))
                    .subscribe(() -> { }, throwable -> { });
        }
    }

    private void sendLiveSubscriptionEvent(boolean success, String bookingId) {
        // Builds a companion content-view event with action SUCCEEDED or FAILED, the label
        // "live-updates-subscribed" and the booking id. The two list arguments are empty and the
        // last one is null.
        ContentViewEvent event = new ContentViewEvent(
                Page.COMPANION,
                success ? Action.SUCCEEDED : Action.FAILED,
                "live-updates-subscribed",
                bookingId,
                Lists.newArrayList(),
                Collections.emptyList(),
                null
        );

        bigBrother.track(event);
    }
}
