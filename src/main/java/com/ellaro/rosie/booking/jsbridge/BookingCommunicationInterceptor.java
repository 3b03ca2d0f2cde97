/*
 * Bridges a booking web page to the native app. The page calls the JavascriptInterface methods,
 * mainly onEvent with a signal name and an optional JSON message. Each call becomes analytics
 * events, booking-overlay state changes or callbacks to the host's BookingInterceptorInterface.
 * The host must construct it, which fills the injected services, then supply the overlay and the
 * booking transaction id through the setters: many handlers return early without an overlay, and
 * the loaded and success signals fetch the booking session by that id. Network results are
 * observed on the main thread, and overlay work is posted with runOnUiThread because bridge calls
 * arrive off the UI thread. Fields such as resultsRefreshNeeded, userInfo, userStatus and
 * successTime carry state between separate bridge calls.
 */
package com.ellaro.rosie.booking.jsbridge;

import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;

import com.ellaro.rosie.HasDeprecatedInjector;
import com.ellaro.rosie.bdp.data.api.CompanionWebService;
import com.ellaro.rosie.booking.BookingWebViewActivity;
import com.ellaro.rosie.booking.bookingtransactionservice.BookingAPIWebService;
import com.ellaro.rosie.booking.bookingtransactionservice.RNBookingInterceptorImpl;
import com.ellaro.rosie.booking.bookingtransactionservice.dto.FrontendBookingResponseDto;
import com.ellaro.rosie.booking.view.BookingOverlay;
import com.ellaro.rosie.companion.data.AirportTransferManager;
import com.ellaro.rosie.companion.v2.service.CompanionService;
import com.ellaro.rosie.data.auth.AccessTokenDto;
import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.DataUtil;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.data.util.UserUUIDHelper;
import com.ellaro.rosie.db.AppDatabase;
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.model.NotificationInstanceDto;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.UserProfileDto;
import com.ellaro.rosie.model.UserStatus;
import com.ellaro.rosie.model.mw.MWBookingReservationDto;
import com.ellaro.rosie.profile.ProfileConstants;
import com.ellaro.rosie.profile.account.AccountViewModel;
import com.ellaro.rosie.react.OmioReactHost;
import com.ellaro.rosie.react.modules.SharedStorage;
import com.ellaro.rosie.react.modules.auth.Auth;
import com.ellaro.rosie.search.model.SearchFunnelModel;
import com.ellaro.rosie.service.EventsAware;
import com.ellaro.rosie.shared.Strings;
import com.ellaro.rosie.tickets.TicketRules;
import com.ellaro.rosie.tickets.data.TicketsRepository;
import com.ellaro.rosie.tickets.data.model.BookingReservationDto;
import com.ellaro.rosie.tracking.analytics.BigBrother;
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent;
import com.ellaro.rosie.tracking.analytics.event.base.Action;
import com.ellaro.rosie.tracking.analytics.event.base.Page;
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType;
import com.ellaro.rosie.tracking.bugreporting.BugReporter;
import com.ellaro.rosie.tracking.context.BookingContext;
import com.ellaro.rosie.tracking.event.BookingOnSiteEvent;
import com.ellaro.rosie.tracking.event.ClickoutEvent;
import com.ellaro.rosie.tracking.event.FirstBookingEvent;
import com.ellaro.rosie.tracking.model.BookingModel;
import com.ellaro.rosie.tracking.model.ExceptionModel;
import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Receives booking events from the booking web page's JavaScript and relays them
 * to the BookingInterceptorInterface and the booking overlay.
 */
public class BookingCommunicationInterceptor {
    /**
     * Defaults to false, so going back to search without an earlier bookingError message asks the
     * overlay for no reload.
     */
    private boolean resultsRefreshNeeded = false;
    /**
     * Empty until setBookingTransactionId is called; the loaded and success signals look up the
     * booking session with this id and tag their error logs with it.
     */
    private String bookingTransactionId = "";
    /**
     * Epoch milliseconds of the last reported success; 0 means none yet, which isSuccess relies
     * on.
     */
    private long successTime = 0;

