/*
 * Shows seat preference rows in a RecyclerView with one warning row placed in front of them, so
 * adapter position p maps to rows[p-1]. Header rows get their own label holder, while ordinary
 * rows are created and bound by a wrapped SelectableAdapter that reads the same list. Tapping a
 * row clears the selected rows of its category, selects the tapped one, reports it to the
 * PreferencesSelected callback and redraws the whole list. The warning text depends on the
 * passenger count given at construction.
 */
package com.ellaro.rosie.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.adapter.recyclerview.SeatPreferencesRow;
import com.ellaro.rosie.adapter.recyclerview.SeatPreferencesSelectionAdapter;
import com.ellaro.rosie.util.Strings;

import java.util.List;

/**
 * Seat preferences adapter
 */

public class SeatPreferencesSelectionV2Adapter extends RecyclerView.Adapter<SeatPreferencesSelectionV2Adapter.ViewHolder> {

    /**
     * Shared with the wrapped adapter and the click handler; selection flags are changed in place
     * on these row objects.
     */
    private final List<SeatPreferencesRow> rows;
    private SelectableAdapter wrappedAdapter;
    /**
     * A count above one picks the full disclosure text for the warning row.
     */
    int passengersCount;

    /**
     * Initialize with given seats listener
     *
     * @param selected seats listener
     */
    public SeatPreferencesSelectionV2Adapter(List<SeatPreferencesRow> rows, SeatPreferencesSelectionAdapter.PreferencesSelected selected, int passengersCount) {
        super();
        this.rows = rows;
        this.passengersCount = passengersCount;


        // The wrapped adapter works on indexes into rows with no warning offset; RowViewHolder
        // subtracts one before delegating to it.
        wrappedAdapter = new SelectableAdapter(
                ((view, position) -> {

                // Taps that arrive with no valid position are ignored.
                if (position != RecyclerView.NO_POSITION) {
                    SeatPreferencesRow row = rows.get(position);

                    // Clears every selected row of the tapped row's category, the tapped row
                    // included, so at most one row per category is selected afterwards.
                    for (int i = 0; i < rows.size(); i++) {
                        SeatPreferencesRow r = rows.get(i);
                        if(r.getCategory().equals(row.getCategory()) && r.isSelected())
                            r.setSelected(false);
                    }

                    // Since the loop already cleared the tapped row, this always ends with it
                    // selected; tapping a selected row goes selected, cleared, toggled back to
                    // selected.
                    row.setSelected(!row.isSelected());
                    selected.onSelected(row);
                    // Refreshes every position, the warning row included, because other rows of
                    // the same category may have changed.
                    notifyDataSetChanged();
                }
            })) {


            @Override
            public boolean isChecked(int position) {
                return rows.get(position).isSelected();
            }

            @Override
            public String getText(int position) {
                return rows.get(position).getString();
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        };
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder;
        // Type 0 is a header, 2 the warning, and anything else (type 1) an ordinary row created by
        // the wrapped adapter.
        switch (viewType) {
            case 0:
                final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.design_component_list_header, parent, false);
                holder= new HeaderViewHolder(view);
                break;
            case 2:
                final View warningV = LayoutInflater.from(parent.getContext()).inflate(R.layout.warning, parent, false);
                holder= new WarningViewHolder(warningV);
                break;
            default:
                holder = new RowViewHolder(wrappedAdapter.onCreateViewHolder(parent, viewType));
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the warning; later positions read rows[position-1], e.g. position 3
        // reads rows[2].
        if (position==0)
            return 2;
        return rows.get(position-1).isHeader() ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // One extra item for the warning row.
        return rows.size()+1;
    }

    /**
     * Base holder whose bind does nothing; subclasses override it and receive the outer adapter
     * position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public void bind (int position) {}

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class RowViewHolder extends ViewHolder {

        final SelectableAdapter.ViewHolder wrapped;

        public RowViewHolder(SelectableAdapter.ViewHolder wrapped) {
            // Reuses the wrapped holder's item view, so both holders refer to one view.
            super(wrapped.itemView);
            this.wrapped = wrapped;
        }

        public void bind (int position) {
            // Shifts back by one so the wrapped adapter indexes rows directly.
            wrappedAdapter.onBindViewHolder(wrapped, position-1);
        }
    }


    public class HeaderViewHolder extends ViewHolder {

        @BindView(R.id.headerLabel)
        TextView headerLabel;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind (int position){
            SeatPreferencesRow row = rows.get(position-1);

            headerLabel.setText(row.getString());
            // Rows with a null or empty key show their text without forced capitals.
            if (Strings.isNullOrEmpty(row.getKey())) {
                headerLabel.setAllCaps(false);
            }
        }
    }


    public class WarningViewHolder extends ViewHolder {

        @BindView(R.id.warning)
        TextView warning;

        WarningViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind (int position){

            // One passenger gets the shorter disclosure text; two or more get the full one.
            if (passengersCount > 1)
                warning.setText(R.string.seating_preferences_disclosure_full);
            else
                warning.setText(R.string.seating_preferences_disclosure);
        }
    }
}
