/*
 * Binds Disclaimer items to list rows, recycling row views through a ViewHolder kept in each row's
 * tag. For every row, getView either underlines the key and blanks the value (clickable items) or
 * shows the key plainly with its value. The list is not copied, so getCount and getItem reflect
 * its current contents on each call.
 */
package com.instabug.bug.view.disclaimer;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.instabug.library.R;

import java.util.ArrayList;

/**
 * Adapter for the disclaimer list items.
 * <p/>
 * Shows each item's key, and its value unless the item is clickable,
 * in which case the key is underlined.
 */
public class DisclaimerAdapter extends BaseAdapter {
    public ArrayList<Disclaimer> disclaimers;
    public Context context;

    /**
     * Instantiates a new adapter for the disclaimer items given a data list.
     *
     * @param disclaimers is a {@link ArrayList} of {@link Disclaimer} items.
     */
    public DisclaimerAdapter(Context context, ArrayList<Disclaimer> disclaimers) {
        this.context = context;
        this.disclaimers = disclaimers;
    }

    @Override
    public Disclaimer getItem(int position) {
        return disclaimers.get(position);
    }

    @Override
    public int getCount() {
        return disclaimers.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;

        final Disclaimer item = getItem(position);

        if (convertView == null) {
            holder = new ViewHolder();
            // With no recycled row, inflate one and cache its two text views in a holder so later
            // rebinds skip findViewById.
            view = LayoutInflater.from(context)
                    .inflate(R.layout.instabug_lyt_item_disclaimer, parent, false);

            holder.keyView = (TextView) view.findViewById(R.id.tvKey);
            holder.valueView = (TextView) view.findViewById(R.id.tvValue);

            view.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;

        }

        String value;
        CharSequence key = item.getKey();

        // Clickable items show only the key, underlined from 0 to its full length as a cue to tap;
        // the value is set to empty so a recycled row drops its old text.
        if(item.isClickable()){
            value = "";

            SpannableString spanString = new SpannableString(key);
            spanString.setSpan(new UnderlineSpan(),0, spanString.length(),0);
            key = spanString;
        }
        else{
            // String.valueOf shows a null value as the text "null".
            value = String.valueOf(item.getValue());
        }

        // Each view is checked because findViewById returns null when the layout lacks that id.
        if (holder.keyView != null) {
            holder.keyView.setText(key);
        }

        if (holder.valueView != null){
            holder.valueView.setText(value);
        }

        return view;
    }

    public static class ViewHolder {
        public TextView keyView;
        public TextView valueView;
    }
}
