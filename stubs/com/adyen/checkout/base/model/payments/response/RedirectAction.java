// Stand-in for Adyen Checkout 3.x RedirectAction (not served): the payment page an action redirects to, read from
// the action's JSON.
package com.adyen.checkout.base.model.payments.response;

import org.json.JSONObject;

public final class RedirectAction {

    public static final Serializer SERIALIZER = new Serializer();

    private String url;

    public String getUrl() {
        return url;
    }

    public static final class Serializer {
        public RedirectAction deserialize(JSONObject jsonObject) {
            RedirectAction action = new RedirectAction();
            action.url = jsonObject.optString("url", null);
            return action;
        }
    }
}
