/*
 * Recycler view adapter that lists countries with a flag, an optional dial code and a checkmark on
 * the row whose code equals the selected code. Every row shares the one click listener passed in,
 * and each row view is tagged with its country. animateTo turns the current list into a new one by
 * removing, inserting and moving items one at a time, notifying the view after each step so the
 * changes animate instead of redrawing the whole list.
 */
package com.ellaro.rosie.adapter.recyclerview;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaro.rosie.R;
import com.ellaro.rosie.util.Strings;
import com.ellaro.rosie.wsclient.model.dto.CountryAssetDto;

import java.util.List;

public class CountryPickerAdapter extends RecyclerView.Adapter<CountryPickerAdapter.ViewHolder> {

    private final boolean addCountryDialCode;
    private final String selectedCountryCode;

    /**
     * Builds the drawable name from the country code, lowercased: code "GB" gives "flag_gb".
     * getIdentifier returns 0 when no such drawable exists.
     */
    public static int getId(CountryAssetDto countryAssetDto, Context context) {
        String uri = "flag_" + countryAssetDto.getCode();

        uri = uri.toLowerCase();

        return context.getResources()
                .getIdentifier(uri, "drawable", context.getPackageName());
    }

    /**
     * The list passed in is kept as is and changed in place by the remove, add and move helpers.
     */
    private List<CountryAssetDto> mDataset;
    private View.OnClickListener onClickListener;


    public CountryPickerAdapter(List<CountryAssetDto> mDataset, boolean addCountryDialCode, String selectedCountryCode, View.OnClickListener onClickListener) {

        this.mDataset = mDataset;
        this.addCountryDialCode = addCountryDialCode;
        this.onClickListener = onClickListener;
        this.selectedCountryCode = selectedCountryCode;
    }

    public CountryAssetDto removeItem(int position) {
        final CountryAssetDto model = mDataset.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    public void addItem(int position, CountryAssetDto model) {
        mDataset.add(position, model);
        notifyItemInserted(position);
    }

    public void moveItem(int fromPosition, int toPosition) {
        final CountryAssetDto model = mDataset.remove(fromPosition);
        mDataset.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Order matters: removals, then additions, then moves. Current [A, B, C] with target [C, A,
     * D]: removal drops B giving [A, C], addition inserts D at index 2 giving [A, C, D], and the
     * move pass shifts A from 0 to 1, ending at [C, A, D]. Matching uses equals on the models.
     */
    public void animateTo(List<CountryAssetDto> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<CountryAssetDto> newModels) {
        // Walks backward so removing index i does not shift the indices still to be checked.
        for (int i = mDataset.size() - 1; i >= 0; i--) {
            final CountryAssetDto model = mDataset.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<CountryAssetDto> newModels) {
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final CountryAssetDto model = newModels.get(i);
            if (!mDataset.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<CountryAssetDto> newModels) {
        // indexOf returns the first equal model, so with duplicates only the first copy is moved.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final CountryAssetDto model = newModels.get(toPosition);
            final int fromPosition = mDataset.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create new views
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_country_picker, parent, false);
        final ViewHolder holder = new ViewHolder(itemView);
        // One listener for all rows; build tags each row view with its country so the listener can
        // tell from the clicked view which country it is.
        itemView.setOnClickListener(onClickListener);

        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.build(mDataset.get(position));
    }


    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        protected TextView countryName;
        protected ImageView countryFlag;
        protected ImageView countryChecked;


        public ViewHolder(View v) {
            super(v);
            this.itemView = v;
            countryName = itemView.findViewById(R.id.country_name);
            countryFlag = itemView.findViewById(R.id.country_flag);
            countryChecked = itemView.findViewById(R.id.checkmark);

        }

        public void build(CountryAssetDto item) {

            itemView.setTag(item);
            if (addCountryDialCode) {
                // A name "France" with dial code "33" shows as "France (+33)".
                countryName.setText(String.format("%s (+%s)", item.getName(), item.getDiallingCode()));
            } else {
                countryName.setText(item.getName());

            }
            int country_id = getId(item, countryFlag.getContext());

            countryFlag.setImageResource(country_id);


            Typeface typefaceBold = ResourcesCompat.getFont(countryName.getContext(), R.font.opensans_bold);
            Typeface typefaceRegular = ResourcesCompat.getFont(countryName.getContext(), R.font.opensans_regular);

            // Rows are recycled, so both branches set the checkmark visibility and the typeface;
            // otherwise a reused row could keep a previous row's checked look. INVISIBLE keeps the
            // checkmark's space so the names stay aligned.
            if (!Strings.isNullOrEmpty(selectedCountryCode) && selectedCountryCode.equals(item.getCode())) {
                countryChecked.setVisibility(View.VISIBLE);

                countryName.setTypeface(typefaceBold);
            } else {
                countryChecked.setSelected(true);
                countryChecked.setVisibility(View.INVISIBLE);
                countryName.setTypeface(typefaceRegular);
                countryChecked.setSelected(false);
            }

        }
    }

}
