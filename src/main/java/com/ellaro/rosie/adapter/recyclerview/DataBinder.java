package com.ellaro.rosie.adapter.recyclerview;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates and binds the rows of one kind in a DataBindAdapter; positions given to it count only
 * its own rows.
 */
public abstract class DataBinder<T extends RecyclerView.ViewHolder> {

    private final DataBindAdapter dataBindAdapter;

    public DataBinder(DataBindAdapter dataBindAdapter) {
        this.dataBindAdapter = dataBindAdapter;
    }

    public abstract T newViewHolder(ViewGroup parent);

    public abstract void bindViewHolder(T holder, int position);

    public abstract int getItemCount();

    /**
     * Redraws the whole list after this binder's rows changed.
     */
    public final void notifyBinderDataSetChanged() {
        dataBindAdapter.notifyDataSetChanged();
    }
}
