/*
 * Implements a full-screen overlay for the booking flow that moves through BookingState values. It
 * shows a loading panel with rotating messages, then a confirming panel animated for the transport
 * mode. On success it either hands off to booking screens through BookingOverlayCallbacks or shows
 * an in-place success panel matched to the user's account state. Dependencies are injected from
 * the hosting Activity's application graph, so the view needs an Activity context. The listener,
 * searchFunnelModel and locale must be set before success or error handling, which read them
 * directly. Only the booking state survives an instance-state save and restore.
 */
package com.ellaro.rosie.booking.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaro.rosie.HasDeprecatedInjector;
import com.ellaro.rosie.booking.jsbridge.BookingCommunicationInterceptor;
import com.ellaro.rosie.bookings.domain.model.OnBoardingSource;
import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.security.EncryptedSharedPreferenceService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.logging.kibana.KibanaBaseLoggerModel;
import com.ellaro.rosie.logging.kibana.KibanaErrorLoggerModel;
import com.ellaro.rosie.logging.kibana.LoggerService;
import com.ellaro.rosie.model.TransportMode;
import com.ellaro.rosie.model.mw.MWBookingReservationDto;
import com.ellaro.rosie.navigation.Navigator;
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
import com.ellaro.rosie.tracking.model.BookingSuccessModel;
import com.ellaro.rosie.ui.animation.OnAnimationEndListener;
import com.ellaro.rosie.ui.view.BookingLoader;
import com.ellaro.rosie.ui.view.SigninGenericButton;
import com.google.common.collect.Lists;
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class BookingOverlay extends LinearLayout {

    LinearLayout loadingView;
    LinearLayout confirmingView;
    LinearLayout successView;
    TextView txtMessage;
    TextView txtLoadingMessage;
    SigninGenericButton signInButton;
    /**
     * Booking id that callers assign directly. It is attached to booking-error events and to the
     * Kibana error log.
     */
    public String bookingUUID;
    /**
     * Read by the takeUntil check of the loading-text rotation. Once it is false, the interval
     * stream completes on its next tick.
     */
    boolean showNextText;
    protected boolean inAppBookings;
    @Inject
    SettingsService settingsService;

    /**
     * Gates hideLoading and is persisted by ordinal in onSaveInstanceState.
     */
    private BookingState bookingState;

    @Inject
    EventsAware mEventsAware;
    @Inject
    Navigator navigator;
    @Inject
    LoggerService logger;

    public SearchFunnelModel searchFunnelModel;
    @Inject
    BigBrother bigBrother;
    @Inject
    ConfigService mConfigService;
    @Inject
    TicketRules ticketRules;
    @Inject
    TicketsRepository ticketsRepository;
    /**
     * Counts loading-text ticks across every call to startTextSwitcherText. It is not reset there,
     * so later calls continue from the value left before.
     */
    int textCounter = 0;
    /**
     * Three message ids, indexed by textCounter % 3, so index 0 is the initial loading message.
     */
    List<Integer> listLoadingText = new ArrayList<>();
    Locale mLocale;
    ImageView imgCheck;
    BookingLoader confirmingViewLoader;
    private BookingOverlayCallbacks listener;
    String uuid;
    protected EncryptedSharedPreferenceService sharedPreferencesService;

    public BookingOverlay(Context context) {
        super(context);
        init();
    }

    public BookingOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BookingOverlay(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The state is set before injection and inflation so it is already valid if anything
        // queries it during setup.
        this.bookingState = BookingState.loading;
        ((HasDeprecatedInjector) ((Activity) getContext()).getApplication()).getApplicationGraph().inject(this);
        inflate(getContext(), R.layout.booking_overlay, this);
        bindViews();
        this.listLoadingText.clear();
        this.listLoadingText.add(R.string.booking_overlay_loading_msg);
        this.listLoadingText.add(R.string.confirming_ticket_details);
        this.listLoadingText.add(R.string.please_wait);
    }

    private void bindViews() {
        loadingView = findViewById(R.id.booking_overlay_loading);
        confirmingView = findViewById(R.id.booking_overlay_confirming);
        confirmingViewLoader = findViewById(R.id.booking_overlay_confirming_loader);
        successView = findViewById(R.id.booking_overlay_success);
        txtMessage = findViewById(R.id.txtMessage);
        txtLoadingMessage = findViewById(R.id.txtLoadingMessage);
        signInButton = findViewById(R.id.signin_button);
        imgCheck = findViewById(R.id.imgCheck);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        // The state is stored as its ordinal, so reordering the BookingState constants would
        // restore a different state from saved data.
        bundle.putInt("bookingState", bookingState.ordinal());
        return bundle;
    }

    public void setSearchFunnelDto(SearchFunnelModel searchFunnelModel) {
        this.searchFunnelModel = searchFunnelModel;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setLocale(Locale locale) {
        this.mLocale = locale;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // A missing key defaults to 0, which maps to loading.
            bookingState = BookingState.values()[bundle.getInt("bookingState", 0)];
            // The parent's own state is unwrapped from the Bundle before being passed up, because
            // the superclass expects the Parcelable it produced itself.
            state = bundle.getParcelable("instanceState");
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * Acts only while still loading, so a confirming, success or error overlay stays visible. It
     * also clears showNextText, which ends the text rotation at its next tick.
     */
    public void hideLoading() {
        if (bookingState.equals(BookingState.loading)) {
            showNextText = false;
            setVisibility(View.GONE);
        }
    }


    public void show(BookingState bookingState, final TransportMode transportMode, String errorDetails, String fareKey, SelfDescribingJson searchContext) {
        // The state is recorded first so that hideLoading and saved instance state see it. Passing
        // success only makes the overlay visible; showSuccess builds the success panel.
        this.bookingState = bookingState;
        setVisibility(View.VISIBLE);
        Timber.i("BookingOverlay show " + bookingState + " " + transportMode);
        switch (bookingState) {
            case loading:
                this.startTextSwitcherText(txtLoadingMessage);
                loadingView.setVisibility(View.VISIBLE);
                break;
            case confirming:
                loadingView.setVisibility(View.GONE);
                confirmingViewLoader.setTransportMode(transportMode);
                confirmingView.setVisibility(View.VISIBLE);
                confirmingViewLoader.animateView();
                break;
            case error:
                // The error state hides the overlay and all three panels, then reports a booking
                // error. The event carries errorDetails, mLocale, bookingUUID, fareKey and
                // searchContext, so mLocale and bookingUUID should be set beforehand.
                setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                confirmingView.setVisibility(View.GONE);
                successView.setVisibility(View.GONE);
                this.mEventsAware.bookingError(new BookingSuccessModel(errorDetails, mLocale, bookingUUID, fareKey, searchContext));
                break;
            case payment_verification:
                setVisibility(View.GONE);
                break;
        }
    }

    public void checkMyBookings() {
        // searchFunnelModel must be set before this is called. The ticket refresh is
        // fire-and-forget and its errors are only logged.
        if (ticketRules.ticketsIsInMybookings(searchFunnelModel.getOffer())) {
            imgCheck.setImageResource(R.drawable.ic_illustration_ticket_ok);
            ticketsRepository.getTickets(true)
                    .subscribeOn(Schedulers.io())
                    .subscribe(tickets -> { }, e -> Timber.w(e, "ticket refresh failed"));
        }
    }

    /**
     * Has two paths. With a reservation list, it navigates away through the listener or shows a
     * dialog. Without one, it fills the in-place success panel according to userState.userStates.
     * It first clears the stored initial search.
     */
    public void showSuccess(final TransportMode transportMode, final UserState userState) {
        bookingState = BookingState.success;
        Timber.i("BookingOverlay showSuccess " + bookingState + " " + transportMode + " " + userState);
        settingsService.clearInitialSearch();

        if (userState.mwTicket != null) {

            List<BookingReservationDto> mwTicket = userState.getMwTicket();
            // The destination name is read before branching, so searchFunnelModel with its trigger
            // and arrival position must exist even though only the dialog path uses it.
            String destination = searchFunnelModel.getSearchTriggerModel()
                    .getArrivalPosition().getDisplayName();

            if (userState.mwTicket.size() > 1 || mwTicket.size() > 1) {

                if (mConfigService.isOnBoardingPostBookingEnabled()) {
                    // Runs synchronously on the caller's thread over the in-memory list and picks
                    // the first reservation whose direction is OUTBOUND, ignoring case.
                    // blockingFirst throws NoSuchElementException when there is none, and the
                    // catch further down does not cover that exception.
                    BookingReservationDto outbound =
                            Observable.just(mwTicket)
                                    .flatMap(Observable::fromIterable)
                                    .filter(it -> it.getDirection().equalsIgnoreCase("OUTBOUND"))
                                    .blockingFirst();
                    this.listener.navigateToBookings(outbound.getBookingCompositeKey(), OnBoardingSource.BOOKING_SUCCESS.getTrackingProperty());

                } else {
                    new BookingSuccessDialog(this.getContext(), userState, destination, bigBrother, navigator).show();
                }
            } else {
                // Single-reservation path. It opens either the bookings list or that booking's
                // detail page, depending on config.
                try {
                    // An empty list throws IndexOutOfBoundsException here, which the
                    // catch below handles like an IllegalArgumentException.
                    BookingReservationDto reservation = mwTicket.get(0);

                    if (mConfigService.isReturnJourneyBookingSuccessEnabled()) {
                        this.listener.navigateToBookings(reservation.getBookingCompositeKey(), OnBoardingSource.BOOKING_SUCCESS.getTrackingProperty());
                    } else {
                        // The detail page is asked to highlight the booking when it is flagged for
                        // highlighting or has a new update.
                        boolean showRing = reservation.isShouldHighlight() || reservation.isNewUpdateAvailable();
                        this.listener.navigateToBdp(reservation.getBookingCompositeKey(), showRing, true, "Booking Success");
                    }

                    // The content-view event is tracked only after navigation succeeds, whichever
                    // config branch was taken.
                    ContentViewEvent event = new ContentViewEvent(
                            Page.BDP,
                            Action.SHOWN,
                            "booking-success",
                            null,
                            Lists.newArrayList(SnowplowContextType.SEARCH,
                                    SnowplowContextType.SEARCH_RESULT_CONTEXT,
                                    SnowplowContextType.JOURNEY_CONTEXT,
                                    SnowplowContextType.SEARCH_RESULT_SUMMARY),
                            Collections.emptyList(),
                            null
                    );
                    bigBrother.track(event);

                } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                    logOpenCompanionError(e);
                    navigator.navigate(this.getContext(), Navigator.Screen.TICKETS);
                }

            }
        } else {
            // No reservation list: the overlay itself shows the success panel and hides the
            // loading and confirming panels.
            setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
            confirmingView.setVisibility(View.GONE);
            successView.setVisibility(View.VISIBLE);

            if (ticketRules.ticketsIsInMybookings(searchFunnelModel.getOffer())) {
                imgCheck.setImageResource(R.drawable.ic_illustration_ticket_ok);

            }

            // Each of the four UserStates chooses the intro text and whether the sign-in button is
            // shown, and with what label. A null userStates leaves the text unchanged.
            if (userState.userStates == UserStates.guestUser) { //guest user
                txtMessage.setText(getResources().getString(R.string.post_sale_intro_guest));
                signInButton.setVisibility(View.VISIBLE);
                signInButton.setText(getResources().getString(R.string.post_sale_action_guest));
                signInButton.setContentDescription("Create Account");

            } else if (userState.userStates == UserStates.loggedInUser) { //logged in user
                // Logged-in and new users also trigger checkMyBookings, which refreshes tickets in
                // the background when they belong in My Bookings.
                checkMyBookings();
                signInButton.setTag(userState.mwTicket);

                if (ticketRules.ticketsIsInMybookings(searchFunnelModel.getOffer())) {
                    txtMessage.setText(R.string.post_sale_intro_existing_user_mobile_tickets);
                    signInButton.setVisibility(View.VISIBLE);
                    signInButton.setText(getResources().getString(R.string.post_sale_go_to_my_bookings));
                    signInButton.setContentDescription("Go to My Bookings");
                    // Tells the listener that the ticket is available in My Bookings, so the
                    // listener must be set before showSuccess.
                    this.listener.onTicketIsMyBookings();
                    Timber.d("MY_BOOKING show button");
                } else {
                    txtMessage.setText(getResources().getString(R.string.post_sale_intro_existing_user));
                    signInButton.setVisibility(View.GONE);
                }
            } else if (userState.userStates == UserStates.userExist) { //duplicate user
                txtMessage.setText(getResources().getString(R.string.post_sale_intro_duplicate_user));
                signInButton.setVisibility(View.VISIBLE);
                signInButton.setText(getResources().getString(R.string.post_sale_action_duplicate_user));
                signInButton.setContentDescription("Sign In");
            } else if (userState.userStates == UserStates.newUser) { //new user
                checkMyBookings();
                if (ticketRules.ticketsIsInMybookings(searchFunnelModel.getOffer())) {
                    txtMessage.setText(R.string.post_sale_intro_new_users_mobile_tickets);
                    signInButton.setVisibility(View.VISIBLE);
                    signInButton.setText(getResources().getString(R.string.post_sale_go_to_my_bookings));
                    signInButton.setContentDescription("Go to My Bookings");
                    this.listener.onTicketIsMyBookings();
                    Timber.d("MY_BOOKING show button 2");
                } else {
                    txtMessage.setText(getResources().getString(R.string.post_sale_intro_new_users));
                    signInButton.setVisibility(View.VISIBLE);
                    signInButton.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Writes the exception to the Timber log and sends a Kibana error entry for the booking
     * module, carrying bookingUUID and the exception message.
     */
    private void logOpenCompanionError(Exception e) {
        Timber.w(e, "error on booking success");
        KibanaBaseLoggerModel kibanaErrorLoggerModel = new KibanaErrorLoggerModel(KibanaErrorLoggerModel.ERROR_TYPE.LOG,
                KibanaErrorLoggerModel.MODULE.BOOKING, "error on booking-success open companion");
        kibanaErrorLoggerModel.setBooking_id(bookingUUID);
        kibanaErrorLoggerModel.setMessage(e.getMessage());

        logger.sendLog(kibanaErrorLoggerModel);
    }


    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        Timber.d("BookingOverlay visibility %d", visibility);
    }

    public void goBack(boolean logError) {
        this.listener.goBack(logError);
    }

    /**
     * If the user-creation message mentions email_already_exists, the panel switches to the
     * duplicate-user text and button label. This update happens even when no listener is set; the
     * listener is then skipped.
     */
    public void setUserInfo(BookingCommunicationInterceptor.UserInfoBE userInfo) {
        if (getContext() != null) {
            if (!Strings.isNullOrEmpty(userInfo.getUserCreationMessage())
                    && userInfo.getUserCreationMessage().contains("email_already_exists")) {
                txtMessage.setText(getResources().getString(R.string.post_sale_intro_duplicate_user));
                signInButton.setText(getResources().getString(R.string.post_sale_action_duplicate_user));
            }
        }

        if (null == listener) return;

        this.listener.userProfileUpdate(userInfo);

    }



    public enum UserStates {
        guestUser, newUser, userExist, loggedInUser
    }

    /**
     * The constants' order matters, because saved instance state stores the ordinal.
     */
    public enum BookingState {
        loading, confirming, error, success, payment_verification
    }

    /**
     * Fades the message out over 200 ms, swaps it, then fades it back in over 300 ms after a 250
     * ms delay. On the first 4-second tick, textCounter goes 0→1 and message 1 appears, and
     * showNextText is cleared. The next tick is still delivered by takeUntil, which then
     * completes, so textCounter goes 1→2 and message 2 appears. Once the counter passes 2, ticks
     * change nothing and the stream runs until hideLoading clears the flag.
     */
    public void startTextSwitcherText(final TextView textView) {
        this.showNextText = true;

        Observable.interval(4, TimeUnit.SECONDS)
                .takeUntil(tick -> !showNextText)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (++textCounter <= 2) {
                            showNextText = false;
                            final ObjectAnimator textSwitchAnim = ObjectAnimator.ofFloat(textView, "alpha", 0f);
                            textSwitchAnim.addListener(new OnAnimationEndListener() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // The index is read when the fade-out ends, so it uses
                                    // textCounter as it stands at that moment.
                                    textView.setText(getResources().getText(listLoadingText.get(textCounter % 3)));
                                    ObjectAnimator fadeInAnim = ObjectAnimator.ofFloat(textView, "alpha", 1f).setDuration(300);
                                    fadeInAnim.setStartDelay(250);
                                    fadeInAnim.start();
                                }
                            });
                            textSwitchAnim.setDuration(200).start();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    public void setListener(BookingOverlayCallbacks listener) {
        this.listener = listener;
    }

    /**
     * Immutable holder passed to showSuccess. A non-null mwTicket list selects the navigation
     * path, and a null one selects the in-place panel.
     */
    public static class UserState {
        private final String userId;
        private final UserStates userStates;
        private final List<BookingReservationDto> mwTicket;
        private final MWBookingReservationDto mwBookingReservationDto;

        public UserState(UserStates userStates, String userId, List<BookingReservationDto> mwTicket,
                         MWBookingReservationDto mwBookingReservationDto) {
            this.userId = userId;
            this.userStates = userStates;
            this.mwTicket = mwTicket;
            this.mwBookingReservationDto = mwBookingReservationDto;
        }

        public String getUserId() {
            return userId;
        }

        public UserStates getUserStates() {
            return userStates;
        }

        public List<BookingReservationDto> getMwTicket() {
            return mwTicket;
        }

        // mwBookingReservationDto takes no part in equality, hashing or toString
        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof UserState)) {
                return false;
            }
            UserState other = (UserState) o;
            // The other object's canEqual is checked too, so a subclass that narrows canEqual
            // keeps equals symmetric.
            if (!other.canEqual(this)) {
                return false;
            }
            if (userId == null ? other.getUserId() != null : !userId.equals(other.getUserId())) {
                return false;
            }
            if (userStates == null ? other.getUserStates() != null : !userStates.equals(other.getUserStates())) {
                return false;
            }
            if (mwTicket == null ? other.getMwTicket() != null : !mwTicket.equals(other.getMwTicket())) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Uses multiplier 59 with 43 standing for null. With all three fields null the hash is
            // ((1·59+43)·59+43)·59+43 = 357642.
            result = result * 59 + (userId == null ? 43 : userId.hashCode());
            result = result * 59 + (userStates == null ? 43 : userStates.hashCode());
            result = result * 59 + (mwTicket == null ? 43 : mwTicket.hashCode());
            return result;
        }

        public boolean canEqual(Object other) {
            return other instanceof UserState;
        }

        @Override
        public String toString() {
            return "BookingOverlay.UserState(userId=" + getUserId() + ", userStates=" + getUserStates() + ", mwTicket="
                    + getMwTicket() + ")";
        }
    }

    public interface BookingOverlayCallbacks {

        /**
         * showSuccess calls this with autoOpen true and the source label "Booking Success".
         */
        void navigateToBdp(String bookingCompositeKey, boolean showRing, boolean autoOpen, String clickoutSource);

        /**
         * Receives a booking composite key and the BOOKING_SUCCESS onboarding tracking property.
         */
        void navigateToBookings(String booking, String bookingType);

        void goBack(boolean logError);

        void userProfileUpdate(BookingCommunicationInterceptor.UserInfoBE responseBody);

        void onTicketIsMyBookings();

    }

    public void setInAppBookings(boolean isInAppBookings) {
        inAppBookings = isInAppBookings;
    }
}
