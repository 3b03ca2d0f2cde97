/*
 * Abstract hook that a subclass implements to return an untyped user context.
 */
package com.ellaro.rosie.util;

public abstract class BaseAnalyticsUtil {

    public abstract Object getUserContext();

}
