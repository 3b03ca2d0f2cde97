/*
 * A marker annotation kept in source only and dropped at compile time.
 */
package com.ellaro.rosie.scrollcalendar.contract;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface State {
}
