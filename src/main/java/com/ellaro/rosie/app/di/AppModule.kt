package com.ellaro.rosie.app.di

import com.ellaro.rosie.bdp.di.BdpDataModule
import com.ellaro.rosie.bdp.di.BdpModule
import com.ellaro.rosie.bdp.di.RNBookingStorageModule
import com.ellaro.rosie.bookings.di.BookingsModule
import com.ellaro.rosie.bookings.di.BookingsSuccessModule
import com.ellaro.rosie.bookings.di.DispatcherModule
import com.ellaro.rosie.profile.di.ProfileModule
import dagger.Module

/**
 * The app component's bindings: the module start-up initializers, the external routers, the
 * coroutine dispatchers and the feature modules' services.
 */
@Module(
    includes = [
        AppModuleInitializer::class,
        ModulesRouterModule::class,
        DispatcherModule::class,
        ProfileModule::class,
        BdpModule::class,
        BdpDataModule::class,
        BookingsModule::class,
        BookingsSuccessModule::class,
        RNBookingStorageModule::class
    ]
)
abstract class AppModule
