/*
 * Declares a flat set of void inject overloads, one per target class, spanning the application
 * object, a messaging service, activities, fragments, custom views, services and view models. It
 * extends EllaRoGraph, which adds twelve more overloads, and EllaRoMockComponent extends it in
 * turn without adding any. A caller passes in the object to be filled. Nothing is returned, so any
 * effect reaches the caller only through that object's own state. No method here depends on
 * another, and no call order is declared between them.
 */
package com.ellaro.rosie.component;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.MyFirebaseMessagingService;
import com.ellaro.rosie.activity.CurrencyActivity;
import com.ellaro.rosie.activity.EditCardActivity;
import com.ellaro.rosie.activity.MainActivity;
import com.ellaro.rosie.activity.PaymentDetailsActivity;
import com.ellaro.rosie.activity.ProfileContentsActivity;
import com.ellaro.rosie.activity.RosiePreferenceActivity;
import com.ellaro.rosie.activity.SeatPreferencesSelectionActivity;
import com.ellaro.rosie.activity.SplashScreenActivity;
import com.ellaro.rosie.booking.BookingWebViewActivity;
import com.ellaro.rosie.booking.bookingtransactionservice.BookingTransactionFetcher;
import com.ellaro.rosie.booking.jsbridge.BookingCommunicationInterceptor;
import com.ellaro.rosie.booking.view.BookingOverlay;
import com.ellaro.rosie.devmode.ClearPreferencesFragment;
import com.ellaro.rosie.devmode.DevModeFeatureToggleFragment;
import com.ellaro.rosie.devmode.DevModeFragment;
import com.ellaro.rosie.discountcards.DiscountCardsActivity;
import com.ellaro.rosie.discountcards.DiscountCardsFragment;
import com.ellaro.rosie.editpaymentinformation.EditCardFragment;
import com.ellaro.rosie.fragment.BaseLegDetailsFragment;
import com.ellaro.rosie.fragment.EllaRoSettingsFragment;
import com.ellaro.rosie.fragment.NavigationFragment;
import com.ellaro.rosie.fragment.PassengersPickerFragment;
import com.ellaro.rosie.paymentdetails.PaymentDetailsFragment;
import com.ellaro.rosie.profiledetails.CountryPickerActivity;
import com.ellaro.rosie.profiledetails.ProfileDetailsActivity;
import com.ellaro.rosie.profiledetails.ProfileDetailsFragment;
import com.ellaro.rosie.profiledetails.ProfileDetailsViewModel;
import com.ellaro.rosie.rebateCards.RebateSelectionFragment;
import com.ellaro.rosie.search.MainSearchComponent;
import com.ellaro.rosie.search.MainSearchComponentImplementation;
import com.ellaro.rosie.search.MainSearchFragment;
import com.ellaro.rosie.service.ConfigServiceImpl;
import com.ellaro.rosie.service.PositionLookupService;
import com.ellaro.rosie.signin.SignInEmailActivity;
import com.ellaro.rosie.signin.SignInFragment;
import com.ellaro.rosie.signin.SignUpActivity;
import com.ellaro.rosie.srp.SrpRouteDetailsFragment;
import com.ellaro.rosie.srp.api.SearchService;
import com.ellaro.rosie.srp.ui.DiscountCardSelectedFragment;
import com.ellaro.rosie.srp.ui.SrpActivity;
import com.ellaro.rosie.srp.ui.SrpCustomPageIndicator;
import com.ellaro.rosie.srp.ui.SrpFiltersFragment;
import com.ellaro.rosie.srp.ui.SrpFragment;
import com.ellaro.rosie.srp.ui.SrpSortFragment;
import com.ellaro.rosie.srp.viewmodel.SearchMetadataViewModel;
import com.ellaro.rosie.srp.viewmodel.SearchResultsViewModel;
import com.ellaro.rosie.tickets.AnonymousPlaceholderFragment;
import com.ellaro.rosie.tickets.RetrieveAnonymousTicketsActivity;
import com.ellaro.rosie.tickets.TicketsActivity;
import com.ellaro.rosie.ui.dialog.PrivacyPolicyDialogFragment;
import com.ellaro.rosie.ui.view.ChooseALocationView;
import com.ellaro.rosie.ui.view.EarlierLaterWheelView;
import com.ellaro.rosie.ui.view.FareTypeItem;
import com.ellaro.rosie.ui.view.IconLeftDateView;
import com.ellaro.rosie.ui.view.IconLeftEditSearchView;
import com.ellaro.rosie.ui.view.IconLeftTextSearchView;
import com.ellaro.rosie.ui.view.PassengersPickerView;
import com.ellaro.rosie.ui.view.SplashLogoAnimationView;
import com.ellaro.rosie.ui.view.SplitFareRadioSelection;
import com.ellaro.rosie.ui.view.StickyBookButton;
import com.ellaro.rosie.ui.view.livejourney.LiveJourneyView;
import com.ellaro.rosie.viewmodel.BaseViewModel;

/**
 * Every overload here is named inject, so which one runs is fixed at compile time by the
 * argument's declared type, not its runtime class. An object passed through a variable of a
 * supertype reaches the supertype's overload, and only that overload's members get filled.
 * Removing an overload can silently move callers to another matching one, or break them if none is
 * left. Any implementation must also provide every method inherited from EllaRoGraph.
 */
public interface EllaRoComponent extends EllaRoGraph {

  /**
   * Each target type is imported from its own package, so moving or renaming any of these classes
   * breaks compilation of this interface and of every implementation.
   */
  void inject(EllaRoApplication ellaRoApp);

