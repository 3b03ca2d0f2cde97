/*
 * Marker annotation with runtime retention, readable by reflection.
 */
package com.ellaro.rosie.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ForApplication {
}
