/*
 * Binds each JourneyOverviewCellViewModel item in the array to a JourneyOverviewCell row, reusing
 * a recycled row when the list passes one in and inflating a new one otherwise.
 */
package com.ellaro.rosie.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.ellaro.rosie.R;
import com.ellaro.rosie.model.viewmodel.JourneyOverviewCellViewModel;
import com.ellaro.rosie.ui.cell.JourneyOverviewCell;

public class SingleModeResultsAdapter extends ArrayAdapter<JourneyOverviewCellViewModel> {

    protected SingleModeResultsAdapter(Context context) {
        super(context, 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        // The cast expects every recycled view the list hands back to have come from this adapter,
        // so it is always a JourneyOverviewCell.
        JourneyOverviewCell view = (JourneyOverviewCell) convertView;
        JourneyOverviewCell.ViewHolder viewHolder;

        JourneyOverviewCellViewModel viewModel = this.getItem(position);


        // A row is inflated only when there is nothing to recycle; its holder goes into the tag so
        // a later reuse reads it back instead of building it again.
        if(view == null){
            view = (JourneyOverviewCell) LayoutInflater.from(this.getContext()).inflate(R.layout.journey_overview_cell, null, false);
            viewHolder = view.viewHolder();
            view.setTag(viewHolder);
        } else {
            viewHolder = (JourneyOverviewCell.ViewHolder) view.getTag();
        }
        // The row returned is whatever with() gives back after binding this position's item.
        return view.with(viewModel, false);
    }

    @Override
    public void notifyDataSetChanged(){
        super.notifyDataSetChanged();
    }

}
