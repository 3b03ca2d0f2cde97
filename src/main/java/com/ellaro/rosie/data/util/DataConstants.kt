/*
 * Gathers shared keys and limits: account and token types, cookie names and domains, preference
 * keys, experiment storage keys and the user-agent product code.
 */
package com.ellaro.rosie.data.util

object DataConstants {
    /**
     * A plain val rather than const, so Java sees it through a getter on the object instance, not
     * as a compile-time constant.
     */
    val ACCOUNT_TYPE = "com.ellaro.rosie"
    /**
     * The token type is the same string as the account type.
     */
    val AUTHTOKEN_TYPE = ACCOUNT_TYPE
    const val COOKIE_PREFS = "cookies"
    const val COOKIE_PREFS_CLIENT_ID = "_go_client_id"
    const val CUSTOM_COOKIE_AUTHORIZATION = "Authorization"
    const val CUSTOM_COOKIE_DOMAIN = "oldbrand.example"
    const val CUSTOM_COOKIE_LOCALHOST_DOMAIN = "localhost"
    const val CUSTOM_COOKIE_REFRESH = "IamToken"
    const val CUSTOM_NEW_COOKIE_DOMAIN = "newbrand.example"
    const val CUSTOM_NEW_COOKIE_DOMAIN_NINJA = "newbrand.qa.staging.example"
    const val PREF_GDPR_OPTOUT = "__ge_rmkt"
    const val SEARCH_RESULT_ABORT_OUTDATED = 1432
    const val USER_AGENT_CODE = "EllaRoAndroid"
    const val PREF_NEW_USER_REFRESH = "com.ellaro.rosie.PREF_NEW_USER_REFRESH"
    const val APP_LAUNCH_DEEPLINK = "app-launch-deeplink"
    const val DEFAULT_APP_LAUNCH_DEEPLINK = "default-app-launch-deeplink"
    const val ADD_RETURN_BUTTON_SHOW_CUTOFF_DAYS = 10
    const val OMIO_EXPERIMENTS = "key_omio_experiments"
    const val OMIO_EXPERIMENTS_TIMESTAMP = "key_omio_experiments_timestamp"
    const val DEV_EXPERIMENTS = "key_dev_experiments"
    const val COOKIE_OMIO_EXPERIMENTS_V2 = "_omio_exp_v2"
    const val PROPS_INITIAL_ACTIVE_URL = "initialActiveUrl"
    const val PROPS_ASSIGNMENTS = "assignments"
}
