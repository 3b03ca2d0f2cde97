package com.ellaro.rosie.module;

import com.typesafe.config.Config;

/**
 * TypedConfig is a wrapper on top of the Config object that centralises the logic to retrieve
 *  strongly typed config values.
 */

public class TypedConfig {

    final Config mConfig;

    public TypedConfig(Config config) {
        mConfig = config;
    }

    public enum BUILD_TYPE {RELEASE, DEBUG, TEST}

    /**
     * Matching ignores case, so "Release" gives RELEASE. Any value other than release, debug or
     * test gives null. A missing "buildType" key makes getString throw.
     */
    public BUILD_TYPE getBuildType() {
        String buildType = mConfig.getString("buildType");

        return buildType.toLowerCase().equals("release") ?
                BUILD_TYPE.RELEASE :
                buildType.toLowerCase().equals("debug") ?
                        BUILD_TYPE.DEBUG :
                        buildType.toLowerCase().equals("test") ?
                                BUILD_TYPE.TEST :
                                null;

    }

    /**
     * Compares by identity, which is correct for enum constants. Passing null returns true when
     * the configured build type is unrecognised.
     */
    public boolean isBuildType(BUILD_TYPE type) {
        return getBuildType() == type;
    }

}
