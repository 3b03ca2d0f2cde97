/*
 * Declares an empty class with no members, so it sets nothing.
 */
package com.ellaro.rosie.srp.viewmodel;

public final class SrpFiltersViewModel_MembersInjector {
}
