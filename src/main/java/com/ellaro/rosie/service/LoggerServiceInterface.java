/*
 * Declares no methods, so code typed by this interface cannot call LoggerService.sendLog without a
 * cast.
 */
package com.ellaro.rosie.service;

public interface LoggerServiceInterface {
}
