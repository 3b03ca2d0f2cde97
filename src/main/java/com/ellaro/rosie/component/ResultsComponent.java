/*
 * Declares an empty interface with no methods or constants.
 */
package com.ellaro.rosie.component;

public interface ResultsComponent {
}
