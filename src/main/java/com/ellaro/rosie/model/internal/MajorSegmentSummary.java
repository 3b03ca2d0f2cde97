/*
 * Declares an empty public class with no fields or methods.
 */
package com.ellaro.rosie.model.internal;

public class MajorSegmentSummary {}
