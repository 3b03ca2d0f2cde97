/*
 * Holds typed references to the selling-point bottom sheet, whose root is a LinearLayout. Under it
 * sit a title and three numbered groups, each with an icon, header and body. Groups 1 and 2 also
 * carry a divider and a vertical dashed line, which are exposed as nested bindings of shared
 * design components rather than plain views. The inflate overloads end in bind. bind resolves
 * every child in a fixed order, wraps each divider and line view in its own binding right after
 * its null check, and either returns the full holder or throws for the first missing id.
 */
package com.ellaro.rosie.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.home.R;
import com.ellaro.rosie.ui.databinding.DesignComponentDividerBinding;
import com.ellaro.rosie.ui.databinding.DesignComponentVerticalDashedDividerBinding;

public final class UspBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root view, exposed under a second name; it is set from a cast of the
   * root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final TextView tvTitle;

  /**
   * A nested binding, not a View; reach the underlying view through that binding's own accessors.
   */
  @NonNull
  public final DesignComponentDividerBinding usp1Divider;

  @NonNull
  public final ImageView usp1Icon;

  @NonNull
  public final TextView usp1ItemBody;

  @NonNull
  public final TextView usp1ItemHeader;

  /**
   * Group 1's dashed line, also wrapped in a nested binding; group 3 has no line or divider field.
   */
  @NonNull
  public final DesignComponentVerticalDashedDividerBinding usp1Line;

  @NonNull
  public final DesignComponentDividerBinding usp2Divider;

  @NonNull
  public final ImageView usp2Icon;

  @NonNull
  public final TextView usp2ItemBody;

  @NonNull
  public final TextView usp2ItemHeader;

  @NonNull
  public final DesignComponentVerticalDashedDividerBinding usp2Line;

  @NonNull
  public final ImageView usp3Icon;

  @NonNull
  public final TextView usp3ItemBody;

  @NonNull
  public final TextView usp3ItemHeader;

  /**
   * Private; bind passes the root twice, once as rootView and once as bottomSheet, so both fields
   * point to the same LinearLayout.
   */
  private UspBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull TextView tvTitle,
      @NonNull DesignComponentDividerBinding usp1Divider, @NonNull ImageView usp1Icon,
      @NonNull TextView usp1ItemBody, @NonNull TextView usp1ItemHeader,
      @NonNull DesignComponentVerticalDashedDividerBinding usp1Line,
      @NonNull DesignComponentDividerBinding usp2Divider, @NonNull ImageView usp2Icon,
      @NonNull TextView usp2ItemBody, @NonNull TextView usp2ItemHeader,
      @NonNull DesignComponentVerticalDashedDividerBinding usp2Line, @NonNull ImageView usp3Icon,
      @NonNull TextView usp3ItemBody, @NonNull TextView usp3ItemHeader) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.tvTitle = tvTitle;
    this.usp1Divider = usp1Divider;
    this.usp1Icon = usp1Icon;
    this.usp1ItemBody = usp1ItemBody;
    this.usp1ItemHeader = usp1ItemHeader;
    this.usp1Line = usp1Line;
    this.usp2Divider = usp2Divider;
    this.usp2Icon = usp2Icon;
    this.usp2ItemBody = usp2ItemBody;
    this.usp2ItemHeader = usp2ItemHeader;
    this.usp2Line = usp2Line;
    this.usp3Icon = usp3Icon;
    this.usp3ItemBody = usp3ItemBody;
    this.usp3ItemHeader = usp3ItemHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UspBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the LinearLayout root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UspBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.usp_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UspBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root layout itself is the bottom sheet.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      // bottomSheet is never looked up by id, so the first id that can fail is tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.usp1Divider;
      // Fetched as a plain View because its type belongs to the divider component; the typed
      // wrapping comes next.
      View usp1Divider = ViewBindings.findChildViewById(rootView, id);
      if (usp1Divider == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives the view that was
      // found under usp1Divider.
      DesignComponentDividerBinding binding_usp1Divider = DesignComponentDividerBinding.bind(usp1Divider);

      id = R.id.usp1Icon;
      ImageView usp1Icon = ViewBindings.findChildViewById(rootView, id);
      if (usp1Icon == null) {
        break missingId;
      }

      id = R.id.usp1ItemBody;
      TextView usp1ItemBody = ViewBindings.findChildViewById(rootView, id);
      if (usp1ItemBody == null) {
        break missingId;
      }

      id = R.id.usp1ItemHeader;
      TextView usp1ItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (usp1ItemHeader == null) {
        break missingId;
      }

      id = R.id.usp1Line;
      // Same pattern for the dashed line: look up a plain View, break on null, then wrap it.
      View usp1Line = ViewBindings.findChildViewById(rootView, id);
      if (usp1Line == null) {
        break missingId;
      }
      DesignComponentVerticalDashedDividerBinding binding_usp1Line = DesignComponentVerticalDashedDividerBinding.bind(usp1Line);

      id = R.id.usp2Divider;
      View usp2Divider = ViewBindings.findChildViewById(rootView, id);
      if (usp2Divider == null) {
        break missingId;
      }
      // A second, independent divider binding; it does not share state with the usp1 one.
      DesignComponentDividerBinding binding_usp2Divider = DesignComponentDividerBinding.bind(usp2Divider);

      id = R.id.usp2Icon;
      ImageView usp2Icon = ViewBindings.findChildViewById(rootView, id);
      if (usp2Icon == null) {
        break missingId;
      }

      id = R.id.usp2ItemBody;
      TextView usp2ItemBody = ViewBindings.findChildViewById(rootView, id);
      if (usp2ItemBody == null) {
        break missingId;
      }

      id = R.id.usp2ItemHeader;
      TextView usp2ItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (usp2ItemHeader == null) {
        break missingId;
      }

      id = R.id.usp2Line;
      View usp2Line = ViewBindings.findChildViewById(rootView, id);
      if (usp2Line == null) {
        break missingId;
      }
      DesignComponentVerticalDashedDividerBinding binding_usp2Line = DesignComponentVerticalDashedDividerBinding.bind(usp2Line);

      // The usp3 group has only three lookups, with no divider or line.
      id = R.id.usp3Icon;
      ImageView usp3Icon = ViewBindings.findChildViewById(rootView, id);
      if (usp3Icon == null) {
        break missingId;
      }

      id = R.id.usp3ItemBody;
      TextView usp3ItemBody = ViewBindings.findChildViewById(rootView, id);
      if (usp3ItemBody == null) {
        break missingId;
      }

      id = R.id.usp3ItemHeader;
      TextView usp3ItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (usp3ItemHeader == null) {
        break missingId;
      }

      // Both rootView and bottomSheet receive the same LinearLayout. If the root is not a
      // LinearLayout, the earlier cast at the top of the block already threw ClassCastException
      // before any lookup.
      return new UspBottomSheetBinding((LinearLayout) rootView, bottomSheet, tvTitle,
          binding_usp1Divider, usp1Icon, usp1ItemBody, usp1ItemHeader, binding_usp1Line,
          binding_usp2Divider, usp2Icon, usp2ItemBody, usp2ItemHeader, binding_usp2Line, usp3Icon,
          usp3ItemBody, usp3ItemHeader);
    }
    // For example, a missing usp2Line leaves id equal to R.id.usp2Line, and the message ends with
    // ":id/usp2Line".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
