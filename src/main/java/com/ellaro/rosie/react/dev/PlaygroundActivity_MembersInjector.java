/*
 * Declares an empty injector class that sets no fields.
 */
package com.ellaro.rosie.react.dev;

public final class PlaygroundActivity_MembersInjector {
}
