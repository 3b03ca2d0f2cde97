/*
 * An empty final class with no members, so it injects nothing into the fragment.
 */
package com.ellaro.rosie.bdp.ui.tab;

public final class SafetyTabFragment_MembersInjector {}
