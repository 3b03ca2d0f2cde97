package com.ellaro.rosie.data.config;

import android.os.Bundle;

import com.ellaro.rosie.data.flagr.AssignmentsResponse;
import com.ellaro.rosie.model.JourneyDetailsDto;

import java.util.ArrayList;
import java.util.Map;

/**
 * Feature flags, experiment buckets and remote config values of the app; ConfigServiceImpl resolves
 * them from remote config, assignments and the dev-mode preferences.
 */
public interface ConfigService {

    boolean isRNHomeScreenEnabled();

    boolean isRNRefreshAuthTokenEnabled();

    boolean isHomeJourneySheetEnabled();

    boolean isBookingDbRNEnabled();

    boolean isBookingDbNativeDisabled();

    boolean isVoucherLocalScheduledNotificationsEnabled();

    boolean isReturnJourneyHomeScreenBottomSheetEnabled();

    boolean isBdpVoucherCheckEnabled();

    boolean isReferralsRNEnabled();

    boolean isTCPEnhancementsEnabled();

    boolean isHighlightRefundableEnabled();

    String isRNRefundGuaranteeTCPEnabled();

    boolean isHomeScreenNotificationButtonEnabled();

    boolean isOnBoardingRetrievalBookingEnabled();

    boolean isOnBoardingPostBookingEnabled();

    boolean isCrowdSourcingEnabled();

    boolean isInStationHomeEnabled();

    boolean isInStationGeofencingEnabled();

    boolean isProviderInformationSectionEnabled();

    boolean isLiveUpdateEnable();

    boolean isFOMOVoucherEnabled();

    boolean isSmartSearchRNEnabled();

    boolean isAirportTransferAvailableOnBdp();

    boolean isRNCancellationPageEnabled();

    boolean isAddToCalendarEnabled();

    boolean shouldCorrectMWJson();

    boolean isAccountVerificationEnabled();

    boolean getBooleanRemoteConfig(String key);

    String getStringRemoteConfig(String key);

    long getLongRemoteConfig(String key);

    String getSupportedApiLocales();

    boolean isTimeBasedTrackingEnabled();

    boolean isOnwardJourneyOnTop();

    boolean isGPSTrackingEnabled();

    String getNavigationToStationExperiment();

    String getRetrieveBookingExperiment();

    String getBookingSuccessModalExperiment();

    boolean getReturnJourneyBottomSheetExperiment();

    boolean isVoucherBannerHomeScreen();

    boolean getVoucherBannerHomeScreenExperiment();

    boolean getUrgencyLabelsForReturnJourneyBottomSheetExperiment();

    boolean getLeanSearchBarExperiment();

    /**
     * Whether the booking's ticket opens without the shared-element transition (remote config).
     */
    boolean getNewTicketExperiment();

    /**
     * Whether the companion screen offers to share the arrival time (remote config).
     */
    boolean isShareEtaEnabled();

    /**
     * Whether the results' filters start at a 7 AM departure (remote config experiment).
     */
    boolean shouldShow7AMFilter();

    /** Whether the results tabs share one filter and one sort (otherwise each tab has its own). */
    boolean isFilterForAllTabs();

    /** The remote default sort of the results (a SortDefaultingEntries value), "" when unset. */
    String getSearchDefaultSorting();

    boolean getSearchAirportTransferExperiment();

    boolean isVehicleFerryFilterEnabled();

    /** Whether the results show the earlier/later time wheel. */
    boolean isEalierLaterV2Enabled();

    boolean isSnowplowEventsLoggingEnabled();

    String getPostBookingSurveyName();

    boolean shouldShowProfileCreationDialog();

    boolean isLeanSearchBarEnabled();

    boolean isFOMOUrgencyLabelingEnabled();

    Map<String, String> getOffsiteProvidersSuccessBookingWhiteList();

    boolean isAddReturnButtonEnabled();

    boolean isReturnJourneyBookingSuccessEnabled();

    boolean isOnwardJourneyHomeProminentEnabled();

    boolean isPopularDestinationStripEnabled();

    boolean isSimilarDestinationStripEnabled();

    boolean isOnwardJourneyBookmarkEnabled();

    boolean isOnwardJourneyDurationEnabled();

    boolean isSubscribeFlightEnabled();

    boolean isOnwardJourneyFeatureEnabled();

    boolean isTrendingDestinationsFeatureEnabled();

    boolean isSimilarDestinationsFeatureEnabled();

    /**
     * Whether the main screen has its explore tab; the current main screen always shows it.
     */
    default boolean isExploreTabEnabled() {
        return true;
    }

    /**
     * Whether the search takes several passengers; the current passenger picker always does.
     */
    default boolean isMultiPassengerSearchEnabled() {
        return true;
    }

    String getOnwardJourneyDismissSurveyName();

    Map<String, String> getFullRemoteConfig();

    AssignmentsResponse getAssignments();

    Bundle getAssignmentsAsProps();

    boolean isAirCompanionEnabled();

    boolean isHomeCityPreferencesPopupEnabled();

    boolean isHomeCityInSuggesterEnabled();

    boolean isExperienceEnabled();

    boolean isTrainItaliaDisclaimerEnabled();

    boolean isLeanFreeNowEnabled();

    boolean isLiveJourneysAvailable(ArrayList<JourneyDetailsDto> journeyDetailsDto);

    boolean isLiveUpdateJourney(JourneyDetailsDto journeyDetailsDto);
}
