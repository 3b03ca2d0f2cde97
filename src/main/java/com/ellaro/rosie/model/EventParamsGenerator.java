/*
 * Declares no members, so implementing it adds no methods to a class.
 */
package com.ellaro.rosie.model;

public interface EventParamsGenerator {
}
