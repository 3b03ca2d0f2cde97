/*
 * Answers feature-flag questions, mostly from Firebase remote config through FirebaseHelper. When
 * dev mode is on, some flags can be overridden from default shared preferences. A first-install
 * flag is kept in encrypted preferences. The constructor passes the instance to the application
 * graph for injection, and most methods depend on the fields that injection sets. The click-out,
 * live-journeys and beta-feedback checks catch any exception and report false; the other lookups
 * let exceptions propagate.
 */
package com.ellaro.rosie.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.analytics.FirebaseHelper;
import com.ellaro.rosie.tickets.viewmodel.SimplifiedTicketDto;
import com.ellaro.rosie.data.security.BaseObscuredSharedPreferences;
import com.ellaro.rosie.util.filter.AppUtil;

public class ConfigServiceImpl implements ConfigService {

    FirebaseHelper firebaseHelper;
    protected BaseObscuredSharedPreferences encryptedSharedPreferences;
    protected EncryptedSharedPreferenceService sharedPreferencesService;
    protected SharedPreferences defaultSharedPreferences;

    /**
     * Read only by companionUsesGeoLocation, which opens default preferences from it instead of
     * using defaultSharedPreferences.
     */
    public Context context;

    public ConfigServiceImpl(EllaRoApplication app) {
        app.getApplicationGraph().inject(this);
    }

    @Override
    public boolean shouldShow7AMFilter() {

        return firebaseHelper.run7AMExperiment();

    }

    @Override
    public boolean shouldShowWhatNewMenuItem() {
        return firebaseHelper.getBooleanRemoteConfig("show_whats_new_dialog");
    }

    @Override
    public boolean shouldShowWhatNewDialog() {
        // The dialog shows once per newer banner version: with remote 3 and stored 2, 3 > 2 stores
        // 3 and returns true; the next call compares 3 > 3 and returns false. With nothing stored,
        // the default 0 lets any positive version through.
        long version = firebaseHelper.getLongRemoteConfig("whats_new_banner_version");

        boolean showWhatsNewDialog = version > sharedPreferencesService.getLong("whats_new_version", 0);

        // Storing here makes the call consuming, so two calls in a row return true, then false.
        if (showWhatsNewDialog)
            sharedPreferencesService.putLong("whats_new_version", version);

        return showWhatsNewDialog;
    }

    @Override
    public boolean isNewClickOutFlowEnabled() {
        try {
            boolean result = firebaseHelper.getBooleanRemoteConfig("new_clickout_flow_enabled");

            // In dev mode a locally stored value under the same key wins; the remote value is only
            // the fallback when none is stored.
            if (AppUtil.isDevModeOn(firebaseHelper)) {
                return defaultSharedPreferences.getBoolean("new_clickout_flow_enabled", result);
            }
            return result;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isLiveJourneysAvailable(SimplifiedTicketDto simplifiedTicketDto) {
        try {
            boolean isFirebaseValueOn = firebaseHelper.getBooleanRemoteConfig("show_live_journeys");

            // The && short-circuits: when the remote flag is off, the provider and domestic checks
            // never run.
            boolean isAvailable = isFirebaseValueOn && liveJourneysProviders(simplifiedTicketDto)
                    && liveJourneysOnlyDomestic(simplifiedTicketDto);

            // Reports the outcome before returning; an exception in the checks skips this report,
            // and the method returns false.
            firebaseHelper.liveJourneysAvailable(isAvailable);

            return isAvailable;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean liveJourneysProviders(SimplifiedTicketDto simplifiedTicketDto) {
        // A null ticket passes the provider check, and the domestic check also passes on null, so
        // without a ticket only the remote flag decides.
        if (simplifiedTicketDto == null) return true;

        String providers = firebaseHelper.getStringRemoteConfig("live_journeys_providers_v2");
        // Semicolon-separated list: with "A;B" and a first segment whose provider code is "B", the
        // loop matches on the second entry and returns true.
        String[] providerArray = providers.split(";");

        for (String provider : providerArray) {
            // Only the first segment is compared; an empty segment list throws here, which
            // isLiveJourneysAvailable turns into false.
            if (simplifiedTicketDto.getSegmentDto().get(0).getProviderCode().equals(provider))
                return true;
        }

        return false;

    }

    private boolean liveJourneysOnlyDomestic(SimplifiedTicketDto simplifiedTicketDto) {
        // Read even when the ticket is null, before the early return below.
        boolean isOnlyDomestic = firebaseHelper.getBooleanRemoteConfig("live_journeys_only_domestic");
        if (simplifiedTicketDto == null || !isOnlyDomestic) return true;


        // With the flag on, the first segment must arrive in the same country code it departs
        // from.
        return simplifiedTicketDto.getSegmentDto().get(0).getArrivalCountryCode().equals(
            simplifiedTicketDto.getSegmentDto().get(0).getDepartureCountryCode()
        );
    }

    @Override
    public boolean isBetaFeedbackAvailable() {
        try {
            boolean firebaseValue = firebaseHelper.getBooleanRemoteConfig("show_live_journey_beta_disclaimer");

            if (AppUtil.isDevModeOn(firebaseHelper)) {
                // The dev override key "beta_feedback" differs from the remote key read above.
                return defaultSharedPreferences.getBoolean("beta_feedback", firebaseValue);
            }
            return firebaseValue;

        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean isFilterForAllTabs() {
        // Fixed at false; no remote config is consulted.
        return false;
    }

    @Override
    public String getSupportedApiLocales() {
        return firebaseHelper.getStringRemoteConfig("supported_api_locales");
    }

    @Override
    public boolean useGrowthWhiteListApi() {
        return firebaseHelper.getBooleanRemoteConfig("enable_growth_white_list_api");
    }

    @Override
    public boolean isEalierLaterV2Enabled() {
        return firebaseHelper.getBooleanRemoteConfig("enable_earlier_later_switch");
    }

    @Override
    public boolean shouldCorrectMWJson() {
        return firebaseHelper.getBooleanRemoteConfig("correct_mw_json");
    }

    @Override
    public boolean isSeatReservationSupported() {
        return firebaseHelper.getBooleanRemoteConfig("seat_reservation");
    }

    @Override
    public boolean isAccountVerificationEnabled() {
        return firebaseHelper.getBooleanRemoteConfig("account_verification_enabled");
    }

    @Override
    public boolean isRetrieveTicketsEnabled() {
        return firebaseHelper.getBooleanRemoteConfig("retrieve_tickets_enabled");
    }

    @Override
    public boolean isFirstInstall() {
        // Defaults to true, so with nothing stored the app counts as a first install until
        // setFirstInstall(false) is saved.
        return encryptedSharedPreferences.getBoolean("first_install", true);
    }

    @Override
    public void setFirstInstall(boolean isInstall) {
        encryptedSharedPreferences.edit().putBoolean("first_install", isInstall).apply();
    }

    @Override
    public boolean companionUsesGeoLocation() {
        // Unlike the similar dev-mode checks above, this has no try/catch, so remote-config errors
        // reach the caller.
        boolean result = firebaseHelper.getBooleanRemoteConfig("companion_uses_geolocation");
        if (AppUtil.isDevModeOn(firebaseHelper)) {
            return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("companion_uses_geolocation", result);
        }
        return result;
    }
}
