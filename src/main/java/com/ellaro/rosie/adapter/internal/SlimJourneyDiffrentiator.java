/*
 * Declares an empty public class with no fields or methods.
 */
package com.ellaro.rosie.adapter.internal;

public class SlimJourneyDiffrentiator {
}
