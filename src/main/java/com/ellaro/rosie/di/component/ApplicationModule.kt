/*
 * Dagger module supplying app-wide objects: the Application as Context, the Braze instance for
 * that context, a new GlobalState, and a RemoteConfigTracker that forwards remote-config events to
 * BigBrother. With @Singleton, each is created once per scoping component.
 */
package com.ellaro.rosie.di.component

import android.app.Application
import android.content.Context
import com.braze.Braze
import com.ellaro.rosie.data.config.RemoteConfigTracker
import com.ellaro.rosie.data.util.GlobalState
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ExperimentActivationEvent
import com.ellaro.rosie.tracking.analytics.session.FirebaseSessionProperites
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Application module.
 */
@Module
class ApplicationModule {

    /**
     * Provides the context
     * @return The context
     */
    @Singleton
    @Provides
    fun provideContext(application: Application): Context = application

    @Singleton
    @Provides
    fun provideAppboy(context: Context): Braze = Braze.getInstance(context)

    @Singleton
    @Provides
    fun provideGlobalState() : GlobalState {
        return GlobalState()
    }

    @Singleton
    @Provides
    fun provideRemoteConfigTracker(bigBrother: BigBrother): RemoteConfigTracker {
        // An anonymous adapter in which each method passes straight through to the injected
        // BigBrother.
        return object : RemoteConfigTracker {
            override fun setUserProperty(propName: String, value: Any?) {
                // Each call wraps one property in a new one-entry map before adding it as session
                // properties; a null value becomes the string "null" through toString().
                val userProperties = object : FirebaseSessionProperites {
                    override val firebaseUserProperties: Map<String, String> =
                        mutableMapOf(propName to value.toString())
                }
                bigBrother.addSessionProperties(userProperties)
            }

            override fun logActivationEvent(eventName: String) {
                bigBrother.track(ExperimentActivationEvent(eventName))
            }

            override fun addExperiment(experimentName: String, remoteKeyValue: String) {
                bigBrother.addExperiment(experimentName, remoteKeyValue)
            }
        }
    }
}
