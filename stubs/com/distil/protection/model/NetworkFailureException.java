// Stand-in for the bot-protection SDK's com.distil.protection.model.NetworkFailureException (the SDK is not served).
package com.distil.protection.model;

public class NetworkFailureException extends Exception {
    public NetworkFailureException(String message) {
        super(message);
    }
}
