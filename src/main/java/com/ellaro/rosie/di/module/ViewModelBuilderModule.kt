/*
 * Binds DaggerViewModelFactory as the ViewModelProvider.Factory, so components that include this
 * module inject it wherever that factory type is requested.
 */
package com.ellaro.rosie.di.module

import androidx.lifecycle.ViewModelProvider
import com.ellaro.rosie.shared.di.DaggerViewModelFactory
import dagger.Binds
import dagger.Module

/**
 * Dagger module that binds the ViewModel factory.
 */
@Module
abstract class ViewModelBuilderModule {
    @Binds
    abstract fun bindViewModelFactory(factory:
    DaggerViewModelFactory): ViewModelProvider.Factory
}
