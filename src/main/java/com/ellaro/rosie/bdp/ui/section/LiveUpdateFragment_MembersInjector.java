/*
 * An empty final class with no members, so nothing is set through it.
 */
package com.ellaro.rosie.bdp.ui.section;

public final class LiveUpdateFragment_MembersInjector {}
