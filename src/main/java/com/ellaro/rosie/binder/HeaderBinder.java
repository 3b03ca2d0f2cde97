/*
 * Supplies section header rows to a DataBindAdapter. addAll appends GESettingsHeader items, and
 * getItemCount reports how many are held. newViewHolder inflates design_component_list_header, and
 * bindViewHolder writes the header string of the item at the given position. No click listener is
 * attached to these rows.
 */
package com.ellaro.rosie.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.adapter.recyclerview.DataBindAdapter;
import com.ellaro.rosie.adapter.recyclerview.DataBinder;
import com.ellaro.rosie.model.GESettingsHeader;

import java.util.ArrayList;
import java.util.List;

public class HeaderBinder extends DataBinder<HeaderBinder.ViewHolder> {

    private List<GESettingsHeader> arrayHeader = new ArrayList<>();

    public HeaderBinder(DataBindAdapter dataBindAdapter) {
        super(dataBindAdapter);
    }

    @Override
    public ViewHolder newViewHolder(final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_component_list_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(final HeaderBinder.ViewHolder holder, final int position) {
        // Position must be within 0..size-1 of the list, or get throws.
        GESettingsHeader gesettingsHeader = arrayHeader.get(position);
        holder.headerSetting.setText(gesettingsHeader.getHeader());
    }

    @Override
    public int getItemCount() {
        return arrayHeader.size();
    }

    public void addAll(List<GESettingsHeader> collection) {
        // Duplicates are kept. A null collection makes ArrayList.addAll throw NullPointerException
        // before the notify call.
        arrayHeader.addAll(collection);
        notifyBinderDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.headerLabel)
        TextView headerSetting;

        public ViewHolder(View itemView) {
            super(itemView);
            // Bind fills headerSetting from the row, and bindViewHolder relies on it being set.
            ButterKnife.bind(this, itemView);
        }
    }
}
