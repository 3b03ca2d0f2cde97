package com.ellaro.rosie.home;

/**
 * An empty injector with no methods, so it sets no fragment fields.
 */
public final class PopularDestinationsFragment_MembersInjector {

}
