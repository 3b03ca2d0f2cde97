/*
 * Binds alternative-date header rows for a shared DataBindAdapter, reading them from a
 * GetAlternateHeaderListener on every count and bind. Each SRAlternateHeaderModel row shows the
 * localized label plus a colon in a semibold font, followed by a space and the model's message in
 * a regular font. Rows of any other type are counted but left unbound. getSpannableForAlternate
 * builds the styled text, using fonts looked up through FontCache with the binder's context.
 */
package com.ellaro.rosie.binder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.ellaro.rosie.model.viewmodel.SRAlternateHeaderModel;
import com.ellaro.rosie.ui.custom.CustomTypefaceSpan;
import com.ellaro.rosie.util.FontCache;

import java.util.ArrayList;

public class SRAlternateDateBinder extends DataBinder<SRAlternateDateBinder.ViewHolder> {

    /**
     * Overwritten on each bind with the model at the current position.
     */
    SRAlternateHeaderModel viewModel;
    private Context context;
    private GetAlternateHeaderListener journeyListListener;

    public SRAlternateDateBinder(Context context, DataBindAdapter dataBindAdapter, GetAlternateHeaderListener getJourneyListListener) {
        super(dataBindAdapter);
        this.context = context;
        this.journeyListListener = getJourneyListListener;
    }

    @Override
    public SRAlternateDateBinder.ViewHolder newViewHolder(ViewGroup parent) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A null parent means the root's XML layout params are not applied to the row.
        final View view = inflater.inflate(R.layout.alternative_date_title, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void bindViewHolder(ViewHolder holder, int position) {
        if (journeyListListener.getAlternateHeaders().get(position) instanceof SRAlternateHeaderModel) {
            viewModel = (SRAlternateHeaderModel) journeyListListener.getAlternateHeaders().get(position);
            // The text becomes "<label>: <message>". It is passed as SPANNABLE so that the
            // typeface spans stay in effect.
            holder.txtAlternateHeader.setText(getSpannableForAlternate(context.getResources().getString(R.string.alternative_date) + ":", viewModel.getMessage()), TextView.BufferType.SPANNABLE);
        }

    }

    @Override
    public int getItemCount() {
        return journeyListListener.getAlternateHeaders().size();
    }

    /**
     * Builds the header text with the label in the semibold font and the date in the regular font.
     *
     * @param alternate label text
     * @param date      date text
     * @return SpannableStringBuilder
     */
    public SpannableStringBuilder getSpannableForAlternate(String alternate, String date) {
        SpannableStringBuilder alternateHeader = new SpannableStringBuilder();
        SpannableString AltHeader = new SpannableString(alternate);
        // Each span covers its whole part and is exclusive at both ends, so the space appended
        // between the parts carries neither typeface. date must be non-null because its length is
        // read.
        AltHeader.setSpan(new CustomTypefaceSpan(FontCache.get("Semibold", context)), 0,
                alternate.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString DateHeader = new SpannableString(date);
        DateHeader.setSpan(new CustomTypefaceSpan(FontCache.get("Regular", context)), 0,
                date.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        alternateHeader.append(AltHeader);
        alternateHeader.append(" ");
        alternateHeader.append(DateHeader);
        return alternateHeader;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.alternativeday_title_label) TextView txtAlternateHeader;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Supplies the live header list. It is queried on every count and bind, so its size must match
     * the positions the adapter asks for.
     */
    public interface GetAlternateHeaderListener {
        ArrayList<BaseJourneyOverviewCellViewModel> getAlternateHeaders();
    }
}
