/*
 * Feeds side menu items into a list of drawer rows, and fills two fixed rows outside the list from
 * the last two items. The constructor writes the fixed help and contact rows once. getCount hides
 * those two items from the list. getView inflates a row and fills it through initRow, the same
 * routine the fixed rows use.
 */
package com.ellaro.rosie.adapter.internal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellaro.rosie.R;
import com.ellaro.rosie.fragment.SideMenuFragment.SideMenuItem;
import com.ellaro.rosie.util.Strings;

import java.util.ArrayList;

public class DrawerAdapter extends ArrayAdapter<SideMenuItem> {
    Context context;

    /**
     * Holds the same list given to the super constructor, so positions in getView line up with the
     * count the base adapter sees.
     */
    ArrayList<SideMenuItem> values;
    ViewGroup contactView;
    ViewGroup helpView;

    /**
     * values needs at least two items; with one item, size() - 2 is -1 and get throws
     * IndexOutOfBoundsException.
     */
    public DrawerAdapter(Context context, ArrayList<SideMenuItem> values, ViewGroup contactView, ViewGroup helpView) {
        super(context, R.layout.nd_list_item, values);
        this.context = context;
        this.values = values;
        this.contactView = contactView;
        this.helpView = helpView;
        // The last two items are shown in the fixed help and contact rows, not in the list.
        initRow(values.get(values.size() - 2), helpView);
        initRow(values.get(values.size() - 1), contactView);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not used, so each row is built
        // from scratch.
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout rowView = (LinearLayout) inflater.inflate(R.layout.nd_list_item, parent,
                false);
        initRow(values.get(position), rowView);
        return rowView;
    }

    @Override
    public int getCount() {
        // With 6 items, the list shows positions 0 to 3, while items 4 and 5 appear only in the
        // help and contact rows.
        return super.getCount() - 2;
    }

    protected void initRow(SideMenuItem value, ViewGroup rowView) {
        TextView txtView = (TextView) rowView.findViewById(R.id.nd_text);
        TextView txtBadge = (TextView) rowView.findViewById(R.id.nd_badge);
        txtView.setText(value.getName());
        // The section value is turned into a string and stored as the content description of the
        // text view.
        txtView.setContentDescription(value.getSection() + "");
        txtView.setCompoundDrawablesWithIntrinsicBounds(value.getDrawableResource(), 0, 0, 0);
        // When the badge is visible but its text is null or empty, the badge is shown without
        // setting its text, size or padding, so it keeps whatever it had before.
        if (value.isBadgeVisible()) {
            if (!Strings.isNullOrEmpty(value.getBadgeText())) {
                txtBadge.setTextSize(15);
                txtBadge.setText(value.getBadgeText());
                txtBadge.setPadding(10, 2, 10, 2);
            }
            txtBadge.setVisibility(View.VISIBLE);
        } else {
            txtBadge.setVisibility(View.GONE);
        }
    }

}
