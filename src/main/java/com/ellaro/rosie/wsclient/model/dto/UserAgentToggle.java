/*
 * Declares an empty type that holds no fields or behavior.
 */
package com.ellaro.rosie.wsclient.model.dto;

public class UserAgentToggle {
}
