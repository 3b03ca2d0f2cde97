// Stand-in for Adyen Checkout 3.x RedirectComponent (com.adyen.checkout:redirect, not served): the return URL of the
// app, the redirect to the payment page in a browser, and the details of the return link handed to the observers.
package com.adyen.checkout.redirect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.adyen.checkout.base.ActionComponentData;
import com.adyen.checkout.base.model.payments.response.RedirectAction;

import org.json.JSONException;
import org.json.JSONObject;

public final class RedirectComponent {

    public static final Provider PROVIDER = new Provider();

    private final MutableLiveData<ActionComponentData> result = new MutableLiveData<>();

    private RedirectComponent() {
    }

    /** The URL the payment provider sends the shopper back to: the app's own Adyen scheme. */
    public static String getReturnUrl(Context context) {
        return "adyencheckout://" + context.getPackageName();
    }

    /** Opens the action's payment page in the browser. */
    public static void makeRedirect(Activity activity, RedirectAction redirectAction) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(redirectAction.getUrl())));
    }

    public void observe(LifecycleOwner lifecycleOwner, Observer<ActionComponentData> observer) {
        result.observe(lifecycleOwner, observer);
    }

    /** The return link's query parameters become the details handed to the observers. */
    public void handleRedirectResponse(Uri data) {
        JSONObject details = new JSONObject();
        try {
            for (String name : data.getQueryParameterNames()) {
                details.put(name, data.getQueryParameter(name));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        result.setValue(new ActionComponentData(details));
    }

    public static final class Provider {
        public RedirectComponent get(FragmentActivity activity) {
            return new RedirectComponent();
        }
    }
}
