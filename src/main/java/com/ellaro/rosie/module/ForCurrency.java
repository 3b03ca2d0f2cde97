/*
 * Runtime-retained marker that LibraryModule puts on its currency-derived Locale.
 */
package com.ellaro.rosie.module;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ForCurrency {

}
