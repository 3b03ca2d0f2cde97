package com.ellaro.rosie.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaro.rosie.R;
import com.ellaro.rosie.adapter.recyclerview.DataBindAdapter;
import com.ellaro.rosie.adapter.recyclerview.DataBinder;
import com.ellaro.rosie.model.viewmodel.BaseJourneyOverviewCellViewModel;
import com.ellaro.rosie.model.viewmodel.SREmptySpaceModel;

import java.util.ArrayList;

/**
 * Blank rows at the end of the results list, so the last journeys can scroll clear of the views
 * over the list; as many rows as the list callback returns, shown while the model says so.
 */
public class SREmptySpaceViewBinder extends DataBinder<SREmptySpaceViewBinder.ViewHolder> {

    private final SREmptySpaceModel model;
    private final GetFooterSize getFooterSize;

    public SREmptySpaceViewBinder(DataBindAdapter dataBindAdapter, SREmptySpaceModel model, GetFooterSize getFooterSize) {
        super(dataBindAdapter);
        this.model = model;
        this.getFooterSize = getFooterSize;
    }

    @Override
    public ViewHolder newViewHolder(ViewGroup parent) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.result_list_item_empty_space, parent, false));
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        holder.itemView.setVisibility(model.isShowHeader() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return getFooterSize.getFooterSize().size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Supplies the list whose size decides how many blank rows are shown.
     */
    public interface GetFooterSize {
        ArrayList<BaseJourneyOverviewCellViewModel> getFooterSize();
    }
}
