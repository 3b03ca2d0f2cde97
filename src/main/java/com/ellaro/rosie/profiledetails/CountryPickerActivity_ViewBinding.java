/*
 * Binds R.id.recycler to the activity's recyclerView field on top of the base class's bindings.
 * unbind() may be called only once: a second call throws IllegalStateException because target has
 * already been nulled.
 */
package com.ellaro.rosie.profiledetails;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.ellaro.rosie.R;
import com.ellaro.rosie.activity.BaseActivity_ViewBinding;

public class CountryPickerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CountryPickerActivity target;

    public CountryPickerActivity_ViewBinding(CountryPickerActivity target, View source) {
        super(target, source);
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'",
            RecyclerView.class);
    }

    @Override public void unbind() {
        CountryPickerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that a repeated unbind is detected. The parent's unbind
        // runs last.
        this.target = null;

        target.recyclerView = null;

        super.unbind();
    }
}
