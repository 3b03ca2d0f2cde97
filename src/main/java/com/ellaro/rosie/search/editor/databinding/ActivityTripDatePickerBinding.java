/*
 * Binds the activity_trip_date_picker layout to typed fields: a ConstraintLayout root plus nine
 * required children. The children include a clear-return-date image button, a confirm button, a
 * legend, a ScrollCalendar, a toolbar, a nested top layout, departure and return date text views
 * and a separator. inflate() creates the layout and passes its root to bind(), which resolves the
 * children in a fixed order and throws on the first one not found. The private constructor is
 * reached only after every lookup succeeds, so no field of a returned binding is null.
 */
package com.ellaro.rosie.search.editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.scrollcalendar.ScrollCalendar;
import com.ellaro.rosie.search.editor.R;

public final class ActivityTripDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnClearReturnDate;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout legend;

  @NonNull
  public final ScrollCalendar scrollCalendarView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * topLayout is found among the root's descendants by ID, so it is a separate ConstraintLayout
   * inside the root, never the root itself.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvDepartureDate;

  @NonNull
  public final TextView tvReturnDate;

  /**
   * The field is typed as FrameLayout, so the view_separator element in the layout must be a
   * FrameLayout or bind() fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout viewSeparator;

  private ActivityTripDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnClearReturnDate, @NonNull Button btnConfirm,
      @NonNull LinearLayout legend, @NonNull ScrollCalendar scrollCalendarView,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout topLayout,
      @NonNull TextView tvDepartureDate, @NonNull TextView tvReturnDate,
      @NonNull FrameLayout viewSeparator) {
    this.rootView = rootView;
    this.btnClearReturnDate = btnClearReturnDate;
    this.btnConfirm = btnConfirm;
    this.legend = legend;
    this.scrollCalendarView = scrollCalendarView;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.tvDepartureDate = tvDepartureDate;
    this.tvReturnDate = tvReturnDate;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root rather than the parent, which
    // bind() requires. Attachment, if requested, happens through addView, and a null parent in
    // that case throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_trip_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // IDs are checked in a fixed order, from the clear button first to the separator last. When
    // several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.btn_clear_return_date;
      AppCompatImageButton btnClearReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnClearReturnDate == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.legend;
      LinearLayout legend = ViewBindings.findChildViewById(rootView, id);
      if (legend == null) {
        break missingId;
      }

      // The element at this ID must be a ScrollCalendar or a subclass of it, or the assignment
      // throws ClassCastException instead of the missing-view error.
      id = R.id.scrollCalendarView;
      ScrollCalendar scrollCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (scrollCalendarView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_departure_date;
      TextView tvDepartureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartureDate == null) {
        break missingId;
      }

      id = R.id.tv_return_date;
      TextView tvReturnDate = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnDate == null) {
        break missingId;
      }

      id = R.id.view_separator;
      FrameLayout viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all nine children are found. A root
      // of the wrong type therefore surfaces as ClassCastException rather than as a missing-view
      // error.
      return new ActivityTripDatePickerBinding((ConstraintLayout) rootView, btnClearReturnDate,
          btnConfirm, legend, scrollCalendarView, toolbar, topLayout, tvDepartureDate, tvReturnDate,
          viewSeparator);
    }
    // For example, a layout without the legend view leaves the block at the legend check, and the
    // message names that ID, such as package:id/legend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
