/*
 * Implements EventsAware as a receiver that accepts every tracking callback and does nothing with
 * it. The constructor ignores its Context, the class declares no fields, and each overridden
 * method has an empty body. Callers can pass an instance wherever an EventsAware is expected and
 * invoke search, booking, web-view, user-profile, ticket, companion or screen-created callbacks in
 * any order. No state changes and nothing is produced. Because no argument is read, null models,
 * strings or URIs raise no exception here.
 */
package com.ellaro.rosie.service;

import com.ellaro.rosie.tracking.model.NavigationModel;
import com.ellaro.rosie.tracking.model.NotificationsModel;
import android.content.Context;
import android.net.Uri;

import com.ellaro.rosie.tracking.model.BookingModel;
import com.ellaro.rosie.tracking.model.BookingOfferModel;
import com.ellaro.rosie.tracking.model.BookingScreenCreatedModel;
import com.ellaro.rosie.tracking.model.BookingSuccessModel;
import com.ellaro.rosie.tracking.model.BookingRetrievedModel;
import com.ellaro.rosie.tracking.model.BookingWebViewModel;
import com.ellaro.rosie.tracking.model.ButtonModel;
import com.ellaro.rosie.tracking.model.CalendarModel;
import com.ellaro.rosie.tracking.model.ClickOutModel;
import com.ellaro.rosie.tracking.model.CompanionLimitedReceptionModel;
import com.ellaro.rosie.tracking.model.CompanionModel;
import com.ellaro.rosie.tracking.model.CurrencyChangedModel;
import com.ellaro.rosie.tracking.model.EarlierLaterModel;
import com.ellaro.rosie.tracking.model.EventModel;
import com.ellaro.rosie.tracking.model.ExceptionModel;
import com.ellaro.rosie.tracking.model.JourneyCellSelectedModel;
import com.ellaro.rosie.tracking.model.PageTimingModel;
import com.ellaro.rosie.tracking.model.PaymentMethodModel;
import com.ellaro.rosie.tracking.model.RateUsModel;
import com.ellaro.rosie.tracking.model.RebateCardModel;
import com.ellaro.rosie.tracking.model.RetrieveTicketModel;
import com.ellaro.rosie.tracking.model.ScreenCreatedModel;
import com.ellaro.rosie.tracking.model.SearchContextsModel;
import com.ellaro.rosie.tracking.model.SearchFilterModel;
import com.ellaro.rosie.tracking.model.SearchFlowModel;
import com.ellaro.rosie.tracking.model.SearchPageModel;
import com.ellaro.rosie.tracking.model.SearchPageSelectedModel;
import com.ellaro.rosie.tracking.model.SearchPageViewModel;
import com.ellaro.rosie.tracking.model.SearchParamsModel;
import com.ellaro.rosie.tracking.model.SearchResultItemModel;
import com.ellaro.rosie.tracking.model.SearchScreenCreatedModel;
import com.ellaro.rosie.tracking.model.TicketModel;
import com.ellaro.rosie.tracking.model.TrackingEventsBaseModel;
import com.ellaro.rosie.tracking.model.UserProfileModel;
import com.ellaro.rosie.wsclient.model.dto.UserProfileDto;

/**
 * The class holds no state, so repeated or concurrent calls cannot interfere with one another, and
 * one instance behaves the same no matter how many events it has already received.
 */
public class EventsAwareLibraryImpl implements EventsAware {
    /**
     * The Context is neither stored nor used, so an application or activity Context gives the same
     * result, and this object keeps no reference to it after construction.
     */
    public EventsAwareLibraryImpl(Context context) {
    }

    /**
     * Route-details sheets opened from either entry point are accepted and dropped. The
     * SearchContextsModel is not inspected, so its fields need not be filled in before the call.
     */
    @Override
    public void openRouteDetailsSheetFromBCP(SearchContextsModel model) {

    }

    @Override
    public void openRouteDetailsSheetFromSRP(SearchContextsModel model) {

    }

    /**
     * Booking outcome callbacks such as this one and bookingAccountCreated return at once. The
     * BookingModel is neither read nor kept, so nothing links a reservation to a later account
     * event.
     */
    @Override
    public void bookingReservationSuccess(BookingModel model) {

    }

