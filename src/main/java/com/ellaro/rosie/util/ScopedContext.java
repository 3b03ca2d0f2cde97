package com.ellaro.rosie.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import com.ellaro.rosie.di.component.EllaRoComponent;

/**
 * A context that carries a dependency graph. Views inflated through its layout inflater get this
 * context, so they can take their graph from getGraph() instead of the application's.
 */
public class ScopedContext extends ContextWrapper {

    private final EllaRoComponent graph;
    private LayoutInflater inflater;

    public ScopedContext(Context base, EllaRoComponent graph) {
        super(base);
        this.graph = graph;
    }

    public EllaRoComponent getGraph() {
        return graph;
    }

    @Override
    public Object getSystemService(String name) {
        if (LAYOUT_INFLATER_SERVICE.equals(name)) {
            if (inflater == null) {
                inflater = LayoutInflater.from(getBaseContext()).cloneInContext(this);
            }
            return inflater;
        }
        return super.getSystemService(name);
    }
}
