/*
 * Final class with no members; it holds no state and performs no injection.
 */
package com.ellaro.rosie.service;

public final class LoggerService_MembersInjector {
}
