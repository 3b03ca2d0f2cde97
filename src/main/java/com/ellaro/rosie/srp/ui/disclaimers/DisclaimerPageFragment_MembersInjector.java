/*
 * Declares an empty class with no fields or methods, so it injects nothing.
 */
package com.ellaro.rosie.srp.ui.disclaimers;

public final class DisclaimerPageFragment_MembersInjector {}
