/*
 * Attaches click listeners for a BookedJourneyCell by looking up five views in the given source
 * and routing each click to one of the cell's public onClick methods. Each lookup is checked
 * before its listener is set, so every listed id must exist in the layout.
 */
package com.ellaro.rosie.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.ellaro.rosie.R;

public class BookedJourneyCell$$ViewInjector {
  /**
   * Views are handled in a fixed order: the cell container, the inbound leg, then delete, share
   * and the tbd button. A missing id throws at once, so listeners on views earlier in that order
   * stay attached and later ones are never set.
   */
  public static void inject(ButterKnife.Finder finder, final BookedJourneyCell target, Object source) {
    View view;
    view = finder.findById(source, R.id.booked_list_cell);
    // The number in the message is the resource id as it was written into this class; it is quoted
    // as is.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131951830' for method 'onClickOutbound' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view) {
          target.onClickOutbound();
        }
      });
    // The inbound handler sits on the inbound leg view itself, not on a separate button, so
    // tapping that leg raises the inbound action instead of the outbound one.
    view = finder.findById(source, R.id.booked_list_cell_trip_inbound_details);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131951841' for method 'onClickInbound' was not found. If this view is optional add '@Optional' annotation.");
    }
    // setOnClickListener replaces any listener the view already had, so whichever binding runs
    // last decides which lambda or anonymous class handles the click.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view) {
          target.onClickInbound();
        }
      });
    view = finder.findById(source, R.id.booked_list_cell_bnt_delete);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131951843' for method 'onClickDelete' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view) {
          target.onClickDelete();
        }
      });
    view = finder.findById(source, R.id.booked_list_cell_bnt_share);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131951844' for method 'onClickShare' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view) {
          target.onClickShare();
        }
      });
    view = finder.findById(source, R.id.booked_list_cell_bnt_tbd);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131951845' for method 'onClickTbd' was not found. If this view is optional add '@Optional' annotation.");
    }
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view) {
          target.onClickTbd();
        }
      });
  }
  /**
   * Nothing is cleared here, because inject only sets listeners and assigns no fields on the
   * target.
   */
  public static void reset(BookedJourneyCell target) {
  }
}
