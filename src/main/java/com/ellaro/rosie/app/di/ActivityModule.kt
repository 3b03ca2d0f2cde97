package com.ellaro.rosie.app.di

import com.ellaro.rosie.bookings.di.BookingsFragmentBuildersModule
import com.ellaro.rosie.bookings.di.BookingsSuccessDialogBuildersModule
import com.ellaro.rosie.bookings.di.VoucherPlacementDialogBuildersModule
import com.ellaro.rosie.home.di.HomeModule
import com.ellaro.rosie.react.di.ReactIntegrationModule
import com.ellaro.rosie.search.editor.di.SearchEditorModule
import dagger.Module

/**
 * The Android injectors of the app component: every activity, fragment, sheet, service and
 * receiver the app and its feature modules contribute.
 */
@Module(
    includes = [
        ActivitiesBuilderModule::class,
        FragmentBuildersModule::class,
        BroadcastReceiverModule::class,
        ReactIntegrationModule::class,
        SearchEditorModule::class,
        HomeModule::class,
        BookingsFragmentBuildersModule::class,
        BookingsSuccessDialogBuildersModule::class,
        VoucherPlacementDialogBuildersModule::class
    ]
)
abstract class ActivityModule
