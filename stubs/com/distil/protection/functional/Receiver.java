// Stand-in for the bot-protection SDK's com.distil.protection.functional.Receiver (the SDK is not served).
package com.distil.protection.functional;

public interface Receiver<T> {
    void accept(T value);
}
