package com.ellaro.rosie.service;

import com.ellaro.rosie.tickets.viewmodel.SimplifiedTicketDto;

/**
 * Feature switches and settings read mostly from remote config, with a few values kept on the
 * device.
 */
public interface ConfigService {

    boolean shouldShowWhatNewMenuItem();

    /** Whether the older main search screen opens the newer USP sheet; no switch for it remains, so the older one. */
    default boolean shouldShowNewUSP() {
        return false;
    }

    boolean shouldShowWhatNewDialog();

    boolean isNewClickOutFlowEnabled();

    boolean isBetaFeedbackAvailable();

    String getSupportedApiLocales();

    boolean isLiveJourneysAvailable(SimplifiedTicketDto simplifiedTicketDto);

    boolean isEalierLaterV2Enabled();

    /**
     * Whether the search form suggests destinations for the chosen origin; null when unknown.
     */
    Boolean isDestinationsEnabled();

    boolean useGrowthWhiteListApi();

    boolean isFilterForAllTabs();

    boolean shouldShow7AMFilter();

    boolean shouldCorrectMWJson();

    boolean isSeatReservationSupported();

    boolean isAccountVerificationEnabled();

    /**
     * Whether a signed-out user may retrieve tickets by booking code (remote config).
     */
    boolean isRetrieveTicketsEnabled();

    boolean companionUsesGeoLocation();

    /**
     * True until setFirstInstall(false) is stored, because the stored default is true.
     */
    boolean isFirstInstall();

    void setFirstInstall(boolean isInstall);

    boolean isTransitSwitchEnabled();

    boolean isMOTCommunicationSupported();

    /** Whether the older results lists offer the route-details sheet of a journey cell. */
    default boolean enableRouteDetails() {
        return true;
    }

    /** The older results lists' transit switch at start: off, so transit results are left out until turned on. */
    default boolean getDefaultTransitSwitchState() {
        return false;
    }
}
