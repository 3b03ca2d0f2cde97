package com.ellaro.rosie.bookings.di

import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Qualifier annotations let tests swap these dispatchers for test ones.
 */
@Module
object DispatcherModule {

    /**
     * Function that will provide Default CoroutineDispatcher.
     */

    @Provides
    @DefaultDispatcher
    fun providesDefaultDispatcher() = Dispatchers.Default

    /**
     * Function that will provide Io CoroutineDispatcher.
     */

    @Provides
    @IoDispatcher
    fun providesIoDispatcher() = Dispatchers.IO

    /**
     * Function that will provide Main CoroutineDispatcher.
     */

    @Provides
    @MainDispatcher
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /**
     * Function that will provide a CoroutineScope running on the Io dispatcher with its own Job.
     */
    @Provides
    @CoroutineScopeIO
    fun provideCoroutine(): CoroutineScope {
        // Each call returns a fresh scope with its own Job; nothing here cancels it, so the owner
        // must call cancel to stop its coroutines.
        return CoroutineScope(Job() + Dispatchers.IO)
    }
}
