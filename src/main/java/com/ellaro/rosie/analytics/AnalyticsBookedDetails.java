/*
 * Declares an empty class with no fields or methods.
 */
package com.ellaro.rosie.analytics;

public class AnalyticsBookedDetails {
}
