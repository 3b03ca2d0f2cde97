/*
 * Turns deep-link strings or external URIs into a route stack and hands it, with arguments, to the
 * stack patcher against the current top activity. Both route overloads parse the string with the
 * internal parser, read its query parameters and patch, and do nothing when no top activity is
 * available. External links are validated first, converted to an internal deep-link string, and
 * their arguments come from the external parser instead of a query string.
 */
package com.ellaro.rosie.app.navigation

import android.net.Uri
import androidx.core.app.ActivityOptionsCompat
import com.ellaro.rosie.app.navigation.base.ActivityStackPatcher
import com.ellaro.rosie.app.navigation.base.DeepLinkParser
import com.ellaro.rosie.app.navigation.base.ExternalDeepLinkParser
import com.ellaro.rosie.app.navigation.base.Route
import com.ellaro.rosie.app.navigation.base.Router
import java.text.ParseException

class AppRouter(
    private val activityStackPatcher: ActivityStackPatcher,
    private val deepLinkParser: DeepLinkParser<Route>,
    private val externalDeepLinkParser: ExternalDeepLinkParser,
    private val topActivityProvider: TopActivityProvider,
) : Router {

    override fun route(deepLink: String) {
        deepLinkParser.parse(deepLink).let { stack ->
            topActivityProvider.getTopActivity()?.let { activity ->
                activityStackPatcher.patch(activity, stack, deepLinkParser.parseQueryParams(deepLink))
            }
        }
    }

    /**
     * Same flow as the plain overload, but the options are forwarded so the patcher uses its
     * options-aware launch path.
     */
    override fun route(deepLink: String, options: ActivityOptionsCompat) {
        deepLinkParser.parse(deepLink).let { stack ->
            topActivityProvider.getTopActivity()?.let { activity ->
                activityStackPatcher.patch(activity, stack, deepLinkParser.parseQueryParams(deepLink), options)
            }
        }
    }

    @Throws(ParseException::class)
    override fun handleExternalDeepLink(uri: Uri): Boolean {
        if (!externalDeepLinkParser.isValidDeepLink(uri)) return false
        val deepLink = externalDeepLinkParser.parse(uri)
        val stack = deepLinkParser.parse(deepLink)
        // Returns true only after patching against an existing top activity; a valid link with no
        // top activity still yields false.
        topActivityProvider.getTopActivity()?.let { activity ->
            activityStackPatcher.patch(activity, stack, externalDeepLinkParser.parseArguments(uri))
            return true
        }

        return false
    }

    companion object Factory {
        /**
         * Lets callers write AppRouter { register(...) }: the block configures a fresh builder,
         * then build() assembles the router.
         */
        operator fun invoke(init: AppRouterBuilder.() -> Unit): AppRouter {
            return AppRouterBuilder().apply(init).build()
        }
    }

}
