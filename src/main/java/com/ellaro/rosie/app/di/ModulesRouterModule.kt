/*
 * Maps each router interface to its implementation in app.navigation.module, so injecting
 * ProfileExternalRouter, ShellExternalRouter or RosieExternalRouter yields the matching Impl
 * class. @Binds methods have no body, and each implementation must itself be injectable by Dagger.
 */
package com.ellaro.rosie.app.di

import com.ellaro.rosie.app.navigation.module.ProfileExternalRouterImpl
import com.ellaro.rosie.app.navigation.module.RosieExternalRouterImpl
import com.ellaro.rosie.app.navigation.module.ShellExternalRouterImpl
import com.ellaro.rosie.navigation.RosieExternalRouter
import com.ellaro.rosie.profile.navigation.ProfileExternalRouter
import com.ellaro.rosie.react.navigation.ShellExternalRouter
import dagger.Binds
import dagger.Module

@Module
interface ModulesRouterModule {
    @Binds
    fun profileRouter(profileRouter: ProfileExternalRouterImpl): ProfileExternalRouter

    @Binds
    fun shellRouter(shellRouter: ShellExternalRouterImpl): ShellExternalRouter

    @Binds
    fun rosieRouter(rosieRouter: RosieExternalRouterImpl): RosieExternalRouter
}
