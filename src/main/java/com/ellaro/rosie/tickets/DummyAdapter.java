/*
 * Shows a fixed list of ten ticket views in a RecyclerView. It inflates the ticket layout for each
 * holder and binds nothing per position, so every row looks the same.
 */
package com.ellaro.rosie.tickets;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.tickets.views.TicketView;

public class DummyAdapter extends RecyclerView.Adapter<DummyAdapter.TicketViewHolder> {


    private OnItemClick onItemClick;

    @Override
    public TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the root of layout_ticket to be a TicketView; any other root type
        // fails here with a ClassCastException.
        TicketView view = (TicketView) LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ticket, null, false);
        return new TicketViewHolder(view, onItemClick);
    }

    @Override
    public void onBindViewHolder(TicketViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 10;
    }


    interface OnItemClick {
        void onItemClick(View view);
    }

    public class TicketViewHolder extends RecyclerView.ViewHolder {

        public TicketViewHolder(View itemView, OnItemClick onItemClick) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Clicks reach the listener only when the adapter's onItemClick was non-null at the
            // moment the holder was created; otherwise the tap is ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClick != null) {
                        onItemClick.onItemClick(view);
                    }
                }
            });
        }
    }
}
