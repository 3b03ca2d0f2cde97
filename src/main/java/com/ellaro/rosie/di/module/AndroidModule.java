/*
 * Dagger module that extends LibraryModule with one singleton Currency binding. The currency name
 * comes from a static helper that reads it from the application, and Currency.valueOf turns that
 * name into the value.
 */
package com.ellaro.rosie.di.module;

import android.app.Application;

import com.ellaro.rosie.model.Currency;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AndroidModule extends LibraryModule {

    public AndroidModule(Application application) {
        super(application);
    }

    @Provides
    @Singleton
    public Currency provideCurrency() {
        // mApplication is the application handed to the superclass constructor. @Singleton means
        // this lookup runs at most once per component, so a later change to the stored currency is
        // not seen.
        return Currency.valueOf(com.ellaro.rosie.module.LibraryModule.getCurrency(mApplication));
    }
}
