package com.ellaro.rosie.service;

import com.ellaro.rosie.tracking.model.NavigationModel;
import com.ellaro.rosie.tracking.model.NotificationsModel;
import android.content.Context;
import android.net.Uri;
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
 * The app's tracking callbacks: screens, buttons, search, booking, tickets and account events are
 * reported through this one interface, whatever the analytics behind it.
 */
public interface EventsAware {
    void openRouteDetailsSheetFromBCP(SearchContextsModel model);

    void openRouteDetailsSheetFromSRP(SearchContextsModel model);

    void bookingReservationSuccess(BookingModel model);

    void bookingAccountCreated(BookingModel model);

    void filterButtonClickedOnSearchResults();

    /**
     * The older results screen's filter tap (srp/ui/SrpActivity), with its user, direction and
     * search: the results filter tap.
     */
    default void filterButtonClicked(String uuid, boolean isInbound, String searchId) {
        filterButtonClickedOnSearchResults();
    }

    void toggleMapOnSearchResults(SearchPageSelectedModel model);

    void firstSearchResults(PageTimingModel model);

    void SearchResultsTabSelected(SearchPageSelectedModel model);

    void searchResultsPageView(SearchPageViewModel model);

    void bookingSuccess(BookingSuccessModel model);

    void bookingError(BookingSuccessModel model);

    void bookingConfirming();

    void bookingWebViewStartLoading();

    void clickOut(ClickOutModel model);

    void selectFlightTicketsTab();

    void selectTransitTicketsTab();

    void sendBCPMetaData(SearchFlowModel model);

    void reverseTransaction(SearchFlowModel model);

    void bookingProcessSendOrderMade(SearchFlowModel model);

    void SetSearchParamsRecentPositionSelected(SearchPageModel model);

    void selectFromPosition(SearchPageModel model);

    void selectToPosition(SearchPageModel model);

    void selectPositionFromPreviousPositions(SearchPageModel model);

    void selectPositionFromSuggestedDestination(SearchPageModel model);

    void exception(ExceptionModel exceptionModel);

    void nonFatalException(ExceptionModel model);

    void searchButtonClicked(SearchContextsModel model);

    void facebookLoginButtonClicked(ButtonModel buttonModel);

    void googleLoginButtonClicked(ButtonModel buttonModel);

    void loginSkipButtonClicked(ButtonModel buttonModel);

    void signUpStart(TrackingEventsBaseModel trackingEventsBaseModel);

    void getUserProfileForNewUser(UserProfileModel model);

    void getUserProfileForOldUser(UserProfileModel model);

    void createAccountButtonClicked(TrackingEventsBaseModel trackingEventsBaseModel);

    void searchFilterChanged(SearchFilterModel searchFilterModel);

    void signUpViewClicked(ButtonModel buttonModel);

    void onLaterButtonClicked();

    void onEarlierButtonClicked();

    void showSingleCalendar(CalendarModel model);

    void showRoundTripCalendar(CalendarModel model);

    void searchSelectionPassengersSelected(SearchParamsModel model);

    void searchSelectionFromLocationSelected(SearchParamsModel model);

    void searchSelectionReturnDateDeleted(SearchParamsModel model);

    void hamburgerMenuClicked(SearchParamsModel model);

    void searchSelectionToLocationSelected(SearchParamsModel model);

    void searchButtonClickedAndValidated(SearchParamsModel model);

    void searchSelectionDepartureDateSelected(SearchParamsModel model);

    void searchSelectionReturnDateSelected(SearchParamsModel model);

    void searchSelectionSwitchButtonClicked(SearchParamsModel model);

    void splashScreenResume(Uri uri) throws Exception;

    void activityPause();

    void activityResume();

    void rateUsSkipButtonClick(RateUsModel model);

    void rateUsNeutralButtonClick();

    void rateUsGooglePlayButtonClick(RateUsModel model);

    void rateUsNegativeButtonClick();

    void rateUsPositiveButtonClick();

    void rateUsOpened();

    void rateUsBackPressed();

    void resultCode1010(String logs);

    void searchScreenCreated(TrackingEventsBaseModel model);

    void settingsMenuClicked();

    void helpMenuClicked();

    void updateToLatestVersionAlertDisplayed();

    void messageToUserDisplayed(int msgKey);

    void bookingWebViewSignInClick(ButtonModel buttonModel);

    void bookingWebViewCreated(String journeyType);

    void bookingWebViewFinishedLoading(EventModel eventModel);

    void bookingWebViewFailure(String url);

    void bookingWebViewInsertHtmlPost(String url);

    void bookingWebViewReservationCompleted(BookingWebViewModel bookingWebViewModel);

    void bookingWebViewError(BookingWebViewModel bookingWebViewModel);

    void bookingWebViewTransferPageUrlReturned(String url);

    void bookingWebViewDeepLinkReturned(String url);

    void bookingWebViewSale(BookingSuccessModel model);

    void tripDetailsEvent(SearchFlowModel searchFlowModel);

    void paymentMethodDeleted(PaymentMethodModel paymentMethodModel);

    void paymentMethodAdded(PaymentMethodModel paymentMethodModel);

    void updateLoggedInUser(UserProfileDto userProfileDto);

    void userProfileSaveData(UserProfileModel userProfileModel);

    void userProfileSaveDataSucceed(UserProfileModel model);

    void currencyChanged(CurrencyChangedModel currencyChangedModel);

    void rebateAdded(RebateCardModel rebateCardModel);

    void rebateRemoved(RebateCardModel rebateCardModel);

    void currencyMenuClicked();

