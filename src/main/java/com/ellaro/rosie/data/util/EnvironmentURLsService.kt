package com.ellaro.rosie.data.util

/**
 * Holds the EnvironmentType name. When it is absent, the build flavor decides the environment.
 */
private const val PREF_SELECTED_ENVIRONMENT = "SELECTED_ENVIRONMENT"

private const val PREF_BASE_URL = "ELLARO_BASE_URL"
private const val PREF_BOOKING_URL = "ELLARO_BOOKING_URL"
private const val PREF_BOOKING_NEW_FLOW_URL = "ELLARO_BOOKING_NEW_FLOW_URL"
private const val PREF_BOOKING_API_URL = "ELLARO_BOOKING_API_URL"
private const val PREF_USER_PROFILE_URL = "ELLARO_USER_PROFILE_URL"
private const val PREF_PASSENGER_SERVICE_URL = "ELLARO_PASSENGER_SERVICE_URL"
private const val PREF_RESERVATION_URL = "ELLARO_RESERVATION_URL"
private const val PREF_SUGGESTER_URL = "ELLARO_SUGGEST_URL"
private const val PREF_COMPANION_V3_URL = "ELLARO_COMPANION_V3_URL"
private const val PREF_CANCELLATION_RULES_URL = "ELLARO_CANCELLATION_RULES_URL"
private const val PREF_GRAPH_URL = "ELLARO_GRAPH_URL"

/**
 * Key strings are persisted on devices. Changing one silently drops the value already saved under
 * it.
 */
private const val PREF_DESTINATION_X_URL = "OMIO_DESTINATION_X_URL"
private const val PREF_RECENT_SEARCHES_URL = "OMIO_RECENT_SEARCHES_URL"
private const val PREF_ROME2RIO_URL = "ROME2RIO_URL"
private const val PREF_BASE_SURVEY_URL = "PREF_BASE_SURVEY_URL"
private const val PREF_RECOMMENDATIONS_API_URL = "PREF_RECOMMENDATIONS_API_URL"
private const val PREF_FLAGR_API_URL = "FLAGR_API_URL"
private const val PREF_VOUCHERS_API_URL = "VOUCHERS_API_URL"
private const val PREF_BOOKING_TRANSACTION_API_URL = "BOOKING_TRANSACTION_API_URL"
private const val PREF_POSITION_ID_API_URL = "PREF_POSITION_ID_API_URL"

/**
 * Resolves which URL set the app uses, from the saved selection or from the build flavor.
 */
class EnvironmentURLsService(private val prefService: SharedPreferencesService) {

    /**
     * Computed once at construction, so the CUSTOM fallbacks follow the build flavor and not the
     * saved selection.
     */
    private val buildEnvConfig = getEnvironmentConfigFromBuildFlavor()

    fun getEnv(): EnvironmentConfig = getEnvironmentConfig(getSelectedType())

    private fun getEnvironmentConfigFromBuildFlavor(): EnvironmentConfig {
        return when {
            // Production wins if both checks pass, and unknown flavors also fall back to
            // production.
            DataUtil.isProduction() -> EnvConfigProdMonorepo
            DataUtil.isQA() -> EnvConfigQAMonorepo
            else -> EnvConfigProdMonorepo
        }
    }

    /**
     * Has no write path of its own; it only reflects what setEnvironment stored.
     */
    fun getSelectedType(): EnvironmentType {
        val prefsValue = prefService.getPreferenceString(PREF_SELECTED_ENVIRONMENT)
        if (prefsValue == null) {
            return when {
                DataUtil.isProduction() -> EnvironmentType.PROD
                DataUtil.isQA() -> EnvironmentType.QA
                else -> EnvironmentType.PROD
            }
        } else {
            // Throws IllegalArgumentException if the stored string matches no constant.
            return EnvironmentType.valueOf(prefsValue)
        }
    }