  void inject(MyFirebaseMessagingService myFirebaseMessagingService);

  // activities
  void inject(CurrencyActivity currencyActivity);

  void inject(EditCardActivity editCardActivity);

  /**
   * The declaration order and the grouping comments have no effect on behaviour; callers are
   * matched only by parameter type.
   */
  void inject(MainActivity mainActivity);

  void inject(PaymentDetailsActivity paymentDetailsActivity);

  void inject(ProfileContentsActivity profileContentsActivity);

  void inject(RosiePreferenceActivity rosiePreferenceActivity);

  void inject(SeatPreferencesSelectionActivity seatPreferencesSelectionActivity);

  void inject(SplashScreenActivity splashScreenActivity);

  // booking
  void inject(BookingWebViewActivity bookingActivity);

  void inject(BookingTransactionFetcher bookingTransactionFetcher);

  void inject(BookingCommunicationInterceptor bookingCommunicationInterceptor);

  void inject(BookingOverlay bookingOverlay);

  /**
   * The development-mode fragments sit in the same interface as production targets, so every
   * implementation must accept them as well.
   */
  void inject(ClearPreferencesFragment clearPreferencesFragment);

  void inject(DevModeFeatureToggleFragment devModeFeatureToggleFragment);

  void inject(DevModeFragment devModeFragment);

  void inject(DiscountCardsActivity discountCardsActivity);

  void inject(DiscountCardsFragment discountCardsFragment);

  void inject(EditCardFragment editCardFragment);

  void inject(BaseLegDetailsFragment baseLegDetailsFragment);

  void inject(EllaRoSettingsFragment ellaRoSettingsFragment);

  void inject(NavigationFragment navigationFragment);

  void inject(PassengersPickerFragment passengersPickerFragment);

  void inject(PaymentDetailsFragment paymentDetailsFragment);

  void inject(CountryPickerActivity countryPickerActivity);

  void inject(ProfileDetailsActivity profileDetailsActivity);

  void inject(ProfileDetailsFragment profileDetailsFragment);

  /**
   * A view model is a target here just like a UI class, so whatever holds a reference of exactly
   * this type can pass it in.
   */
  void inject(ProfileDetailsViewModel profileDetailsViewModel);

  void inject(RebateSelectionFragment rebateSelectionFragment);

  void inject(MainSearchComponent mainSearchComponent);

  /**
   * If MainSearchComponentImplementation implements MainSearchComponent, then a call made through
   * a variable typed as MainSearchComponent binds to the overload above, not to this one, even
   * when the runtime object is an implementation instance.
   */
  void inject(MainSearchComponentImplementation mainSearchComponentImplementation);

  void inject(MainSearchFragment mainSearchFragment);

  /**
   * The parameter is named configService but is typed as the implementation class. A reference
   * declared only as an interface or supertype of ConfigServiceImpl matches this overload only
   * after a cast to ConfigServiceImpl.
   */
  void inject(ConfigServiceImpl configService);

  void inject(PositionLookupService positionLookupService);

  void inject(SignInEmailActivity signInEmailActivity);

  void inject(SignInFragment signInFragment);

  void inject(SignUpActivity signUpActivity);

  void inject(SrpRouteDetailsFragment srpRouteDetailsFragment);

  /**
   * Service classes are targets too, so their members can be filled without any UI object being
   * involved.
   */
  void inject(SearchService searchService);

  void inject(DiscountCardSelectedFragment discountCardSelectedFragment);

  void inject(SrpActivity srpActivity);

  void inject(SrpCustomPageIndicator srpCustomPageIndicator);

  void inject(SrpFiltersFragment srpFiltersFragment);

  void inject(SrpFragment srpFragment);

  void inject(SrpSortFragment srpSortFragment);

  void inject(SearchMetadataViewModel searchMetadataViewModel);

  void inject(SearchResultsViewModel searchResultsViewModel);

  void inject(AnonymousPlaceholderFragment anonymousPlaceholderFragment);

  void inject(RetrieveAnonymousTicketsActivity retrieveAnonymousTicketsActivity);

  void inject(TicketsActivity ticketsActivity);

  void inject(PrivacyPolicyDialogFragment privacyPolicyDialogFragment);

  /**
   * This overload and the view overloads after it all name their parameter view. The name plays no
   * part in choosing an overload; only the declared parameter type does.
   */
  void inject(ChooseALocationView view);

  void inject(EarlierLaterWheelView view);

  void inject(FareTypeItem view);

  void inject(IconLeftDateView view);

  void inject(IconLeftEditSearchView view);

  void inject(IconLeftTextSearchView view);

  void inject(PassengersPickerView view);

  /**
   * Splash screen targets appear twice: once as the activity and once as this animation view, each
   * needing its own call.
   */
  void inject(SplashLogoAnimationView view);

  void inject(SplitFareRadioSelection view);

  void inject(StickyBookButton view);

  /**
   * This overload takes the view's declared class exactly. A subclass passed through a variable of
   * its own type still binds here when no narrower overload exists.
   */
  void inject(LiveJourneyView liveJourneyView);

  /**
   * Suppose a target's declared type is a subclass of BaseViewModel that has its own overload
   * here, such as SearchResultsViewModel if it extends it. That call binds to the narrower
   * overload. This one is chosen only when no narrower match exists, or when the variable is typed
   * as BaseViewModel.
   */
  void inject(BaseViewModel viewModel);
}
