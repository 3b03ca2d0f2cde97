/*
 * Shows a single row with the app version. getItemCount is fixed at 1, and newViewHolder inflates
 * app_version_row_layout. bindViewHolder ignores position and writes the version string from the
 * GESettingsVersion given at construction.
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
import com.ellaro.rosie.model.GESettingsVersion;

public class VersionBinder extends DataBinder<VersionBinder.ViewHolder> {

    /**
     * Kept for the binder's lifetime. It must be non-null by the time the row binds, because
     * bindViewHolder dereferences it.
     */
    private GESettingsVersion settingsVersion;

    public VersionBinder(DataBindAdapter dataBindAdapter, GESettingsVersion settingsVersion) {
        super(dataBindAdapter);
        this.settingsVersion = settingsVersion;
    }

    @Override
    public ViewHolder newViewHolder(final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_version_row_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(final VersionBinder.ViewHolder holder, final int position) {
        holder.version.setText(settingsVersion.getVersion());
    }

    @Override
    public int getItemCount() {
        // The count is always one and does not depend on settingsVersion.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_text_view)
        TextView version;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