    /**
     * PROD and QA return shared singletons. CUSTOM builds a new object on every call, so edits to
     * prefs show up on the next getEnv.
     */
    fun getEnvironmentConfig(envType: EnvironmentType): EnvironmentConfig {
        return when (envType) {
            EnvironmentType.PROD -> EnvConfigProdMonorepo
            EnvironmentType.QA -> EnvConfigQAMonorepo
            // Stored custom values, falling back to the build flavor's URLs
            EnvironmentType.CUSTOM -> EnvConfigCustom(
                prefService.getPreferenceString(PREF_BASE_URL, buildEnvConfig.baseURL),
                prefService.getPreferenceString(PREF_COMPANION_V3_URL, buildEnvConfig.companionV3URL),
                prefService.getPreferenceString(PREF_SUGGESTER_URL, buildEnvConfig.suggesterApiURL),
                prefService.getPreferenceString(PREF_CANCELLATION_RULES_URL, buildEnvConfig.cancellationRulesURL),
                prefService.getPreferenceString(PREF_RESERVATION_URL, buildEnvConfig.reservationURL),
                prefService.getPreferenceString(PREF_USER_PROFILE_URL, buildEnvConfig.userProfileURL),
                prefService.getPreferenceString(PREF_PASSENGER_SERVICE_URL, buildEnvConfig.passengerServiceURL),
                prefService.getPreferenceString(PREF_BOOKING_API_URL, buildEnvConfig.bookingApiURL),
                prefService.getPreferenceString(PREF_BOOKING_NEW_FLOW_URL, buildEnvConfig.bookingNewFlowURL),
                prefService.getPreferenceString(PREF_BOOKING_URL, buildEnvConfig.bookingURL),
                prefService.getPreferenceString(PREF_GRAPH_URL, buildEnvConfig.graphqlURL),

                prefService.getPreferenceString(PREF_DESTINATION_X_URL, buildEnvConfig.destinationXURL),
                prefService.getPreferenceString(PREF_RECENT_SEARCHES_URL, buildEnvConfig.recentSearchesURL),
                prefService.getPreferenceString(PREF_ROME2RIO_URL, buildEnvConfig.rome2rioURL),
                prefService.getPreferenceString(PREF_BASE_SURVEY_URL, buildEnvConfig.baseSurveyUrl),
                prefService.getPreferenceString(PREF_RECOMMENDATIONS_API_URL, buildEnvConfig.recommendationsURL),
                prefService.getPreferenceString(PREF_FLAGR_API_URL, buildEnvConfig.flagrURL),
                prefService.getPreferenceString(PREF_VOUCHERS_API_URL, buildEnvConfig.voucherApiURL),
                prefService.getPreferenceString(PREF_BOOKING_TRANSACTION_API_URL, buildEnvConfig.bookingTransactionURL),
                prefService.getPreferenceString(PREF_POSITION_ID_API_URL, buildEnvConfig.positionIdURL)
            )
        }
    }

    /**
     * CUSTOM is rejected here because selecting it without URLs would fall back to flavor defaults
     * for every field.
     */
    fun setEnvironment(env: EnvironmentType) {
        return if (env == EnvironmentType.CUSTOM) {
            // The return value is Unit in both branches, so the return only passes through the
            // throw or the write.
            throw IllegalArgumentException("For Custom EnvironmentType you should use setEnvironment(configCustom: EnvConfigCustom) to override the pref values")
        } else {
            prefService.setStringPreference(PREF_SELECTED_ENVIRONMENT, env.name)
        }
    }

    /**
     * The selection is written first, then each URL. Recommendations, flagr, vouchers and booking
     * transaction are not written, so their CUSTOM values keep any earlier pref or the flavor
     * default.
     */
    fun setEnvironment(configCustom: EnvConfigCustom) {
        prefService.setStringPreference(PREF_SELECTED_ENVIRONMENT, EnvironmentType.CUSTOM.name)
        prefService.setStringPreference(PREF_BASE_URL, configCustom.baseURL)
        prefService.setStringPreference(PREF_BOOKING_URL, configCustom.bookingURL)
        prefService.setStringPreference(PREF_BOOKING_NEW_FLOW_URL, configCustom.bookingNewFlowURL)
        prefService.setStringPreference(PREF_BOOKING_API_URL, configCustom.bookingApiURL)
        prefService.setStringPreference(PREF_USER_PROFILE_URL, configCustom.userProfileURL)
        prefService.setStringPreference(PREF_PASSENGER_SERVICE_URL, configCustom.passengerServiceURL)
        prefService.setStringPreference(PREF_RESERVATION_URL, configCustom.reservationURL)
        prefService.setStringPreference(PREF_SUGGESTER_URL, configCustom.suggesterApiURL)
        prefService.setStringPreference(PREF_CANCELLATION_RULES_URL, configCustom.cancellationRulesURL)
        prefService.setStringPreference(PREF_COMPANION_V3_URL, configCustom.companionV3URL)
        prefService.setStringPreference(PREF_GRAPH_URL, configCustom.graphqlURL)

        prefService.setStringPreference(PREF_DESTINATION_X_URL, configCustom.destinationXURL)
        prefService.setStringPreference(PREF_RECENT_SEARCHES_URL, configCustom.recentSearchesURL)
        prefService.setStringPreference(PREF_ROME2RIO_URL, configCustom.rome2rioURL)
        prefService.setStringPreference(PREF_BASE_SURVEY_URL, configCustom.baseSurveyUrl)
        prefService.setStringPreference(PREF_POSITION_ID_API_URL, configCustom.positionIdURL)
        prefService.setStringPreference(PREF_RECOMMENDATIONS_API_URL, configCustom.recommendationsURL)
        prefService.setStringPreference(PREF_FLAGR_API_URL, configCustom.flagrURL)
        prefService.setStringPreference(PREF_VOUCHERS_API_URL, configCustom.voucherApiURL)
        prefService.setStringPreference(PREF_BOOKING_TRANSACTION_API_URL, configCustom.bookingTransactionURL)
    }

    /**
     * Changes only the stored base URL, without changing the selected type. It takes effect only
     * while CUSTOM is selected.
     */
    fun updateBaseURL(baseURL: String){
        prefService.setStringPreference(PREF_BASE_URL,baseURL)
    }
}
