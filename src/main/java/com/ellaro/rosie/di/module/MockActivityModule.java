/*
 * Dagger module that reuses ActivityModule but replaces two bindings: ConfigService becomes
 * ConfigServiceTestImpl, and BaseHelloJni becomes an anonymous object with fixed string returns.
 * All other bindings come from the superclass unchanged.
 */
package com.ellaro.rosie.di.module;

import com.ellaro.rosie.BaseHelloJni;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.ConfigServiceTestImpl;

import dagger.Module;

@Module
public class MockActivityModule extends ActivityModule {

    public MockActivityModule(EllaRoApplication application) {
        super(application);
    }

    @Override
    public ConfigService provideConfigService() {
        return new ConfigServiceTestImpl();
    }

    @Override
    BaseHelloJni provideJniSupport() {
        // Anonymous BaseHelloJni whose five getters (salt, file name, auth key name, user key and
        // random key) all return the literal "DUMMY". Code using these values receives identical
        // strings for every key.
        return new BaseHelloJni() {
            @Override
            public String getSalt() {
                return "DUMMY";
            }

            @Override
            public String getFileName() {
                return "DUMMY";
            }

            @Override
            public String getAuthKeyName() {
                return "DUMMY";
            }

            @Override
            public String getUserKey() {
                return "DUMMY";
            }

            @Override
            public String getRandomKey() {
                return "DUMMY";
            }
        };
    }

}
