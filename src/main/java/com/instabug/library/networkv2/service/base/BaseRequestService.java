/*
 * Holds the network manager and callbacks that a request service is built with and exposes them
 * through getters. Both fields are final, so a subclass cannot swap either one after construction.
 */
package com.instabug.library.networkv2.service.base;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.request.Request;

abstract public class BaseRequestService {

    public final NetworkManager networkManager;
    public final Request.Callbacks callbacks;

    public BaseRequestService(NetworkManager networkManager,
                              BaseServiceConfig config,
                              Request.Callbacks callbacks) {
        this.networkManager = networkManager;
        this.callbacks = callbacks;
    }

    public Request.Callbacks getCallbacks() {
        return callbacks;
    }

    public NetworkManager getNetworkManager() {
        return networkManager;
    }


}
