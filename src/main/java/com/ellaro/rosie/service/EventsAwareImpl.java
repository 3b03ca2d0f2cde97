package com.ellaro.rosie.service;

import com.ellaro.rosie.tracking.model.NavigationModel;
import com.ellaro.rosie.tracking.model.NotificationsModel;
import android.content.Context;
import android.net.Uri;
import com.ellaro.rosie.event.BookingEventsAware;
import com.ellaro.rosie.event.CommonEventsAware;
import com.ellaro.rosie.event.CompanionEventsAware;
import com.ellaro.rosie.tracking.model.BookingModel;
import com.ellaro.rosie.tracking.model.BookingOfferModel;
import com.ellaro.rosie.tracking.model.BookingRetrievedModel;
import com.ellaro.rosie.tracking.model.BookingScreenCreatedModel;
import com.ellaro.rosie.tracking.model.BookingSuccessModel;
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
 * The app's EventsAware: it reports through the event groups that work from a context alone
 * (common, booking and companion events). The callbacks no such group tracks are accepted and
 * report nothing.
 */
public class EventsAwareImpl implements EventsAware {

    private final CommonEventsAware common;

    private final BookingEventsAware booking;

    private final CompanionEventsAware companion;

    public EventsAwareImpl(Context context) {
        common = new CommonEventsAware(context);
        booking = new BookingEventsAware(context);
        companion = new CompanionEventsAware(context);
    }

    @Override
    public void openRouteDetailsSheetFromBCP(SearchContextsModel model) {
    }

    @Override
    public void openRouteDetailsSheetFromSRP(SearchContextsModel model) {
    }

    @Override
    public void bookingReservationSuccess(BookingModel model) {
        booking.reservationSuccess(model);
    }

    @Override
    public void bookingAccountCreated(BookingModel model) {
        booking.accountCreated(model);
    }

    @Override
    public void filterButtonClickedOnSearchResults() {
    }

    @Override
    public void toggleMapOnSearchResults(SearchPageSelectedModel model) {
    }

    @Override
    public void firstSearchResults(PageTimingModel model) {
    }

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
        booking.bookingError(model);
    }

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

    @Override
    public void exception(ExceptionModel exceptionModel) {
        common.exception(exceptionModel);
    }

    @Override
    public void nonFatalException(ExceptionModel model) {
        common.nonFatalException(model);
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

    @Override
    public void splashScreenResume(Uri uri) {
    }

    @Override
    public void activityPause() {
    }

    @Override
    public void activityResume() {
    }

    @Override
    public void rateUsSkipButtonClick(RateUsModel model) {
        common.rateUsSkipButtonClick(model);
    }

    @Override
    public void rateUsNeutralButtonClick() {
    }

    @Override
    public void rateUsGooglePlayButtonClick(RateUsModel model) {
        common.rateUsGooglePlayButtonClick(model);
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

    @Override
    public void myBookingsClicked(TrackingEventsBaseModel model, boolean ticketOnDOD) {
    }

    @Override
    public void ticketPlaceholderActivityScreenCreated(ScreenCreatedModel model) {
    }

    @Override
    public void ticketsActivityScreenCreated(ScreenCreatedModel screenCreatedModel) {
    }

    @Override
    public void bookingWebScreenCreated(BookingScreenCreatedModel bookingScreenCreatedModel) {
        booking.bookingWebScreenCreated(bookingScreenCreatedModel);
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
        booking.startSession(bookingModel);
    }

    @Override
    public void bookingReservationStarted(BookingModel bookingModel) {
        booking.reservationStarted(bookingModel);
    }

    @Override
    public void bookingPaymentVerfication(BookingModel bookingModel) {
        booking.paymentVerfication(bookingModel);
    }

    @Override
    public void expandTicketClicked(TicketModel ticketModel) {
    }

    @Override
    public void openPdfClicked(TicketModel ticketModel) {
    }

    @Override
    public void openMotPdfClicked(TicketModel ticketModel) {
        booking.openMotPdfClicked(ticketModel);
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
        booking.paymentVerfication(model);
    }

    @Override
    public void companionNotificationReceived(CompanionModel model) {
    }

    @Override
    public void companionRefresh(CompanionModel model) {
    }

    @Override
    public void companionLimitedReception(CompanionLimitedReceptionModel model) {
        companion.companionLimitedReception(model);
    }

    @Override
    public void homeUSPViewed(String uuid) {
    }

    @Override
    public void installFromInstantApp(String pageSource) {
    }

    @Override
    public void instantAppInstallClick(String uuid, String packageName) {
    }

    @Override
    public void routingDeeplink(String deepLinkUrl) {
        common.routingDeeplink(deepLinkUrl);
    }

    @Override
    public void ticketAdButtonClicked(TrackingEventsBaseModel model) {
        companion.ticketAdButtonClicked(model);
    }

    @Override
    public void ticketAdImpression(TrackingEventsBaseModel model) {
        companion.ticketAdImpression(model);
    }

    @Override
    public void trackBlankNotification(String dataKeys) {
    }

    @Override
    public void trackBookingSuccessfullyAdded(BookingRetrievedModel bookingRetrievedModel) {
        booking.trackBookingSuccessfullyAdded(bookingRetrievedModel);
    }

    @Override
    public void trackMobileTicketDisclaimerClickOnSrp(String uuid, String searchId, String travelMode) {
    }

    @Override
    public void notificationMenuClicked(NotificationsModel model) {
    }

    @Override
    public void navigationClicked(NavigationModel model) {
    }
}
