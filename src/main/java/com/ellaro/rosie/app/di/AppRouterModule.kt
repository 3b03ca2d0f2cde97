/*
 * Provides the Router given at construction as a singleton; router is mutable, but the component
 * caches the first value it returns.
 */
package com.ellaro.rosie.app.di

import com.ellaro.rosie.app.navigation.base.Router
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppRouterModule(
    appRouter: Router,
) {

    var router: Router = appRouter

    @Provides
    @Singleton
    fun appRouter(): Router {
        return router
    }
}
