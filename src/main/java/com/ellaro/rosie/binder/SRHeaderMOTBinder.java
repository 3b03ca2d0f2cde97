package com.ellaro.rosie.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaro.rosie.R;
import com.ellaro.rosie.adapter.recyclerview.DataBindAdapter;
import com.ellaro.rosie.adapter.recyclerview.DataBinder;

/**
 * The mobile-ticket (MOT) header row of the results list: one row telling that these journeys
 * come with mobile tickets.
 */
public class SRHeaderMOTBinder extends DataBinder<SRHeaderMOTBinder.ViewHolder> {

    public SRHeaderMOTBinder(DataBindAdapter dataBindAdapter) {
        super(dataBindAdapter);
    }

    @Override
    public ViewHolder newViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.result_list_item_message, parent, false));
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        holder.message.setVisibility(View.VISIBLE);
        holder.message.setText(R.string.mobile_tickets_communication_srp);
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
