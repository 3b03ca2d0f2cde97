/*
 * Binds the two children of a FabLoader from a source object: a spinner image and a floating
 * action button. inject looks each id up through the finder and throws IllegalStateException
 * naming the id and field when one is missing. reset nulls both fields so the target stops holding
 * the views.
 */
package com.ellaro.rosie.ui.view.FilterBar;

import android.view.View;

import butterknife.ButterKnife;

import com.ellaro.rosie.R;

public class FabLoader$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, com.ellaro.rosie.ui.view.FilterBar.FabLoader target, Object source) {
        View view;
        // The spinner is looked up first, so if it is missing the method throws before the button
        // field is touched.
        view = finder.findById(source, R.id.fab_spinner);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.fab_spinner + "' for field 'spinner' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.spinner = (android.widget.ImageView) view;

        view = finder.findById(source, R.id.floatingActionButton);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                    R.id.floatingActionButton + "' for field 'icon' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.icon = (com.google.android.material.floatingactionbutton.FloatingActionButton) view;

    }

    public static void reset(com.ellaro.rosie.ui.view.FilterBar.FabLoader target) {
        target.spinner = null;
        target.icon = null;
    }

}
