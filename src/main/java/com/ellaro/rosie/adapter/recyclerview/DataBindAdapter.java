package com.ellaro.rosie.adapter.recyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter made of several DataBinders, one per row kind: each binder creates and binds the
 * rows of its kind and counts its rows from 0.
 */
public abstract class DataBindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The binder for a view type.
     */
    public abstract <T extends DataBinder> T getDataBinder(int viewType);

    /**
     * The index, among its own binder's rows, of the row at an adapter position.
     */
    public abstract int getBinderPosition(int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getDataBinder(viewType).newViewHolder(parent);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        getDataBinder(holder.getItemViewType()).bindViewHolder(holder, getBinderPosition(position));
    }
}
