/*
 * An empty injector class that declares no methods, so it assigns nothing.
 */
package com.ellaro.rosie.devmode;

public final class DevModeActivity_MembersInjector {

}
