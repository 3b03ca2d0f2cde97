/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.ellaro.rosie.ui.view.materialedittext.validation;

public class Colors {
}