    @Inject
    EncryptedSharedPreferenceService encryptedSharedPreferenceService;
    @Inject
    Locale defaultLocale;
    /**
     * Supplied by the host and replaced after a web sign-in; its token decides whether the success
     * overlay treats the user as logged in.
     */
    private UserStatus userStatus;
    @Inject
    BigBrother bigBrother;
    @Inject
    LoggerService loggerService;
    private SearchFunnelModel searchFunnelModel;
    @Inject
    TicketsRepository ticketsRepository;
    @Inject
    CompanionService companionService;
    @Inject
    CompanionWebService companionWebService;
    @Inject
    OAuthTokenProvider oAuthTokenProvider;
    @Inject
    AppDatabase appDatabase;
    @Inject
    ConfigService configService;
    @Inject
    TicketRules ticketRules;
    @Inject
    AirportTransferManager airportTransferManager;
    private TransportMode transportMode;
    /**
     * Passed into each BookingModel sent to events tracking, together with searchId.
     */
    SelfDescribingJson userContext;
    @Inject
    BookingAPIWebService bookingTransactionService;
    public BookingWebViewActivity context;
    /**
     * Null until setBookingOverlay is called; handlers that need it return early while it is null.
     */
    private BookingOverlay bookingOverlay;
    @Inject
    AccountViewModel accountViewModel;
    @Inject
    OmioReactHost omioReactHost;
    String searchId;
    /**
     * The switch in onEvent compares the signal against these names; a signal with no matching
     * case is handled as a booking error.
     */
    private static final String FACEBOOK_AUTH = "facebookAuth";
    private static final String GOOGLE_AUTH = "googleAuth";
    private static final String BACK_TO_SEARCH = "backToSearch";
    private static final String BOOKING_ERROR = "bookingError";
    private static final String SUCCESS = "success";
    private static final String LOADED = "loaded";
    private static final String PAYMENT_CHECKOUT = "checkoutPageImpression";
    private static final String SIGN_IN = "userSignIn";
    private static final String ERROR = "error";
    private static final String SHOW_SIGN_UP = "showSignUp";
    @Inject
    SettingsService settingsService;
    /**
     * Last profile update sent by the page, null until ellaroBEUserProfileUpdate stores one.
     */
    private UserInfoBE userInfo;
    /**
     * Collects the subscriptions started here: the web sign-in profile fetch and the companion
     * booking subscription.
     */
    private CompositeDisposable compositeDisposable;

    @Inject
    EventsAware mEventsAware;


    private BookingInterceptorInterface bookingInterface;


    public BookingCommunicationInterceptor(BookingWebViewActivity context, TransportMode transportMode, UserStatus userStatus, BookingInterceptorInterface bookingInterface, String searchId, SelfDescribingJson userContext, SearchFunnelModel searchFunnelModel) {
        this.context = context;
        this.transportMode = transportMode;
        this.userStatus = userStatus;
        this.bookingInterface = bookingInterface;
        this.searchId = searchId;
        this.userContext = userContext;
        this.searchFunnelModel = searchFunnelModel;
        compositeDisposable = new CompositeDisposable();

        ((HasDeprecatedInjector) context.getApplication()).getApplicationGraph().inject(this);
    }

    /**
     * Variant the page calls without data; it forwards a null message, so a case that reads the
     * message gets null.
     */
    @JavascriptInterface
    public void onEvent(String signal) {
        onEvent(signal, null);
    }

