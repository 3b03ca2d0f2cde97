/*
 * Builds HomeRemnantViewModel objects for Dagger from four providers. The constructor and create
 * only keep the providers. get pulls one ConfigService, TicketsRepository, SettingsService and
 * SurveyManager and passes them, in that order, to newInstance, which calls the view model's
 * constructor. newInstance can also be called directly with ready-made objects, bypassing the
 * providers.
 */
package com.ellaro.rosie.home.viewmodel;

import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.data.util.SettingsService;
import com.ellaro.rosie.feedback.SurveyManager;
import com.ellaro.rosie.tickets.data.TicketsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeRemnantViewModel_Factory implements Factory<HomeRemnantViewModel> {
  private final Provider<ConfigService> configServiceProvider;

  private final Provider<TicketsRepository> ticketsRepositoryProvider;

  private final Provider<SettingsService> settingsServiceProvider;

  private final Provider<SurveyManager> surveyManagerProvider;

  public HomeRemnantViewModel_Factory(
      Provider<ConfigService> configServiceProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<SurveyManager> surveyManagerProvider) {
    this.configServiceProvider = configServiceProvider;
    this.ticketsRepositoryProvider = ticketsRepositoryProvider;
    this.settingsServiceProvider = settingsServiceProvider;
    this.surveyManagerProvider = surveyManagerProvider;
  }

  /**
   * Each call makes a new view model. The providers are queried left to right as Java evaluates
   * the arguments. Whether two view models share a dependency depends only on that dependency's
   * binding.
   */
  @Override
  public HomeRemnantViewModel get() {
    return newInstance(
        configServiceProvider.get(),
        ticketsRepositoryProvider.get(),
        settingsServiceProvider.get(),
        surveyManagerProvider.get());
  }

  public static HomeRemnantViewModel_Factory create(
      Provider<ConfigService> configServiceProvider,
      Provider<TicketsRepository> ticketsRepositoryProvider,
      Provider<SettingsService> settingsServiceProvider,
      Provider<SurveyManager> surveyManagerProvider) {
    return new HomeRemnantViewModel_Factory(
        configServiceProvider,
        ticketsRepositoryProvider,
        settingsServiceProvider,
        surveyManagerProvider);
  }

  /**
   * Its argument order mirrors the HomeRemnantViewModel constructor. Reordering the parameters
   * there means changing this method and the call in get together.
   */
  public static HomeRemnantViewModel newInstance(
      ConfigService configService,
      TicketsRepository ticketsRepository,
      SettingsService settingsService,
      SurveyManager surveyManager) {
    return new HomeRemnantViewModel(
        configService, ticketsRepository, settingsService, surveyManager);
  }
}
