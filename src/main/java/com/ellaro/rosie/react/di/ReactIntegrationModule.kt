/*
 * Has dagger.android generate an injector subcomponent for ShellActivity and one for
 * PlaygroundActivity, so each activity can receive members injection.
 */
package com.ellaro.rosie.react.di

import com.ellaro.rosie.react.dev.PlaygroundActivity
import com.ellaro.rosie.react.shell.ShellActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ReactIntegrationModule {
    @ContributesAndroidInjector
    abstract fun contributeShellActivity(): ShellActivity

    @ContributesAndroidInjector
    abstract fun contributePlaygroundActivity(): PlaygroundActivity
}
