/*
 * RecyclerView holder base that only subclasses or same-package classes can construct.
 */
package com.ellaro.rosie.tickets.views;

import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    protected ViewHolder() {
        super(null);
    }
}