    @Override
    public void bookingAccountCreated(BookingModel model) {

    }

    @Override
    public void filterButtonClickedOnSearchResults() {

    }

    @Override
    public void toggleMapOnSearchResults(SearchPageSelectedModel model) {

    }

    /**
     * The PageTimingModel for the first results page is discarded, so no timing is recorded
     * whatever values it carries.
     */
    @Override
    public void firstSearchResults(PageTimingModel model) {

    }

    /**
     * This takes the same SearchPageSelectedModel type as toggleMapOnSearchResults, and both
     * ignore it, so tab and map selections are indistinguishable from here.
     */
    @Override
    public void SearchResultsTabSelected(SearchPageSelectedModel model) {

    }

    @Override
    public void searchResultsPageView(SearchPageViewModel model) {

    }

    @Override
    public void bookingSuccess(BookingSuccessModel model) {

    }

    @Override
    public void bookingError(BookingSuccessModel model) {

    }

    /**
     * This callback takes no arguments and has no effect. The confirming step records nothing that
     * a later bookingSuccess or bookingError call could be matched against.
     */
    @Override
    public void bookingConfirming() {

    }

    @Override
    public void bookingWebViewStartLoading() {

    }

    @Override
    public void clickOut(ClickOutModel model) {

    }

    @Override
    public void selectFlightTicketsTab() {

    }

    @Override
    public void selectTransitTicketsTab() {

    }

    /**
     * The three SearchFlowModel callbacks (metadata send, transaction reversal and order made) all
     * discard the model. A reversal therefore has nothing to undo, and their relative order does
     * not matter.
     */
    @Override
    public void sendBCPMetaData(SearchFlowModel model) {

    }

    @Override
    public void reverseTransaction(SearchFlowModel model) {

    }

    @Override
    public void bookingProcessSendOrderMade(SearchFlowModel model) {

    }

    @Override
    public void SetSearchParamsRecentPositionSelected(SearchPageModel model) {

    }

    @Override
    public void selectFromPosition(SearchPageModel model) {

    }

    @Override
    public void selectToPosition(SearchPageModel model) {

    }

    @Override
    public void selectPositionFromPreviousPositions(SearchPageModel model) {

    }

    @Override
    public void selectPositionFromSuggestedDestination(SearchPageModel model) {

    }

    /**
     * Both exception hooks, fatal and non-fatal, swallow the ExceptionModel without logging or
     * rethrowing. An error routed here leaves no trace from this class.
     */
    @Override
    public void exception(ExceptionModel exceptionModel) {

    }

    @Override
    public void nonFatalException(ExceptionModel model) {

    }

    @Override
    public void searchButtonClicked(SearchContextsModel model) {

    }

    @Override
    public void facebookLoginButtonClicked(ButtonModel buttonModel) {

    }

    @Override
    public void googleLoginButtonClicked(ButtonModel buttonModel) {

    }

    @Override
    public void loginSkipButtonClicked(ButtonModel buttonModel) {

    }

    /**
     * Sign-up start and account-creation clicks receive a TrackingEventsBaseModel that is ignored.
     * A sign-up that never finishes leaves no pending state behind.
     */
    @Override
    public void signUpStart(TrackingEventsBaseModel trackingEventsBaseModel) {

    }

    @Override
    public void getUserProfileForNewUser(UserProfileModel model) {

    }

    @Override
    public void getUserProfileForOldUser(UserProfileModel model) {

    }

    @Override
    public void createAccountButtonClicked(TrackingEventsBaseModel trackingEventsBaseModel) {

    }

    @Override
    public void searchFilterChanged(SearchFilterModel searchFilterModel) {

    }

    @Override
    public void signUpViewClicked(ButtonModel buttonModel) {

    }

    @Override
    public void onLaterButtonClicked() {

    }

    @Override
    public void onEarlierButtonClicked() {

    }

    @Override
    public void showSingleCalendar(CalendarModel model) {

    }

    @Override
    public void showRoundTripCalendar(CalendarModel model) {

    }

    @Override
    public void searchSelectionPassengersSelected(SearchParamsModel model) {

    }

