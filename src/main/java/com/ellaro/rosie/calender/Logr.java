/*
 * Debug logging entry points whose bodies are empty, so calls do nothing.
 */
package com.ellaro.rosie.calender;

final class Logr {

    public static void d(String message, Object... args) {
    }

    public static void d(String message) {
    }
}
