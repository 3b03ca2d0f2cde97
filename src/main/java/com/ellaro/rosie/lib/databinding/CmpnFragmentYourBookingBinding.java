/*
 * Binds the cmpn_fragment_your_booking layout, a LinearLayout with two ExpandableView sections and
 * two included cells. Plain children are stored as found. The included bookingNumberView and
 * manageHeaderView are wrapped by passing their roots to
 * CmpnCellCommonTextMutipleStyleBinding.bind and CmpnCellCommonHeaderBinding.bind. A missing
 * top-level id raises a NullPointerException that names it.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.bdp.ui.ExpandableView;
import com.ellaro.rosie.lib.R;

public final class CmpnFragmentYourBookingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CmpnCellCommonTextMutipleStyleBinding bookingNumberView;

  @NonNull
  public final ExpandableView classesView;

  @NonNull
  public final ExpandableView faresView;

  @NonNull
  public final CmpnCellCommonHeaderBinding manageHeaderView;

  private CmpnFragmentYourBookingBinding(@NonNull LinearLayout rootView,
      @NonNull CmpnCellCommonTextMutipleStyleBinding bookingNumberView,
      @NonNull ExpandableView classesView, @NonNull ExpandableView faresView,
      @NonNull CmpnCellCommonHeaderBinding manageHeaderView) {
    this.rootView = rootView;
    this.bookingNumberView = bookingNumberView;
    this.classesView = classesView;
    this.faresView = faresView;
    this.manageHeaderView = manageHeaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CmpnFragmentYourBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CmpnFragmentYourBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true the root is added
    // afterwards, so a non-null parent is needed then.
    View root = inflater.inflate(R.layout.cmpn_fragment_your_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CmpnFragmentYourBookingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first top-level child not found,
    // and later children are not searched.
    missingId: {
      id = R.id.bookingNumberView;
      View bookingNumberView = ViewBindings.findChildViewById(rootView, id);
      if (bookingNumberView == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found, before classesView is searched.
      // Any exception it raises therefore comes ahead of checks on later ids.
      CmpnCellCommonTextMutipleStyleBinding binding_bookingNumberView = CmpnCellCommonTextMutipleStyleBinding.bind(bookingNumberView);

      id = R.id.classesView;
      // ExpandableView children are stored directly, with no nested binding; the assignment casts
      // the found view to ExpandableView.
      ExpandableView classesView = ViewBindings.findChildViewById(rootView, id);
      if (classesView == null) {
        break missingId;
      }

      id = R.id.faresView;
      ExpandableView faresView = ViewBindings.findChildViewById(rootView, id);
      if (faresView == null) {
        break missingId;
      }

      id = R.id.manageHeaderView;
      View manageHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (manageHeaderView == null) {
        break missingId;
      }
      // As with bookingNumberView, the header cell's root is wrapped in its own binding type. The
      // field therefore exposes the cell's children rather than a View.
      CmpnCellCommonHeaderBinding binding_manageHeaderView = CmpnCellCommonHeaderBinding.bind(manageHeaderView);

      // The root is cast to LinearLayout last, so a wrong root type throws ClassCastException only
      // after every child has bound.
      return new CmpnFragmentYourBookingBinding((LinearLayout) rootView, binding_bookingNumberView,
          classesView, faresView, binding_manageHeaderView);
    }
    // The failing id is converted to its resource name, so the exception reads, for example, the
    // name of manageHeaderView when only that cell is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
