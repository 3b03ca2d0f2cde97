package com.ellaro.rosie.react.shell

/**
 * Modules mapping between the RN route and its equivalent one on Android.
 *
 * All can be mapped like the following pattern:
 *
 * ```
 * EXAMPLE(NODE_PATH)
 * ```
 */
enum class ShellRoutes(val value: String) {
    PASSENGER_CONFIG("passenger-config"),
    USER_REFERRALS("user-referrals"),
    PASSENGER_DETAILS("passenger-details"),
    PAYMENT_METHODS("payment-methods"),
    SLICE1("slice/slice1"),
    PLAYGROUND("playground"),
    AUTH_SCREEN("auth-screen"),
    HOME_URL("home-screen"),
    PROFILE_URL("profile"),
    EXPLORE_URL("explore"),
    ACCOMMODATION_HOME_SCREEN_AD("accommodation-home-screen-ad"),
    CHECKOUT("booking-flow-page"),
    /**
     * The ":bookingSessionId" and ":direction" segments are placeholders and are sent as literal
     * text by ShellLauncher.
     */
    BDP("trip-experience/:bookingSessionId/:direction"),
    MY_TRIPS("your-bookings"),
    APP_INBOX("app-inbox"),
    /**
     * This value is the key under which the BDP native handler is registered in
     * ShellNativeHandlersMap.
     */
    BDP_ROUTE("BDP")
}
