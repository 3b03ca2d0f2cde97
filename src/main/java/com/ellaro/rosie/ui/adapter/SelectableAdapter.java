/*
 * A base RecyclerView adapter whose rows are inflated radio buttons. Subclasses supply each row's
 * label and checked state by position. Binding asks the subclass for both values, renders checked
 * rows in the bold font, and wires a row tap to the optional click listener. The listener is fixed
 * at construction.
 */
package com.ellaro.rosie.ui.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.util.UIUtil;

public abstract class SelectableAdapter extends RecyclerView.Adapter {
    private RecyclerViewClickListener listener;

    public abstract String getText(int position);

    public abstract boolean isChecked(int position);

    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatRadioButton checkButton;
        View divider;

        public ViewHolder(View itemView) {
            super(itemView);

            // The inflated row layout must contain these ids. Otherwise the cast or later uses of
            // the button fail.
            checkButton = (AppCompatRadioButton) itemView.findViewById(R.id.checkButton);
            divider = itemView.findViewById(R.id.divider);
        }
    }

    public SelectableAdapter(RecyclerViewClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only this ViewHolder type.
        onBindViewHolder((ViewHolder) holder, position);
    }

    public void onBindViewHolder(ViewHolder holder, final int position) {
        final UIUtil util = UIUtil.INSTANCE;
        final Typeface regularFont = util.getFont(holder.checkButton.getContext(), R.font.regularfont);
        final Typeface boldFont = util.getFont(holder.checkButton.getContext(), R.font.boldfont);

        holder.checkButton.setText(getText(position));
        holder.checkButton.setChecked(isChecked(position));
        // The font follows the checked state just applied, so a recycled row always gets the font
        // matching its current state.
        if (holder.checkButton.isChecked()) {
            holder.checkButton.setTypeface(boldFont);
        } else {
            holder.checkButton.setTypeface(regularFont);
        }
        // The click reports the position captured at bind time. If no listener was given, the tap
        // does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.recyclerViewListClicked(v, position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.selectable_pref_row, parent, false);
        return new ViewHolder(row);
    }


    public interface RecyclerViewClickListener {
        void recyclerViewListClicked(View v, int position);
    }

}
