// Stand-in for Adyen Checkout 3.x ActionComponentData (not served): the details an action component reports.
package com.adyen.checkout.base;

import org.json.JSONObject;

public final class ActionComponentData {
    private final JSONObject details;

    public ActionComponentData(JSONObject details) {
        this.details = details;
    }

    public JSONObject getDetails() {
        return details;
    }
}
