// Stand-in for Firebase Performance Monitoring's AddTrace annotation (com.google.firebase:firebase-perf, not served): it marks a method to be traced under a name; nothing here reads it.
package com.google.firebase.perf.metrics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface AddTrace {
    String name();

    boolean enabled() default true;
}
