/*
 * Overrides two of ActivityModule's bindings. ConfigService becomes a ConfigServiceTestImpl, and
 * the JNI support becomes an anonymous BaseHelloJni whose five getters all return the fixed string
 * "DUMMY". Every other binding is inherited from ActivityModule unchanged.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.BaseHelloJni;
import com.ellaro.rosie.EllaRoApplication;
import com.ellaro.rosie.service.ConfigService;
import com.ellaro.rosie.service.ConfigServiceTestImpl;

public class MockActivityModule extends ActivityModule {
    public MockActivityModule(EllaRoApplication ellaRoApplication) {
        super(ellaRoApplication);
    }

    @Override
    public ConfigService provideConfigService() {
        return new ConfigServiceTestImpl();
    }

    @Override
    BaseHelloJni provideJniSupport() {
        // Each call builds a new anonymous instance, and every getter returns the same literal
        // regardless of state.
        return new BaseHelloJni() {
            @Override
            public String getAuthKeyName() {
                return "DUMMY";
            }

            @Override
            public String getFileName() {
                return "DUMMY";
            }

            @Override
            public String getRandomKey() {
                return "DUMMY";
            }

            @Override
            public String getSalt() {
                return "DUMMY";
            }

            @Override
            public String getUserKey() {
                return "DUMMY";
            }
        };
    }
}
