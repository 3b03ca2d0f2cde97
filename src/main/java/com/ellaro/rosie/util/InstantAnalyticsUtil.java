/*
 * Analytics hook implementation whose user context is always null.
 */
package com.ellaro.rosie.util;

public class InstantAnalyticsUtil extends BaseAnalyticsUtil {

    @Override
    public Object getUserContext() {
        return null;
    }

}
