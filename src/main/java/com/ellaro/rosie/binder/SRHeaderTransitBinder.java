package com.ellaro.rosie.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaro.rosie.R;
import com.ellaro.rosie.adapter.recyclerview.DataBindAdapter;
import com.ellaro.rosie.adapter.recyclerview.DataBinder;
import com.ellaro.rosie.model.viewmodel.SRHeaderModel;

/**
 * The transit header row of the results list: the header model's message, hidden when the model
 * says no header.
 */
public class SRHeaderTransitBinder extends DataBinder<SRHeaderTransitBinder.ViewHolder> {

    private SRHeaderModel model;

    public SRHeaderTransitBinder(DataBindAdapter dataBindAdapter, SRHeaderModel model) {
        super(dataBindAdapter);
        this.model = model;
    }

    @Override
    public ViewHolder newViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.result_list_item_message, parent, false));
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        if (model.isShowHeader()) {
            holder.message.setVisibility(View.VISIBLE);
            holder.message.setText(model.getMessage());
        } else {
            holder.message.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the given header model from now on and redraws the list.
     */
    public void refreshHeader(SRHeaderModel srHeaderModel) {
        model = srHeaderModel;
        notifyBinderDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView message;

        ViewHolder(View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.result_list_item_message_label);
        }
    }
}
