/*
 * Binds the fragment's signIn field to the signinLink TextView in the given view, failing at once
 * if that view is missing or is not a TextView, and clears the field again on unbind.
 */
package com.ellaro.rosie.tickets;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class SignedOutPlaceholderFragment_ViewBinding implements Unbinder {
    private SignedOutPlaceholderFragment target;

    public SignedOutPlaceholderFragment_ViewBinding(SignedOutPlaceholderFragment target, View source) {
        this.target = target;

        target.signIn = Utils.findRequiredViewAsType(source, R.id.signinLink, "field 'signIn'", TextView.class);
    }

    @Override
    public void unbind() {
        SignedOutPlaceholderFragment target = this.target;
        // A second unbind call throws, because the first call nulls the stored target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.signIn = null;
    }
}
