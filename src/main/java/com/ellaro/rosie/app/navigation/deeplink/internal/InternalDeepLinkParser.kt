/*
 * Resolves an internal deep link string into an ordered list of routes, one for each matched path
 * segment. Segments are folded left to right. Each one is looked up among activity routes first,
 * then as a sub route of the last route added so far. Unmatched segments are dropped when
 * DataUtil.isProduction() is true and raise MissingRouteException otherwise.
 */
package com.ellaro.rosie.app.navigation.deeplink.internal

import com.ellaro.rosie.app.navigation.base.ActivityRoute
import com.ellaro.rosie.app.navigation.base.DeepLinkParser
import com.ellaro.rosie.app.navigation.base.Route
import com.ellaro.rosie.app.navigation.base.SubRoute
import com.ellaro.rosie.app.navigation.exception.MissingRouteException
import com.ellaro.rosie.data.util.DataUtil

class InternalDeepLinkParser(
    private val routesLookup: List<ActivityRoute>,
    private val subRoutesLookup: List<SubRoute>,
) : DeepLinkParser<Route> {

    override fun parse(deepLink: String): List<Route> = pathSegments(deepLink)
        .fold(mutableListOf<Route>()) { accumulatedList, path ->
            val route: Route? = when {
                DataUtil.isProduction() -> matchedRouteOrNull(
                    path = path,
                    recentRoute = accumulatedList.lastOrNull(),
                )

                else -> matchedRouteOrThrow(
                    path = path,
                    recentRoute = accumulatedList.lastOrNull(),
                )
            }
            if (route != null) {
                accumulatedList.add(route)
            }
            accumulatedList
        }

    private fun matchedRouteOrNull(path: String, recentRoute: Route?) =
        routesLookup.find { it.path == path } ?: matchSubRouteOrNull(
            path = path,
            recentRoute = recentRoute,
        )

    private fun matchedRouteOrThrow(path: String, recentRoute: Route?): Route {
        val route = matchedRouteOrNull(path = path, recentRoute = recentRoute)
        if (route == null) {
            throw MissingRouteException(
                """Route Path $path is missing from routesLookup Please add it in app builderAppRouter(this) {
                |  register(ScreenPaths.HOME, TopLevelActivity::class)
                |  subRoute(ScreenPaths.HOME, ScreenSubPaths.MY_BOOKINGS)
                |  subRoute(ScreenPaths.HOME, ScreenSubPaths.PROFILE)
                |}
                |""".trimMargin(),
            )
        }
        return route
    }

    /**
     * Matches only when the previous route is an ActivityRoute whose path equals the sub route's
     * activityRoutePath. A sub route as the first segment, or after another sub route, never
     * matches.
     */
    private fun matchSubRouteOrNull(path: String, recentRoute: Route?): SubRoute? = when (val lastRoute = recentRoute) {
        is ActivityRoute -> subRoutesLookup.find { it.activityRoutePath == lastRoute.path && it.subRoutePath == path }
        else -> null
    }

    // Path segments before the query string, with trailing empty segments dropped
    private fun pathSegments(deepLink: String) =
        deepLink
            .split("?")
            .first()
            .split("/")
            .let { segments ->
                val firstNonBlankItem = segments.asReversed().find { it.isNotEmpty() } ?: return@let emptyList()
                // lastIndexOf finds the same last non-empty segment, so take keeps everything up
                // to it. For example, home/profile/ splits into home, profile and an empty
                // segment, and the first two are kept. Leading or inner empty segments stay in and
                // are matched like any other segment.
                val lastIndex = segments.lastIndexOf(firstNonBlankItem)
                segments.take(lastIndex + 1)
            }
}
