/*
 * Creates SearchEditorViewModel instances from seven dependencies: SettingsService,
 * PassengerRepository, SuggestorRepository, BigBrother, UserProfilePassengersWebService,
 * OAuthTokenProvider and SharedPreferences. create() only wraps the providers. get() resolves
 * every provider at call time and passes the results to newInstance, so each call builds a new
 * view model from whatever the providers return at that moment. The static newInstance builds the
 * view model directly for code that already holds all seven objects.
 */
package com.ellaro.rosie.search.editor;

import android.content.SharedPreferences;

import com.ellaro.rosie.data.auth.OAuthTokenProvider;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.profile.service.UserProfilePassengersWebService;
import com.ellaro.rosie.react.search.PassengerRepository;
import com.ellaro.rosie.search.editor.suggester.SuggestorRepository;
import com.ellaro.rosie.tracking.analytics.BigBrother;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchEditorViewModel_Factory implements Factory<SearchEditorViewModel> {
  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<PassengerRepository> passengerRepositoryProvider;

  // The field is spelled "suggester" while its type and the newInstance parameter are spelled
  // "Suggestor"; search for both spellings when tracing this dependency.
  private final Provider<SuggestorRepository> suggesterRepositoryProvider;

  private final Provider<BigBrother> bigBrotherProvider;

  private final Provider<UserProfilePassengersWebService> userProfilePassengersWebServiceProvider;

  // This is a provider of an OAuthTokenProvider. get() unwraps it once and passes the token
  // provider object on, not a token.
  private final Provider<OAuthTokenProvider> oAuthTokenProvider;

  // Which SharedPreferences file the view model receives is decided by the binding that supplies
  // this provider, not by this class.
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SearchEditorViewModel_Factory(Provider<SettingsService> settingsServiceProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<SuggestorRepository> suggesterRepositoryProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<UserProfilePassengersWebService> userProfilePassengersWebServiceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.settingsServiceProvider = settingsServiceProvider;
    this.passengerRepositoryProvider = passengerRepositoryProvider;
    this.suggesterRepositoryProvider = suggesterRepositoryProvider;
    this.bigBrotherProvider = bigBrotherProvider;
    this.userProfilePassengersWebServiceProvider = userProfilePassengersWebServiceProvider;
    this.oAuthTokenProvider = oAuthTokenProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SearchEditorViewModel get() {
    // The arguments follow newInstance's parameter order, from settings first to sharedPreferences
    // last. All seven types differ, so a swapped pair fails to compile instead of passing the
    // wrong object.
    return newInstance(settingsServiceProvider.get(), passengerRepositoryProvider.get(), suggesterRepositoryProvider.get(), bigBrotherProvider.get(), userProfilePassengersWebServiceProvider.get(), oAuthTokenProvider.get(), sharedPreferencesProvider.get());
  }

  public static SearchEditorViewModel_Factory create(
      Provider<SettingsService> settingsServiceProvider,
      Provider<PassengerRepository> passengerRepositoryProvider,
      Provider<SuggestorRepository> suggesterRepositoryProvider,
      Provider<BigBrother> bigBrotherProvider,
      Provider<UserProfilePassengersWebService> userProfilePassengersWebServiceProvider,
      Provider<OAuthTokenProvider> oAuthTokenProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SearchEditorViewModel_Factory(settingsServiceProvider, passengerRepositoryProvider, suggesterRepositoryProvider, bigBrotherProvider, userProfilePassengersWebServiceProvider, oAuthTokenProvider, sharedPreferencesProvider);
  }

  // Calls the constructor directly without null checks, so a null dependency reaches the view
  // model unchanged.
  public static SearchEditorViewModel newInstance(SettingsService settingsService,
      PassengerRepository passengerRepository, SuggestorRepository suggestorRepository,
      BigBrother bigBrother, UserProfilePassengersWebService userProfilePassengersWebService,
      OAuthTokenProvider oAuthTokenProvider, SharedPreferences sharedPreferences) {
    return new SearchEditorViewModel(settingsService, passengerRepository, suggestorRepository, bigBrother, userProfilePassengersWebService, oAuthTokenProvider, sharedPreferences);
  }
}
