/*
 * Binds four views of the custom tab (price, image, title and loading indicator) from a source
 * view into the tab's fields, and releases them in unbind. Every id must be present and of the
 * given type; unbind works once and throws on a repeat call.
 */
package com.ellaro.rosie.srp.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.view.MoneyTextView;

public class CustomTabView_ViewBinding implements Unbinder {

    private CustomTabView target;

    public CustomTabView_ViewBinding(CustomTabView target, View source) {
        this.target = target;

        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", MoneyTextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
        target.tabTitle = Utils.findRequiredViewAsType(source, R.id.tabTitle, "field 'tabTitle'", TextView.class);
        // The loading indicator is found under pb_loadingIndicator, not under its field name, so
        // renaming either side must keep this pairing.
        target.indicatorView = Utils.findRequiredViewAsType(source, R.id.pb_loadingIndicator, "field 'indicatorView'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        CustomTabView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.price = null;
        target.image = null;
        target.tabTitle = null;
        target.indicatorView = null;
    }
}
