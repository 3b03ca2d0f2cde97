/*
 * Checked exception whose message names, through %s, the element missing from a collection.
 */
package com.ellaro.rosie.exception;

public class ElementNotFoundException extends Exception {

  public ElementNotFoundException(Object element) {
    super(String.format("Object %s not found in collection ", element));
  }
}
