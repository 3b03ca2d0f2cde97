/*
 * Lists notification settings; each row shows a header, an optional sub-header, and a switch set
 * from the item's toggle flag. addAll appends GESettingsNotification items, and getItemCount
 * returns their count. bindViewHolder fills a settings_notification_row from the item at the given
 * position. When a click listener is supplied, tapping a row flips its switch first and then
 * forwards the click.
 */
package com.ellaro.rosie.binder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.adapter.recyclerview.DataBindAdapter;
import com.ellaro.rosie.adapter.recyclerview.DataBinder;
import com.ellaro.rosie.model.GESettingsNotification;

import java.util.ArrayList;
import java.util.List;

public class NotificationBinder extends DataBinder<NotificationBinder.ViewHolder> {

    View.OnClickListener onClickListener;

    private List<GESettingsNotification> arrayHeader = new ArrayList<>();

    public NotificationBinder(DataBindAdapter dataBindAdapter, View.OnClickListener onClickListener) {
        super(dataBindAdapter);
        this.onClickListener = onClickListener;
    }

    @Override
    public ViewHolder newViewHolder(final ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.settings_notification_row, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void bindViewHolder(final NotificationBinder.ViewHolder holder, final int position) {
        GESettingsNotification notificationSetting = arrayHeader.get(position);
        holder.headerSetting.setText(notificationSetting.getHeader());
        String subHeader = notificationSetting.getSubHeader();
        // TextUtils.isEmpty treats null and "" alike, so both hide the sub-header. A value such as
        // "Daily" is shown.
        boolean showSubHeader = !TextUtils.isEmpty(subHeader);
        if (showSubHeader)
            holder.subHeaderSetting.setText(subHeader);
        // Visibility is set both ways on every bind because holders are reused: a row hidden for
        // one item must reappear for the next.
        holder.subHeaderSetting.setVisibility(showSubHeader ? View.VISIBLE : View.GONE);

        // The switch is reset from the item on each bind, overriding any flip left over from an
        // earlier click on a reused holder.
        holder.switchCompat.setChecked(notificationSetting.isToggle());
    }

    @Override
    public int getItemCount() {
        return arrayHeader.size();
    }

    public void addAll(List<GESettingsNotification> collection) {
        arrayHeader.addAll(collection);
        notifyBinderDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.header)
        TextView headerSetting;

        @BindView(R.id.sub_header)
        TextView subHeaderSetting;

        @BindView(R.id.switchCompat)
        SwitchCompat switchCompat;

        public ViewHolder(View itemView) {
            super(itemView);
            if (onClickListener != null) {
                itemView.setOnClickListener(view -> {
                    // The switch flips before the listener runs, so the listener sees the new
                    // checked state. switchCompat is read at click time, after ButterKnife.bind
                    // below has set it.
                    switchCompat.setChecked(!switchCompat.isChecked());
                    onClickListener.onClick(view);
                });
            }
            ButterKnife.bind(this, itemView);
        }
    }
}
