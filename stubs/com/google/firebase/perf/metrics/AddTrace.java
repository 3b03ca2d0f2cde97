// Stand-in for Firebase Performance Monitoring's @AddTrace (not served): marks a method to be traced under a name;
// like the other stand-ins of the package, nothing measures it.
package com.google.firebase.perf.metrics;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface AddTrace {
    String name();
}
