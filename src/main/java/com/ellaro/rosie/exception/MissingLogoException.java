/*
 * Extends Throwable directly, so a catch (Exception e) block does not catch it; it carries only a
 * message.
 */
package com.ellaro.rosie.exception;

public class MissingLogoException extends Throwable {

  public MissingLogoException(String message) {
    super(message);
  }
}
