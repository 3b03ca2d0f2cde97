/*
 * Wraps the results-list footer row; it binds nothing and holds no state.
 */
package com.ellaro.rosie.srp.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SrpCellFooterViewHolder extends RecyclerView.ViewHolder {

    public SrpCellFooterViewHolder(View itemView) {
        super(itemView);
    }

}
