// Stand-in for the bot-protection SDK's com.distil.protection.model.InternalFailureException (the SDK is not served).
package com.distil.protection.model;

public class InternalFailureException extends Exception {
    public InternalFailureException(String message) {
        super(message);
    }
}