    /**
     * Bridge calls arrive on a WebView background thread, so UI work is posted to the UI thread or
     * observed on the main thread. An unknown signal falls to the default branch and is reported
     * as a booking error with an empty message and code.
     */
    @JavascriptInterface
    public void onEvent(String signal, String message) {
        Timber.d("Inside onEvent cb");
        Timber.d("Check-Event = %s, Data = %s", signal, message);
        switch (signal) {
            case LOADED:
                // Copies the transaction id into the overlay so later BookingModels carry it as
                // the booking UUID; the overlay must therefore be set before the page reports
                // loaded.
                String transactionId = bookingOverlay.bookingUUID = bookingTransactionId;
                // retry(2) resubscribes up to twice on failure, so at most three requests are made
                // before onError. subscribeOn runs the request on the io scheduler, while
                // observeOn delivers the callbacks on the main thread.
                bookingTransactionService.getExistingBookingSession(transactionId)
                        .retry(2)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<FrontendBookingResponseDto>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                            }

                            @Override
                            public void onNext(@NonNull FrontendBookingResponseDto frontendBookingResponseDto) {
                                // A found session is reported in this order: session start,
                                // reservation completed (which calls the host), then a click-out.
                                ellaRoBookingStartSession();
                                ellaRoBookingReservationCompleted();
                                trackUserClickout(frontendBookingResponseDto);
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // Reached once the retries are used up. The failure is recorded as
                                // an exception and sent to the Kibana logger with the endpoint
                                // template and the transaction id.
                                mEventsAware.exception(new ExceptionModel(UserUUIDHelper.userUUID, null, null, null, null, e));
                                Timber.w(e, "Kibana Logger error");
                                KibanaErrorLoggerModel kibanaErrorLoggerModel = new KibanaErrorLoggerModel(KibanaErrorLoggerModel.ERROR_TYPE.NETWORK, KibanaErrorLoggerModel.MODULE.BOOKING, "v2/booking-transaction/{bookingSessionId}");
                                kibanaErrorLoggerModel.setMessage(e.getMessage());
                                kibanaErrorLoggerModel.setBooking_session_id(bookingTransactionId);
                                loggerService.sendLog(kibanaErrorLoggerModel);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
                break;

            case SUCCESS:
                // Set before the lookup, so isSuccess turns true even if the request then fails.
                successTime = System.currentTimeMillis();
                bookingTransactionService.getExistingBookingSession(bookingTransactionId)
                        .retry(2)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<FrontendBookingResponseDto>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {

                            }

                            @Override
                            public void onNext(@NonNull FrontendBookingResponseDto frontendBookingResponseDto) {
                                // Only a response with both a session id and a confirmation email
                                // adds the booking context and runs the success flow; otherwise
                                // this signal only leaves successTime set.
                                if (frontendBookingResponseDto != null && !Strings.isNullOrEmpty(frontendBookingResponseDto.getBookingSessionId()) && !Strings.isNullOrEmpty(frontendBookingResponseDto.getConfirmationEmail())) {
                                    bigBrother.addSessionProperties(new BookingContext(frontendBookingResponseDto.getBookingSessionId(), frontendBookingResponseDto.getTotalPrice()));
                                    BookingCommunicationUtils.ellaroBookingReservationSuccessWithTicket(frontendBookingResponseDto, BookingCommunicationInterceptor.this, mEventsAware, encryptedSharedPreferenceService.getUserProfile().getUserId());
                                }
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                mEventsAware.exception(new ExceptionModel(UserUUIDHelper.userUUID, null, null, null, null, e));
                                Timber.w(e, "Kibana Logger error");
                                KibanaErrorLoggerModel kibanaErrorLoggerModel = new KibanaErrorLoggerModel(KibanaErrorLoggerModel.ERROR_TYPE.NETWORK, KibanaErrorLoggerModel.MODULE.BOOKING, "v2/booking-transaction/{bookingSessionId}");
                                kibanaErrorLoggerModel.setMessage(e.getMessage());
                                kibanaErrorLoggerModel.setBooking_session_id(bookingTransactionId);
                                loggerService.sendLog(kibanaErrorLoggerModel);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });

                break;

            case BACK_TO_SEARCH:
                ellaRoBookingBackToSearch();
                break;

            case PAYMENT_CHECKOUT:
                // Records a pay-page impression with the search, result, journey, offer and
                // summary contexts attached.
                bigBrother.track(new ContentViewEvent(
                        Page.PAY,
                        Action.SHOWN,
                        "page",
                        null,
                        Lists.newArrayList(SnowplowContextType.SEARCH, SnowplowContextType.SEARCH_RESULT_CONTEXT, SnowplowContextType.JOURNEY_CONTEXT,
                                SnowplowContextType.OFFER_CONTEXT, SnowplowContextType.SEARCH_RESULT_SUMMARY),
                        Collections.emptyList(),
                        null));
                break;

            case BOOKING_ERROR:
                try {
                    JSONObject msgObj = new JSONObject(message);
                    // Read later by ellaRoBookingBackToSearch to tell the overlay whether search
                    // results must be reloaded.
                    resultsRefreshNeeded = msgObj.getBoolean("resultsOutdated");
                } catch (JSONException e) {
                    Timber.w(e);
                }
                break;

            case SIGN_IN: {
                // Runs only while the app holds no token of its own, so a sign-in on the page is
                // copied into the app only for a user who is signed out natively.
                if (Strings.isNullOrEmpty(oAuthTokenProvider.getLastAuthToken())) {
                    CookieManager cookieManager = CookieManager.getInstance();
                    // Flushing first writes pending cookies to storage; the read then happens on
                    // the UI thread, where the WebView's getUrl has to be called.
                    cookieManager.flush();
                    context.runOnUiThread(() -> {
                        String cookie = cookieManager.getCookie(context.getWebView().getUrl());
                        List<HttpCookie> cookieList = new ArrayList<>();
                        // Splitting on single spaces turns a header like "a=1; Authorization=x"
                        // into "a=1;" and "Authorization=x", each parsed on its own. A null cookie
                        // string, when the URL has no cookies, leaves nothing to store.
                        if (cookie == null) return;
                        List<String> cookies = Arrays.asList(cookie.split(" "));
                        for (String cooky : cookies) {
                            cookieList.addAll(HttpCookie.parse(cooky));
                        }

                        String authCookie = null;
                        String refreshToken = null;
                        // When a name repeats, the last cookie with that name wins. For example,
                        // the parts "Authorization=abc;" and "IamToken=def" give authCookie "abc"
                        // and refreshToken "def".
                        for (HttpCookie cookieItem : cookieList) {
                            Timber.d("Cookie Name = %s", cookieItem.getName());
                            if (cookieItem.getName().equals("Authorization")) {
                                authCookie = cookieItem.getValue();
                            }
                            if (cookieItem.getName().equals("IamToken")) {
                                refreshToken = cookieItem.getValue();
                            }
                        }
                        // Without an Authorization cookie nothing is stored; with one, the token
                        // is first used to fetch the user profile, and only a successful fetch
                        // creates the account.
                        if (!Strings.isNullOrEmpty(authCookie)) {
                            Timber.d("Auth cookie found");
                            String finalAuthCookie = authCookie;
                            String finalRefreshToken = refreshToken;
                            // The fetch's disposable goes into compositeDisposable. A failed fetch
                            // is ignored in onError, so the app stays signed out.
                            Disposable disposable = accountViewModel.getUserProfileWithToken(authCookie,
                                    new SingleObserver<UserProfileDto>() {
                                        @Override
                                        public void onSubscribe(@NonNull Disposable d) {

                                        }

                                        @Override
                                        public void onSuccess(@NonNull UserProfileDto userProfileDto) {
                                            Timber.d("User is signIn with email = %s", userProfileDto.getEmail());

                                            bigBrother.track(new ContentViewEvent(
                                                    Page.PDP,
                                                    Action.SUCCEEDED,
                                                    "user-profile|sign-in",
                                                    "email",
                                                    Lists.newArrayList(),
                                                    Lists.newArrayList(),
                                                    null));
                                            // Stores the web session's tokens as a native account,
                                            // with the IamToken as refresh token, which may be
                                            // null. userStatus is then refreshed so a later
                                            // success overlay sees the user as logged in.
                                            oAuthTokenProvider.addOrFindAccount(userProfileDto.getEmail(), new AccessTokenDto(finalAuthCookie, finalRefreshToken, ProfileConstants.INSTANCE.getACCOUNT_TYPE(), 0, null));
                                            userStatus = context.updateUserStatus();
                                        }

                                        @Override
                                        public void onError(@NonNull Throwable e) {

                                        }
                                    }).subscribe();
                            compositeDisposable.add(disposable);
                        }
                    });
                }
            }
            break;


            case SHOW_SIGN_UP: {
                // Opens the native sign-in sheet over the booking activity.
                RNBookingInterceptorImpl.Companion.launchSignInSheet(context);
                break;
            }

            case GOOGLE_AUTH: {
                // Both social sign-ins go through the React Auth native module; when that module
                // is not available, the signal does nothing.
                Auth auth = omioReactHost.getNativeModule(Auth.class);
                if (auth != null) {
                    auth.signInWithGoogleForWeb(context);
                }
                break;
            }

            case FACEBOOK_AUTH: {
                Auth auth = omioReactHost.getNativeModule(Auth.class);
                if (auth != null) {
                    auth.signInWithFacebook();
                }
                break;
            }

            default:
                // The empty message and code reach the host, and also the error overlay when one
                // is set.
                ellaroBookingError("", "");
                break;
        }
    }

    /**
     * Sends a click-out with the booking session id in both id slots, plus the voucher code and
     * the funnel model. The click-out flag is saved only when it is not already saved.
     */
    private void trackUserClickout(FrontendBookingResponseDto frontendBookingResponseDto) {
        bigBrother.track(new ClickoutEvent(frontendBookingResponseDto.getBookingSessionId(), frontendBookingResponseDto.getBookingSessionId(), frontendBookingResponseDto.getVoucherCode(), searchFunnelModel));
        if (!settingsService.didUserClickout())
            settingsService.saveUserDidClickout();
    }

    /**
     * Reports the session start with the overlay's booking UUID and an empty ticket type; the
     * event is posted to the UI thread and skipped when no overlay is set.
     */
    @JavascriptInterface
    public void ellaRoBookingStartSession() {
        if (bookingOverlay == null) return;
        context.runOnUiThread(() -> {
            Timber.d("Starting booking session...");
            mEventsAware.bookingStartSession(new BookingModel(UserUUIDHelper.userUUID, searchId, userContext, bookingOverlay.bookingUUID, ""));
        });
    }

    /**
     * This overload and the other message-taking ones let the page call with or without data; the
     * message is only logged.
     */
    @JavascriptInterface
    public void ellaRoBookingStartSession(String message) {
        Timber.d("Starting booking session...with Data = %s", message);
        ellaRoBookingStartSession();
    }

    /**
     * Reports the reservation start and switches the overlay to its confirming state, both in one
     * UI-thread task.
     */
    @JavascriptInterface
    public void ellaroBookingReservationStarted() {
        Timber.d("Starting booking reservation...");
        if (bookingOverlay == null) return;
        context.runOnUiThread(() -> {
            mEventsAware.bookingReservationStarted(new BookingModel(UserUUIDHelper.userUUID, searchId, userContext, bookingOverlay.bookingUUID, ""));
            bookingOverlay.show(BookingOverlay.BookingState.confirming, transportMode, UserUUIDHelper.userUUID, searchId, userContext);
        });
    }

    @JavascriptInterface
    public void ellaroBookingReservationStarted(String message) {
        Timber.d("Starting booking reservation...with data = %s", message);
        ellaroBookingReservationStarted();
    }

    @JavascriptInterface
    public void ellaRoBookingReservationCompleted(String message) {
        Timber.d("Booking reservation completed with data = %s", message);
        ellaRoBookingReservationCompleted();
    }

    /**
     * Calls the host's ellaRoBookingStartSession rather than this class's overload, so this path
     * does not need an overlay.
     */
    @JavascriptInterface
    public void ellaRoBookingReservationCompleted() {
        Timber.d("Booking reservation completed");
        bookingInterface.ellaRoBookingReservationCompleted();
        if (context != null) {
            bookingInterface.ellaRoBookingStartSession();
        }
    }

    /**
     * Every error overload ends in the two-string form, with missing parts passed as empty
     * strings.
     */
    @JavascriptInterface
    public void ellaroBookingError() {
        ellaroBookingError("", "");
    }

    @JavascriptInterface
    public void ellaroBookingError(String message) {
        ellaroBookingError(message, "");
    }

    /**
     * Converts the numeric code to text; for example, 502 becomes "502".
     */
    @JavascriptInterface
    public void ellaroBookingError(String message, int code) {
        Timber.d("Booking error with msg = %s, errorCode = %d", message, code);
        ellaroBookingError(message, "" + code);
    }

    /**
     * The host is told of the error before the overlay check, so it hears of errors even without
     * an overlay. With an overlay set, the failure is also tracked and the error state is shown.
     */
    @JavascriptInterface
    public void ellaroBookingError(String message, String code) {
        Timber.d("Booking error with msg = %s, textErrorCode = %s", message, code);
        bookingInterface.ellaRoBookingError(message, code);
        if (bookingOverlay == null) return;
        bigBrother.track(new ContentViewEvent(
                Page.YOUR_BOOKINGS,
                Action.FAILED,
                "ticket-retrieval",
                "booking-success",
                Lists.newArrayList(),
                Collections.emptyList(),
                null));
        context.runOnUiThread(() -> {
            bookingOverlay.show(BookingOverlay.BookingState.error, transportMode, UserUUIDHelper.userUUID, searchId, userContext);
        });
    }

    /**
     * Marks the success time, then hands the raw message to the shared success flow along with the
     * stored user's id.
     */
    @JavascriptInterface
    public void ellaroBookingReservationSuccess(String message) {
        Timber.d("Booking reservation success with message = %s", message);
        successTime = System.currentTimeMillis();
        BookingCommunicationUtils.ellaroBookingReservationSuccessWithTicket(message, BookingCommunicationInterceptor.this, mEventsAware, encryptedSharedPreferenceService.getUserProfile().getUserId());
    }

    /**
     * True once the success signal or the string success call has run; nothing here resets
     * successTime to 0.
     */
    public boolean isSuccess() {
        return successTime != 0;
    }

    /**
     * Final success step. It needs an overlay and tracks ticket retrieval when a ticket list
     * exists, even an empty one. It then records the success events, and on the UI thread
     * subscribes notifications and picks the overlay's user state.
     */
    public void ellaroBookingReservationSuccess(MWBookingReservationDto result, List<BookingReservationDto> ticketResponse, Boolean isFirstBooking) {
        Timber.d("Booking reservation success.");
        if (bookingOverlay == null) return;
        if (ticketResponse != null) {
            bigBrother.track(new ContentViewEvent(
                    Page.YOUR_BOOKINGS,
                    Action.SUCCEEDED,
                    "ticket-retrieval",
                    "booking-success",
                    Lists.newArrayList(),
                    Collections.emptyList(),
                    null));
        }

        trackBookingSuccessEvents(result, isFirstBooking);

        context.runOnUiThread(() -> {
            if (ticketResponse != null && !ticketResponse.isEmpty()) {
                // Notifications default to on; only a readable preference that says off stops the
                // subscription.
                boolean notificationsEnabled = true;
                try {
                    NotificationInstanceDto notificationPreference = settingsService.getNotificationPreference();
                    Objects.requireNonNull(notificationPreference);
                    notificationsEnabled = notificationPreference.getNotificationsEnabled();
                } catch (Exception e) {
                    // a missing or unreadable preference keeps notifications enabled
                }
                if (notificationsEnabled) {
                    // Only the first ticket's booking id and journey segments are subscribed.
                    Disposable disposable = companionService.subscribeBooking(
                            ticketResponse.get(0).getBookingId(),
                            ticketResponse.get(0).getJourneySegments(),
                            null);

                    compositeDisposable.add(disposable);
                }
            }

            // The user state is chosen in this order. A stored token means a logged-in user.
            // Otherwise a profile message containing "email_already_exists" means an existing
            // account, one containing "success" means a new account with its access token, and any
            // other text means a guest. No stored profile also means a guest. For example, message
            // "success" with no token gives newUser.
            if (!Strings.isNullOrEmpty(userStatus.getUserToken())) {
                bookingOverlay.showSuccess(transportMode, new BookingOverlay.UserState(BookingOverlay.UserStates.loggedInUser, userStatus.getUserToken(), ticketResponse, result));
            } else if (userInfo != null) {
                if (!Strings.isNullOrEmpty(userInfo.getUserCreationMessage())) {
                    if (userInfo.getUserCreationMessage().contains("email_already_exists")) {
                        bookingOverlay.showSuccess(transportMode, new BookingOverlay.UserState(BookingOverlay.UserStates.userExist, null, ticketResponse, result));
                    } else if (userInfo.getUserCreationMessage().contains("success")) {
                        sendAccountCreatedEventsSP();
                        bookingOverlay.showSuccess(transportMode, new BookingOverlay.UserState(BookingOverlay.UserStates.newUser, userInfo.getAccessToken(), ticketResponse, result));
                    } else {
                        bookingOverlay.showSuccess(transportMode, new BookingOverlay.UserState(BookingOverlay.UserStates.guestUser, null, ticketResponse, result));
                    }
                }
            } else {
                bookingOverlay.showSuccess(transportMode, new BookingOverlay.UserState(BookingOverlay.UserStates.guestUser, null, ticketResponse, result));
            }
        });
    }

    /**
     * Skips all success tracking when there is no reservation result. When the React SharedStorage
     * module exists, it sets "home-usp-step-book" to "true"; the booking UUID also goes to the bug
     * reporter.
     */
    private void trackBookingSuccessEvents(MWBookingReservationDto result, Boolean isFirstBooking) {
        if (result == null) return;
        bigBrother.track(new BookingOnSiteEvent(searchFunnelModel, bookingOverlay.bookingUUID, result.getTicketType(), result.getVoucherCode(), result.getVoucherPrice()));
        if (isFirstBooking)
            bigBrother.track(new FirstBookingEvent(searchFunnelModel, bookingOverlay.bookingUUID, result.getVoucherCode()));

        SharedStorage sharedStorage = omioReactHost.getNativeModule(SharedStorage.class);
        if (sharedStorage != null) {
            sharedStorage.setItem("home-usp-step-book", "true");
        }

        // A null ticket type is sent as "UNKNOWN".
        String ticketType = result.getTicketType() != null ? result.getTicketType() : "UNKNOWN";
        mEventsAware.bookingReservationSuccess(new BookingModel(UserUUIDHelper.userUUID, searchId, userContext, bookingOverlay.bookingUUID, ticketType));
        BugReporter.INSTANCE.setBookingId(bookingOverlay.bookingUUID);
    }


    /**
     * Sent only from the newUser branch of the success overlay choice.
     */
    private void sendAccountCreatedEventsSP() {
        mEventsAware.bookingAccountCreated(new BookingModel(UserUUIDHelper.userUUID, searchId, userContext, bookingOverlay.bookingUUID, ""));
    }

    /**
     * Reports payment verification and shows the overlay's payment_verification state in one
     * UI-thread task.
     */
    @JavascriptInterface
    public void ellaroPaymentVerfication() {
        Timber.d("Payment verification.");
        if (bookingOverlay == null) return;
        context.runOnUiThread(() -> {
            mEventsAware.bookingPaymentVerification(new BookingModel(UserUUIDHelper.userUUID, searchId, userContext, bookingOverlay.bookingUUID, ""));
            bookingOverlay.show(BookingOverlay.BookingState.payment_verification, transportMode, UserUUIDHelper.userUUID, searchId, userContext);
        });
    }

    @JavascriptInterface
    public void ellaroPaymentVerfication(String message) {
        Timber.d("Payment verification with data %s", message);
        ellaroPaymentVerfication();
    }

    /**
     * Posts goBack with the refresh flag last set by a bookingError message.
     */
    @JavascriptInterface
    public void ellaRoBookingBackToSearch() {
        Timber.d("From booking going back to search");
        if (bookingOverlay == null) return;
        context.runOnUiThread(() -> bookingOverlay.goBack(resultsRefreshNeeded));
    }

    @JavascriptInterface
    public void ellaRoBookingBackToSearch(String message) {
        Timber.d("From booking going back to search with data = %s", message);
        ellaRoBookingBackToSearch();
    }

    /**
     * Gson maps the JSON keys accessToken, refreshToken and userCreationMessage onto UserInfoBE.
     * Nothing is stored without an overlay, or when the message parses to null, as a null or empty
     * message does.
     */
    @JavascriptInterface
    public void ellaroBEUserProfileUpdate(String message) {
        Timber.d("User profile update requested.");
        UserInfoBE info = new Gson().fromJson(message, UserInfoBE.class);
        if (bookingOverlay == null) return;
        if (info == null) return;
        // Kept for ellaroBookingReservationSuccess, which picks the overlay's user state from this
        // object's creation message.
        userInfo = info;
        bookingOverlay.setUserInfo(info);
    }

    /**
     * Lets the page ask whether Google Play services are usable on this device; the answer is
     * returned to the JavaScript caller.
     */
    @JavascriptInterface
    public boolean isGooglePlayServicesAvailable() {
        return DataUtil.INSTANCE.isGooglePlayServicesAvailable(context);
    }

    /**
     * Implemented by the hosting screen. Reservation completed and start session are called in
     * that order from ellaRoBookingReservationCompleted.
     */
    public interface BookingInterceptorInterface {
        void ellaRoBookingReservationCompleted();

        void ellaRoBookingStartSession();

        /**
         * The error argument is the code as text, and is empty when the page gave none.
         */
        void ellaRoBookingError(String message, String error);
    }

    /**
     * Must be called before the page sends loaded or success, since both of those signals read
     * this id.
     */
    public void setBookingTransactionId(String bookingTransactionId) {
        this.bookingTransactionId = bookingTransactionId;
    }

    public TicketsRepository getTicketsRepository() {
        return ticketsRepository;
    }

    public BookingOverlay getBookingOverlay() {
        return bookingOverlay;
    }

    /**
     * Setting the overlay enables the handlers that return early while it is null.
     */
    public void setBookingOverlay(BookingOverlay bookingOverlay) {
        this.bookingOverlay = bookingOverlay;
    }

    /**
     * Holds the page's profile update; Gson fills the public fields by name.
     * ellaroBookingReservationSuccess reads the creation message and the access token.
     */
    public class UserInfoBE {
        public String accessToken, refreshToken;

        public String getRefreshToken() {
            return refreshToken;
        }

        public void setRefreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
        }

        /**
         * Matched by substring against "email_already_exists" and "success" when choosing the
         * success overlay's user state.
         */
        public String userCreationMessage;

        public String getUserCreationMessage() {
            return userCreationMessage;
        }

        public String getAccessToken() {
            return accessToken;
        }

        public void setUserCreationMessage(String userCreationMessage) {
            this.userCreationMessage = userCreationMessage;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }
    }
}
