/*
 * Assigns the seat preferences activity's toolbar, list, layout and confirm button fields from a
 * root view, and sets them back to null on unbind. The constructor looks up each view by id
 * through findRequiredViewAsType, which throws rather than leaving a field null when a view is
 * missing or of the wrong type.
 */
package com.ellaro.rosie.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class SeatPreferencesSelectionActivity_ViewBinding implements Unbinder {
  private SeatPreferencesSelectionActivity target;

  public SeatPreferencesSelectionActivity_ViewBinding(SeatPreferencesSelectionActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dcListView = Utils.findRequiredViewAsType(source, R.id.recycled_list, "field 'dcListView'", RecyclerView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.confirmSeatSelectionButton = Utils.findRequiredViewAsType(source, R.id.confirm_seat_selection_button, "field 'confirmSeatSelectionButton'", Button.class);
  }

  @Override
  public void unbind() {
    SeatPreferencesSelectionActivity target = this.target;
    // A binding can be cleared once; a second unbind finds target null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.dcListView = null;
    target.linearLayout = null;
    target.confirmSeatSelectionButton = null;
  }
}
