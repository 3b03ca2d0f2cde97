/*
 * Sets three dependencies on a fragment by assigning its fields directly, with one static method
 * per field, so those fields must stay visible from this package. No method checks for null, and
 * none depends on being called before another.
 */
package com.ellaro.rosie.bdp.ui.section;

import com.ellaro.rosie.data.config.ConfigService;
import com.ellaro.rosie.navigation.RosieExternalRouter;
import com.ellaro.rosie.tracking.usecase.JourneyInformationUseCase;

public final class OnwardJourneyRecommendationsFragment_MembersInjector {
  public static void injectJourneyInformationUseCase(
      OnwardJourneyRecommendationsFragment instance,
      JourneyInformationUseCase journeyInformationUseCase) {
    instance.journeyInformationUseCase = journeyInformationUseCase;
  }

  public static void injectConfigService(OnwardJourneyRecommendationsFragment instance,
      ConfigService configService) {
    instance.configService = configService;
  }

  public static void injectRouter(OnwardJourneyRecommendationsFragment instance,
      RosieExternalRouter router) {
    instance.router = router;
  }
}
