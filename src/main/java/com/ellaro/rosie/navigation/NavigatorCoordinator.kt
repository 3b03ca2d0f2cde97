package com.ellaro.rosie.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ellaro.rosie.react.shell.ShellLauncher
import com.ellaro.rosie.react.shell.ShellRoutes

/**
 * The app's Navigator. The screens live in other modules, so they are named by class name here;
 * the React Native screens are opened through their shell deep link. A null context opens nothing.
 */
object NavigatorCoordinator : Navigator {

    private const val TOP_LEVEL_ACTIVITY = "com.ellaro.rosie.app.TopLevelActivity"

    /**
     * The tab TopLevelActivity opens, read from this extra (the app router's sub-path extra).
     */
    private const val TOP_LEVEL_TAB_ARG = "routeTo"

    override fun navigate(context: Context?, screen: Navigator.Screen) {
        navigate(context, screen, null)
    }

    override fun navigate(context: Context?, screen: Navigator.Screen, extras: Bundle?) {
        context ?: return
        context.startActivity(getNavigationIntent(context, screen, extras))
    }

    override fun navigate(activity: Activity?, screen: Navigator.Screen, requestCode: Int) {
        navigate(activity, screen, requestCode, null)
    }

    override fun navigate(activity: Activity?, screen: Navigator.Screen, requestCode: Int, extras: Bundle?) {
        activity ?: return
        activity.startActivityForResult(getNavigationIntent(activity, screen, extras), requestCode)
    }

    override fun getNavigationIntent(context: Context, screen: Navigator.Screen, extras: Bundle?): Intent {
        val intent = when (screen) {
            Navigator.Screen.HOME -> Intent().setClassName(context, TOP_LEVEL_ACTIVITY)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            Navigator.Screen.TICKETS -> Intent().setClassName(context, TOP_LEVEL_ACTIVITY)
                .putExtra(TOP_LEVEL_TAB_ARG, "my-bookings")
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            Navigator.Screen.SEARCHRN -> Intent().setClassName(context, "com.ellaro.rosie.search.ReactSearchActivity")
            Navigator.Screen.BOOKING -> Intent().setClassName(context, "com.ellaro.rosie.booking.BookingWebViewActivity")
            // The settings screen also lists the app and device information.
            Navigator.Screen.SETTINGS_SCREEN, Navigator.Screen.DEBUG_INFO_SCREEN ->
                Intent().setClassName(context, "com.ellaro.rosie.settings.SettingsActivity")
            Navigator.Screen.CURRENCY_SCREEN -> Intent().setClassName(context, "com.ellaro.rosie.currency.CurrencyActivity")
            Navigator.Screen.DEV_OPTIONS_SCREEN -> Intent().setClassName(context, "com.ellaro.rosie.devmode.DevModeActivity")
            Navigator.Screen.PROFILE_PASSENGER_DETAILS -> shellIntent(context, ShellRoutes.PASSENGER_DETAILS)
            Navigator.Screen.INBOX_V2 -> shellIntent(context, ShellRoutes.APP_INBOX)
        }
        extras?.let { intent.putExtras(it) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    private fun shellIntent(context: Context, route: ShellRoutes): Intent =
        Intent(Intent.ACTION_VIEW, ShellLauncher.getUri(context, route.value))
            .putExtra("route", route.value)
            .setPackage(context.packageName)
}
