/*
 * Supplies footer rows to a shared data-bind adapter: it inflates a message item, shows the
 * model's message when the model's show-header flag is set, and hides the label otherwise. The row
 * count comes from a list supplied through GetFooterSize, not from the model, so every footer row
 * shows the same model message.
 */
package com.ellaro.rosie.binder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.adapter.recyclerview.DataBindAdapter;
import com.ellaro.rosie.adapter.recyclerview.DataBinder;
import com.ellaro.rosie.model.viewmodel.BaseJourneyOverviewCellViewModel;
import com.ellaro.rosie.model.viewmodel.SRFooterModel;

import java.util.ArrayList;

public class SRFooterViewBinder extends DataBinder<SRFooterViewBinder.ViewHolder> {

    private SRFooterModel model;
    private GetFooterSize getFooterSize;

    public SRFooterViewBinder(DataBindAdapter dataBindAdapter, SRFooterModel model,
                              GetFooterSize getFooterSize) {
        super(dataBindAdapter);
        this.model = model;
        this.getFooterSize = getFooterSize;
    }

    @Override
    public ViewHolder newViewHolder(ViewGroup parent) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View view = layoutInflater.inflate(R.layout.result_list_item_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        // The hidden state uses GONE, so the label takes no space in the row when the flag is off.
        if (model.isShowHeader()) {
            holder.linearTransit.setVisibility(View.VISIBLE);
            holder.linearTransit.setText(model.getMessage());
        } else {
            holder.linearTransit.setVisibility(View.GONE);
        }
    }

    public void refreshHeader(String srHeaderModel) {
        model.setMessage(srHeaderModel);
        // The new message only appears once the adapter rebinds the row, so setting the model
        // alone changes nothing on screen.
        notifyBinderDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Each entry of the supplied list yields one row, and an empty list hides the footer
        // entirely.
        return getFooterSize.getFooterSize().size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.result_list_item_message_label)
        TextView linearTransit;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface GetFooterSize {
        ArrayList<BaseJourneyOverviewCellViewModel> getFooterSize();
    }
}