    @Override
    public void searchSelectionFromLocationSelected(SearchParamsModel model) {

    }

    @Override
    public void searchSelectionReturnDateDeleted(SearchParamsModel model) {

    }

    @Override
    public void hamburgerMenuClicked(SearchParamsModel model) {

    }

    @Override
    public void searchSelectionToLocationSelected(SearchParamsModel model) {

    }

    @Override
    public void searchButtonClickedAndValidated(SearchParamsModel model) {

    }

    @Override
    public void searchSelectionDepartureDateSelected(SearchParamsModel model) {

    }

    @Override
    public void searchSelectionReturnDateSelected(SearchParamsModel model) {

    }

    @Override
    public void searchSelectionSwitchButtonClicked(SearchParamsModel model) {

    }

    /**
     * The method declares throws Exception to match the interface, yet the empty body never
     * throws. Callers still need a handler or a throws clause, even though it is never triggered
     * from here.
     */
    @Override
    public void splashScreenResume(Uri uri) throws Exception {

    }

    /**
     * Activity pause and resume take no arguments and start or stop nothing, so they need no
     * pairing and no particular order.
     */
    @Override
    public void activityPause() {

    }

    @Override
    public void activityResume() {

    }

    @Override
    public void rateUsSkipButtonClick(RateUsModel model) {

    }

    @Override
    public void rateUsNeutralButtonClick() {

    }

    @Override
    public void rateUsGooglePlayButtonClick(RateUsModel model) {

    }

    @Override
    public void rateUsNegativeButtonClick() {

    }

    @Override
    public void rateUsPositiveButtonClick() {

    }

    @Override
    public void rateUsOpened() {

    }

    @Override
    public void rateUsBackPressed() {

    }

    /**
     * The logs string is discarded unread, so a null, empty or very long value costs nothing here.
     */
    @Override
    public void resultCode1010(String logs) {

    }

    @Override
    public void searchScreenCreated(TrackingEventsBaseModel model) {

    }

    @Override
    public void settingsMenuClicked() {

    }

    @Override
    public void helpMenuClicked() {

    }

    @Override
    public void updateToLatestVersionAlertDisplayed() {

    }

    /**
     * The int msgKey is ignored, so any value, including zero or a negative number, is accepted
     * without a lookup.
     */
    @Override
    public void messageToUserDisplayed(int msgKey) {

    }

    @Override
    public void bookingWebViewSignInClick(ButtonModel buttonModel) {

    }

    @Override
    public void bookingWebViewCreated(String journeyType) {

    }

    @Override
    public void bookingWebViewFinishedLoading(EventModel eventModel) {

    }

    /**
     * URL strings from the failure, HTML post, transfer page and deep link callbacks are not
     * parsed or validated. Malformed or null URLs pass without error.
     */
    @Override
    public void bookingWebViewFailure(String url) {

    }

    @Override
    public void bookingWebViewInsertHtmlPost(String url) {

    }

    @Override
    public void bookingWebViewReservationCompleted(BookingWebViewModel bookingWebViewModel) {

    }

    @Override
    public void bookingWebViewError(BookingWebViewModel bookingWebViewModel) {

    }

    @Override
    public void bookingWebViewTransferPageUrlReturned(String url) {

    }

    @Override
    public void bookingWebViewDeepLinkReturned(String url) {

    }

    @Override
    public void bookingWebViewSale(BookingSuccessModel model) {

    }

    @Override
    public void tripDetailsEvent(SearchFlowModel searchFlowModel) {

    }

    @Override
    public void paymentMethodDeleted(PaymentMethodModel paymentMethodModel) {

    }

    @Override
    public void paymentMethodAdded(PaymentMethodModel paymentMethodModel) {

    }

    /**
     * The UserProfileDto is not stored, so no later callback here can see which user is logged in.
     */
    @Override
    public void updateLoggedInUser(UserProfileDto userProfileDto) {

    }

    @Override
    public void userProfileSaveData(UserProfileModel userProfileModel) {

    }

    @Override
    public void userProfileSaveDataSucceed(UserProfileModel model) {

    }

    @Override
    public void currencyChanged(CurrencyChangedModel currencyChangedModel) {

    }

