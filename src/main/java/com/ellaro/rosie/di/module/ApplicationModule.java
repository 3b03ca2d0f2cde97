/*
 * Dagger module with one unscoped binding, so each injection of BlackListUrl gets a newly
 * constructed instance.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.deeplink.BlackListUrl;

import dagger.Module;
import dagger.Provides;

@Module
public class ApplicationModule {
    @Provides
    BlackListUrl provideBlackListUrl() {
        return new BlackListUrl();
    }
}
