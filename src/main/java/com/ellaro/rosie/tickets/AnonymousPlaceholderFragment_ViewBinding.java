/*
 * Binds the fragment's retrieveLink field to the btn_retrieveLink button in the given view and
 * clears it in unbind. The lookup throws if the view is missing or not a Button. unbind may run
 * only once: target is nulled, so a second call throws IllegalStateException.
 */
package com.ellaro.rosie.tickets;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class AnonymousPlaceholderFragment_ViewBinding implements Unbinder {
    private AnonymousPlaceholderFragment target;

    @UiThread
    public AnonymousPlaceholderFragment_ViewBinding(AnonymousPlaceholderFragment target, View source) {
        this.target = target;

        target.retrieveLink = Utils.findRequiredViewAsType(source, R.id.btn_retrieveLink, "field 'retrieveLink'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnonymousPlaceholderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.retrieveLink = null;
    }
}
