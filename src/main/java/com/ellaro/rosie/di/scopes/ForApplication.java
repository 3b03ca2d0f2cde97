/*
 * Marker annotation without members; runtime retention keeps it readable by reflection.
 */
package com.ellaro.rosie.di.scopes;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ForApplication {
}