    @Override
    public void rebateAdded(RebateCardModel rebateCardModel) {

    }

    @Override
    public void rebateRemoved(RebateCardModel rebateCardModel) {

    }

    @Override
    public void currencyMenuClicked() {

    }

    @Override
    public void rebateMenuClicked() {

    }

    /**
     * The logout click, approval and cancel callbacks are independent no-ops. Approving needs no
     * prior click, and cancelling reverses nothing.
     */
    @Override
    public void userLogoutButtonClicked(UserProfileModel model) {

    }

    @Override
    public void customerServiceMenuClicked(TrackingEventsBaseModel model) {

    }

    @Override
    public void userLogoutButtonApproved(UserProfileModel model) {

    }

    @Override
    public void userLogoutButtonCancel(UserProfileModel model) {

    }

    @Override
    public void searchSelectionReturnRemoved() {

    }

    @Override
    public void searchSelectionReturnClicked() {

    }

    @Override
    public void tryToAddUserName(UserProfileModel model) {

    }

    @Override
    public void addUserNameSucceed(UserProfileModel model) {

    }

    @Override
    public void userAddNameScreenSkiped(UserProfileModel model) {

    }

    @Override
    public void userAddNameScreenCreated(UserProfileModel model) {

    }

    @Override
    public void userCreateAccount(UserProfileModel model) {

    }

    @Override
    public void userSignInEmail(UserProfileModel model) {

    }

    @Override
    public void handleUserProfileInfo(UserProfileModel model) {

    }

    @Override
    public void signInVerificationCodeScreenCreated(UserProfileModel model) {

    }

    @Override
    public void resetPasswordSendCodeScreenCreated(UserProfileModel model) {

    }

    @Override
    public void resetPasswordEnterCodeScreenCreated(UserProfileModel model) {

    }

    @Override
    public void handleDismissDialog(UserProfileModel model) {

    }

    @Override
    public void signInResetPasswordScreenCreated(UserProfileModel model) {

    }

    @Override
    public void socialSignInScreenCreated(UserProfileModel model) {

    }

    @Override
    public void bookOfferClicked(BookingOfferModel bookingOfferModel) {

    }

    @Override
    public void bookInfoClicked(BookingOfferModel bookingOfferModel) {

    }

    @Override
    public void searchResultItemClicked(SearchResultItemModel searchResultItemModel) {

    }

    /**
     * The ticketOnDOD flag is ignored along with the model, so calls with true and false behave
     * identically.
     */
    @Override
    public void myBookingsClicked(TrackingEventsBaseModel model, boolean ticketOnDOD) {

    }

    /**
     * Screen-created callbacks take several model types: ScreenCreatedModel,
     * SearchScreenCreatedModel, BookingScreenCreatedModel, UserProfileModel and
     * TrackingEventsBaseModel. Every one of them discards its argument.
     */
    @Override
    public void ticketPlaceholderActivityScreenCreated(ScreenCreatedModel model) {

    }

    @Override
    public void ticketsActivityScreenCreated(ScreenCreatedModel screenCreatedModel) {

    }

    @Override
    public void bookingWebScreenCreated(BookingScreenCreatedModel bookingScreenCreatedModel) {

    }

    @Override
    public void searchResultScreenCreated(SearchScreenCreatedModel searchScreenCreatedModel) {

    }

    @Override
    public void accountVerificationAlertScreenCreated(TrackingEventsBaseModel model) {

    }

    @Override
    public void addPaymentScreenCreated(ScreenCreatedModel model) {

    }

    @Override
    public void paymentDetailsScreenCreated(ScreenCreatedModel model) {

    }

    @Override
    public void currencyScreenCreated(ScreenCreatedModel screenCreatedModel) {

    }

    @Override
    public void settingsScreenCreated(ScreenCreatedModel screenCreatedModel) {

    }

    @Override
    public void inboundSearchResultsScreenCreated(SearchScreenCreatedModel searchScreenCreatedModel) {

    }

    @Override
    public void legDetailsScreenCreated(SearchScreenCreatedModel searchScreenCreatedModel) {

    }

    @Override
    public void mainSearchScreenCreated(ScreenCreatedModel screenCreatedModel) {

    }