    void rebateMenuClicked();

    void userLogoutButtonClicked(UserProfileModel model);

    void customerServiceMenuClicked(TrackingEventsBaseModel model);

    void userLogoutButtonApproved(UserProfileModel model);

    void userLogoutButtonCancel(UserProfileModel model);

    void searchSelectionReturnRemoved();

    void searchSelectionReturnClicked();

    void tryToAddUserName(UserProfileModel model);

    void addUserNameSucceed(UserProfileModel model);

    void userAddNameScreenSkiped(UserProfileModel model);

    void userAddNameScreenCreated(UserProfileModel model);

    void userCreateAccount(UserProfileModel model);

    void userSignInEmail(UserProfileModel model);

    void handleUserProfileInfo(UserProfileModel model);

    void signInVerificationCodeScreenCreated(UserProfileModel model);

    void resetPasswordSendCodeScreenCreated(UserProfileModel model);

    void resetPasswordEnterCodeScreenCreated(UserProfileModel model);

    void handleDismissDialog(UserProfileModel model);

    void signInResetPasswordScreenCreated(UserProfileModel model);

    void socialSignInScreenCreated(UserProfileModel model);

    void bookOfferClicked(BookingOfferModel bookingOfferModel);

    void bookInfoClicked(BookingOfferModel bookingOfferModel);

    void searchResultItemClicked(SearchResultItemModel searchResultItemModel);

    void myBookingsClicked(TrackingEventsBaseModel model, boolean ticketOnDOD);

    void ticketPlaceholderActivityScreenCreated(ScreenCreatedModel model);

    void ticketsActivityScreenCreated(ScreenCreatedModel screenCreatedModel);

    void bookingWebScreenCreated(BookingScreenCreatedModel bookingScreenCreatedModel);

    void searchResultScreenCreated(SearchScreenCreatedModel searchScreenCreatedModel);

    void accountVerificationAlertScreenCreated(TrackingEventsBaseModel model);

    void addPaymentScreenCreated(ScreenCreatedModel model);

    void paymentDetailsScreenCreated(ScreenCreatedModel model);

    void currencyScreenCreated(ScreenCreatedModel screenCreatedModel);

    void settingsScreenCreated(ScreenCreatedModel screenCreatedModel);

    void inboundSearchResultsScreenCreated(SearchScreenCreatedModel searchScreenCreatedModel);

    void legDetailsScreenCreated(SearchScreenCreatedModel searchScreenCreatedModel);

    void mainSearchScreenCreated(ScreenCreatedModel screenCreatedModel);

    void passengerScreenCreated(ScreenCreatedModel screenCreatedModel);

    void paymentScreenCreated(ScreenCreatedModel screenCreatedModel);

    void profileDetailsScreenCreated(ScreenCreatedModel screenCreatedModel);

    void roundTripScreenCreated(SearchScreenCreatedModel searchScreenCreatedModel);

    void signInScreenCreated(UserProfileModel model);

    void inboundSearchScreenCreated(ScreenCreatedModel screenCreatedModel);

    void inboundJourneyCellSelected(JourneyCellSelectedModel journeyCellSelectedModel);

    void addCreditCardButtonClicked(ButtonModel buttonModel);

    void removeCreditCardCanceled(ButtonModel buttonModel);

    void earlierLaterPullUp();

    void earlierLaterPullDown();

    void earlierLaterFilterClicked(EarlierLaterModel model);

    void bookingStartSession(BookingModel bookingModel);

    void bookingReservationStarted(BookingModel bookingModel);

    void bookingPaymentVerfication(BookingModel bookingModel);

    void expandTicketClicked(TicketModel ticketModel);

    void openPdfClicked(TicketModel ticketModel);

    void openMotPdfClicked(TicketModel ticketModel);

    void ticketSupportClicked(TicketModel ticketModel);

    void cancelTicketClicked(TicketModel ticketModel);

    void retrieveTicketClicked(ButtonModel buttonModel);

    void retrieveNewTicketClicked(RetrieveTicketModel retrieveTicketModel);

    void ticketSearchNowClicked(RetrieveTicketModel retrieveTicketModel);

    void gridExpandClicked(TrackingEventsBaseModel model);

    void gridCollapseClicked(TrackingEventsBaseModel model);

    void bookingPaymentVerification(BookingModel model);

    void companionNotificationReceived(CompanionModel model);

    void companionRefresh(CompanionModel model);

    void companionLimitedReception(CompanionLimitedReceptionModel model);

    void homeUSPViewed(String uuid);

    /** The older main search screen's USP banner was tapped; like homeUSPViewed, nothing is sent. */
    default void homeUSPClicked(String uuid) {
    }

    void installFromInstantApp(String pageSource);

    void instantAppInstallClick(String uuid, String packageName);

    /**
     * An error of a search call (the older leg-details screens' journey load): logged with its
     * search id, source and message.
     */
    default void reportSearchError(String uuid, String searchId, String errorSource, String error) {
        timber.log.Timber.i("search %s error from %s: %s", searchId, errorSource, error);
    }

    void routingDeeplink(String deepLinkUrl);

    void ticketAdButtonClicked(TrackingEventsBaseModel model);

    void ticketAdImpression(TrackingEventsBaseModel model);

    void trackBlankNotification(String dataKeys);

    void trackBookingSuccessfullyAdded(BookingRetrievedModel bookingRetrievedModel);

    void trackMobileTicketDisclaimerClickOnSrp(String uuid, String searchId, String travelMode);

    void notificationMenuClicked(NotificationsModel model);

    void navigationClicked(NavigationModel model);
}
