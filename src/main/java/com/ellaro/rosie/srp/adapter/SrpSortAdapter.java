/*
 * RecyclerView adapter for sort options, showing one row per entry in the view model's list. A row
 * gets a bold label and a visible icon when it matches the model's selected row. Each row observes
 * the model's selected LiveData with the activity as lifecycle owner, so the activity must
 * implement LifecycleOwner. Tapping a row makes it selected and, when direction is outbound, saves
 * its ordering as the default for all. The ordering mode is then forwarded to the activity if it
 * implements the sort listener interface.
 */
package com.ellaro.rosie.srp.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaro.rosie.Session;
import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.srp.ui.SrpSortFragment;
import com.ellaro.rosie.srp.viewmodel.SrpSortViewModel;
import com.ellaro.rosie.util.UIUtil;
import com.ellaro.rosie.wsclient.model.dto.v5.DirectionDto;

import java.util.List;

public class SrpSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public SrpSortViewModel model;
  public final Session session;
  public Activity activity;
  /**
   * Stays null until updateDirectionDto is called; only outbound saves a default sort on click.
   */
  public DirectionDto direction;

  public SrpSortAdapter(Activity activity, SrpSortViewModel model, Session session) {
    this.activity = activity;
    this.model = model;
    this.session = session;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.srp_sort_cell, parent, false);
    return new SortRowViewHolder(view, session);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,
                               int position) {
    SortRowViewHolder sortRowViewHolder = (SortRowViewHolder) holder;
    sortRowViewHolder.bind(position);
  }

  @Override
  public int getItemCount() {
    List<SrpSortViewModel.SortRow> rows = model.getAll();
    // A null list counts as zero rows.
    return rows == null ? 0 : rows.size();
  }

  public void updateViewModel(SrpSortViewModel model) {
    this.model = model;
    // Rebinds every row, so each removes its old observer and observes the new model's selected
    // LiveData.
    notifyDataSetChanged();
  }

  public void updateDirectionDto(DirectionDto directionDto) {
    // No notify is needed, because click listeners read this field at the time of the click.
    this.direction = directionDto;
  }

  public class SortRowViewHolder extends RecyclerView.ViewHolder {

    public ImageView icon;
    public TextView text;
    public LinearLayout root;
    public final Session session;
    private LiveData<SrpSortViewModel.SortRow> observedSelected;
    private Observer<SrpSortViewModel.SortRow> selectedObserver;

    public SortRowViewHolder(@NonNull View itemView, Session session) {
      super(itemView);
      icon = itemView.findViewById(R.id.icon);
      text = itemView.findViewById(R.id.text);
      root = itemView.findViewById(R.id.root);
      this.session = session;
    }

    @SuppressLint("RestrictedApi")
    public void bind(int position) {
      // The row is read at bind time and captured by both lambdas, so they keep using it until the
      // holder is bound again.
      final SrpSortViewModel.SortRow row = model.getAll().get(position);

      // Each bind replaces the holder's previous observer, so a recycled holder keeps only one
      // observer with the activity as lifecycle owner.
      if (observedSelected != null) {
        observedSelected.removeObserver(selectedObserver);
      }
      observedSelected = model.getSelected();
      selectedObserver =
          selected -> {
            text.setText(row.getStringId());
            boolean isSelected = selected.getId() == row.getId();

            Typeface boldFont = UIUtil.INSTANCE.getFont(text.getContext(), R.font.boldfont);
            Typeface regularFont = UIUtil.INSTANCE.getFont(text.getContext(), R.font.regularfont);
            text.setTypeface(isSelected ? boldFont : regularFont);
            icon.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
          };
      // This cast throws ClassCastException if the activity is not a LifecycleOwner.
      observedSelected.observe((LifecycleOwner) activity, selectedObserver);

      root.setOnClickListener(v -> {
        // Setting selected notifies every bound row's observer, which moves the bold font and icon
        // to this row.
        model.setSelected(row);
        if (direction != null && direction == DirectionDto.outbound) {
          session.updateDefaultSortForAll(model.getTransportMode(), row.getOrdering().getOrderingMode());
        }
        if (activity instanceof SrpSortFragment.BottomSheetFragmentListeners) {
          ((SrpSortFragment.BottomSheetFragmentListeners) activity).onSortItemClicked((row.getOrdering().getOrderingMode()));
        }
      });
    }
  }
}
