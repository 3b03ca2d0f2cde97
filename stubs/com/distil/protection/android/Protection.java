// Stand-in for the bot-protection SDK's com.distil.protection.android.Protection (the SDK is not served): there is no
// protection server here, so the client hands out one locally made token per client.
package com.distil.protection.android;

import android.content.Context;

import com.distil.protection.functional.Receiver;
import com.distil.protection.model.InternalFailureException;
import com.distil.protection.model.NetworkFailureException;

import java.net.URL;
import java.util.UUID;
import java.util.concurrent.Executor;

public final class Protection {
    private final String token = UUID.randomUUID().toString();

    private Protection() {
    }

    public static Protection protection(Context context, URL url) {
        return new Protection();
    }

    public String getToken() throws InternalFailureException, NetworkFailureException {
        return token;
    }

    public void getToken(Receiver<String> onToken, Receiver<InternalFailureException> onInternalFailure,
            Receiver<NetworkFailureException> onNetworkFailure, Executor executor) {
        executor.execute(() -> onToken.accept(token));
    }
}
