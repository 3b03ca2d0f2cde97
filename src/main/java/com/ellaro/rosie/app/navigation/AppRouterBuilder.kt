/*
 * Collects route registrations and optional collaborator overrides, then assembles an AppRouter.
 * Routes accumulate in registration order, and build splits them by kind into the internal
 * deep-link parser. The stack patcher and external parser fall back to defaults unless replaced,
 * but topActivityProvider has no default and must be called before build.
 */
package com.ellaro.rosie.app.navigation

import com.ellaro.rosie.app.navigation.base.ActivityRoute
import com.ellaro.rosie.app.navigation.base.ActivityStackPatcher
import com.ellaro.rosie.app.navigation.base.ExternalDeepLinkParser
import com.ellaro.rosie.app.navigation.base.Route
import com.ellaro.rosie.app.navigation.base.SubRoute
import com.ellaro.rosie.app.navigation.deeplink.external.DefaultExternalDeepLinkParser
import com.ellaro.rosie.app.navigation.deeplink.internal.InternalDeepLinkParser
import kotlin.reflect.KClass

class AppRouterBuilder internal constructor() {

    private val routes = ArrayList<Route>()

    private var activityPatcher: ActivityStackPatcher = DefaultActivityStackPatcher

    private var externalDeepLinkParser: ExternalDeepLinkParser = DefaultExternalDeepLinkParser

    /**
     * lateinit: build throws UninitializedPropertyAccessException if topActivityProvider was never
     * called.
     */
    private lateinit var activityProvider: TopActivityProvider

    fun register(path: String, activity: KClass<*>) {
        routes.add(ActivityRoute(path, activity))
    }

    fun subRoute(path: String, subPath: String) {
        routes.add(SubRoute(path, subPath))
    }

    fun activityStackPatcher(patcher: ActivityStackPatcher) {
        activityPatcher = patcher
    }

    fun externalDeepLinkParser(parser: ExternalDeepLinkParser) {
        externalDeepLinkParser = parser
    }

    fun topActivityProvider(provider: TopActivityProvider) {
        activityProvider = provider
    }

    /**
     * Each call makes a new parser from the current list; filterIsInstance keeps registration
     * order within each route kind.
     */
    fun build(): AppRouter {
        val parser = InternalDeepLinkParser(
            routes.filterIsInstance<ActivityRoute>(),
            routes.filterIsInstance<SubRoute>(),
        )
        return AppRouter(activityPatcher, parser, externalDeepLinkParser, activityProvider)
    }
}
