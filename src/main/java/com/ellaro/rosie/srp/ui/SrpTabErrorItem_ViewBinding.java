/*
 * Binds the tab error item's image, title and two message text views from its view, and nulls them
 * in unbind. Every lookup is required, and a repeat unbind throws.
 */
package com.ellaro.rosie.srp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class SrpTabErrorItem_ViewBinding implements Unbinder {

    private SrpTabErrorItem target;

    public SrpTabErrorItem_ViewBinding(SrpTabErrorItem target, View source) {
        this.target = target;

        // The image id is shared with the custom tab binding, where it is typed
        // AppCompatImageView; here any ImageView passes.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.titleError = Utils.findRequiredViewAsType(source, R.id.title_error, "field 'titleError'", TextView.class);
        target.textMessage = Utils.findRequiredViewAsType(source, R.id.textMessage, "field 'textMessage'", TextView.class);
        target.textMessage2 = Utils.findRequiredViewAsType(source, R.id.textMessage2, "field 'textMessage2'", TextView.class);
    }

    @Override
    public void unbind() {
        SrpTabErrorItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first is what makes a second call fail.
        this.target = null;

        target.image = null;
        target.titleError = null;
        target.textMessage = null;
        target.textMessage2 = null;
    }
}