    @Override
    public void passengerScreenCreated(ScreenCreatedModel screenCreatedModel) {

    }

    @Override
    public void paymentScreenCreated(ScreenCreatedModel screenCreatedModel) {

    }

    @Override
    public void profileDetailsScreenCreated(ScreenCreatedModel screenCreatedModel) {

    }

    @Override
    public void roundTripScreenCreated(SearchScreenCreatedModel searchScreenCreatedModel) {

    }

    @Override
    public void signInScreenCreated(UserProfileModel model) {

    }

    @Override
    public void inboundSearchScreenCreated(ScreenCreatedModel screenCreatedModel) {

    }

    @Override
    public void inboundJourneyCellSelected(JourneyCellSelectedModel journeyCellSelectedModel) {

    }

    @Override
    public void addCreditCardButtonClicked(ButtonModel buttonModel) {

    }

    @Override
    public void removeCreditCardCanceled(ButtonModel buttonModel) {

    }

    @Override
    public void earlierLaterPullUp() {

    }

    @Override
    public void earlierLaterPullDown() {

    }

    @Override
    public void earlierLaterFilterClicked(EarlierLaterModel model) {

    }

    @Override
    public void bookingStartSession(BookingModel bookingModel) {

    }

    @Override
    public void bookingReservationStarted(BookingModel bookingModel) {

    }

    /**
     * Both bookingPaymentVerfication and bookingPaymentVerification take a BookingModel and do
     * nothing, so calling either has the same outcome.
     */
    @Override
    public void bookingPaymentVerfication(BookingModel bookingModel) {

    }

    @Override
    public void expandTicketClicked(TicketModel ticketModel) {

    }

    @Override
    public void openPdfClicked(TicketModel ticketModel) {

    }

    @Override
    public void openMotPdfClicked(TicketModel ticketModel) {

    }

    @Override
    public void ticketSupportClicked(TicketModel ticketModel) {

    }

    @Override
    public void cancelTicketClicked(TicketModel ticketModel) {

    }

    @Override
    public void retrieveTicketClicked(ButtonModel buttonModel) {

    }

    @Override
    public void retrieveNewTicketClicked(RetrieveTicketModel retrieveTicketModel) {

    }

    @Override
    public void ticketSearchNowClicked(RetrieveTicketModel retrieveTicketModel) {

    }

    @Override
    public void gridExpandClicked(TrackingEventsBaseModel model) {

    }

    @Override
    public void gridCollapseClicked(TrackingEventsBaseModel model) {

    }

    @Override
    public void bookingPaymentVerification(BookingModel model) {

    }

    /**
     * Companion notification, refresh and limited-reception events are dropped. No refresh or
     * reception state is started or updated.
     */
    @Override
    public void companionNotificationReceived(CompanionModel model) {

    }

    @Override
    public void companionRefresh(CompanionModel model) {

    }

    @Override
    public void companionLimitedReception(CompanionLimitedReceptionModel model) {

    }

    @Override
    public void homeUSPViewed(String uuid) {

    }

    @Override
    public void installFromInstantApp(String pageSource) {

    }

    /**
     * Both uuid and packageName are ignored, so no install or package lookup takes place.
     */
    @Override
    public void instantAppInstallClick(String uuid, String packageName) {

    }

    @Override
    public void routingDeeplink(String deepLinkUrl) {

    }

    @Override
    public void ticketAdButtonClicked(TrackingEventsBaseModel model) {

    }

    @Override
    public void ticketAdImpression(TrackingEventsBaseModel model) {

    }

    @Override
    public void trackBlankNotification(String dataKeys) {

    }

    @Override
    public void trackBookingSuccessfullyAdded(BookingRetrievedModel bookingRetrievedModel) {

    }

    /**
     * The three strings uuid, searchId and travelMode are accepted without any null or format
     * check.
     */
    @Override
    public void trackMobileTicketDisclaimerClickOnSrp(String uuid, String searchId, String travelMode) {

    }

    /**
     * The notification-menu and navigation click callbacks, like every other override, discard
     * their models.
     */
    @Override
    public void notificationMenuClicked(NotificationsModel model) {
    }

    @Override
    public void navigationClicked(NavigationModel model) {
    }
}
