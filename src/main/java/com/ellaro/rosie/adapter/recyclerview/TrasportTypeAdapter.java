package com.ellaro.rosie.adapter.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaro.rosie.R;
import com.ellaro.rosie.model.JourneyDetailOverviewV5;
import com.ellaro.rosie.ui.view.journeydetail.GroupedRow;
import com.ellaro.rosie.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The row of transport-mode icons of a multi-mode journey cell: one icon a segment, in the order
 * of the journey's segments; each icon says its mode as its content description.
 */
public class TrasportTypeAdapter extends RecyclerView.Adapter<TrasportTypeAdapter.ViewHolder> {

    private final List<JourneyDetailOverviewV5> segmentModes;

    public TrasportTypeAdapter(List<JourneyDetailOverviewV5> segmentModes) {
        this.segmentModes = segmentModes != null ? segmentModes : new ArrayList<JourneyDetailOverviewV5>();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView icon = (ImageView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_transport_type_icon, parent, false);
        return new ViewHolder(icon);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JourneyDetailOverviewV5 segment = segmentModes.get(position);
        holder.icon.setImageResource(GroupedRow.getImageResource(GroupedRow.iconForMode(segment.getSegmentType(), null)));
        holder.icon.setContentDescription(ResourceUtil.transportModeToText(holder.icon.getResources(), segment.getSegmentType()));
    }

    @Override
    public int getItemCount() {
        return segmentModes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;

        ViewHolder(ImageView icon) {
            super(icon);
            this.icon = icon;
        }
    }
}
