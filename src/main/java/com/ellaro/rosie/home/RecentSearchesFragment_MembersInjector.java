/*
 * Declares an empty injector that has no fields or methods to inject.
 */
package com.ellaro.rosie.home;

public final class RecentSearchesFragment_MembersInjector {
}
