package com.ellaro.rosie.util;

import com.google.common.base.Predicate;

/**
 * Base for the filter predicates handed to Guava's Collections2, Maps and Sets filters; subclasses
 * give apply.
 */
public abstract class PredicateUtil<T> implements Predicate<T> {
}
