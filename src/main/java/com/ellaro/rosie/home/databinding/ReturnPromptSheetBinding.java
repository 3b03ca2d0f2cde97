/*
 * Holds typed references to the fourteen child views of the return-prompt sheet layout under a
 * ConstraintLayout root. These are texts for title, subtitle, date and from/to locations, images
 * for drawer, return, swap and urgency logo, two buttons, and two nested ConstraintLayout
 * containers. Callers inflate through either inflate overload or pass an existing root to bind.
 * bind checks every id in a fixed order and builds the holder only when all fourteen are present.
 * Otherwise it throws with the resource name of the first missing id.
 */
package com.ellaro.rosie.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.home.R;

public final class ReturnPromptSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomSheetSubTitle;

  @NonNull
  public final TextView bottomSheetTitle;

  @NonNull
  public final TextView dateOutboundText;

  @NonNull
  public final ImageView drawer;

  /**
   * Typed as Button: findChildViewById returns a generic type, so a view of another class under
   * this id fails with ClassCastException inside bind.
   */
  @NonNull
  public final Button findMyReturnTicket;

  /**
   * Despite the name, this field is typed as a TextView and so exposes only TextView methods.
   */
  @NonNull
  public final TextView fromLocationEditText;

  @NonNull
  public final Button noThank;

  @NonNull
  public final ImageView returnImage;

  /**
   * A nested container from the same layout; it is a child of the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout subTitleContainer;

  @NonNull
  public final ImageView swapButton;

  @NonNull
  public final TextView toLocationEditText;

  /**
   * Also a nested ConstraintLayout, looked up by id like any leaf view.
   */
  @NonNull
  public final ConstraintLayout urgencyContainer;

  @NonNull
  public final ImageView urgencyLogo;

  @NonNull
  public final TextView urgencyTitle;

  /**
   * Private; the only caller is bind, after each of the fourteen references has passed its null
   * check, which is why every field can be marked NonNull.
   */
  private ReturnPromptSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomSheetSubTitle, @NonNull TextView bottomSheetTitle,
      @NonNull TextView dateOutboundText, @NonNull ImageView drawer,
      @NonNull Button findMyReturnTicket, @NonNull TextView fromLocationEditText,
      @NonNull Button noThank, @NonNull ImageView returnImage,
      @NonNull ConstraintLayout subTitleContainer, @NonNull ImageView swapButton,
      @NonNull TextView toLocationEditText, @NonNull ConstraintLayout urgencyContainer,
      @NonNull ImageView urgencyLogo, @NonNull TextView urgencyTitle) {
    this.rootView = rootView;
    this.bottomSheetSubTitle = bottomSheetSubTitle;
    this.bottomSheetTitle = bottomSheetTitle;
    this.dateOutboundText = dateOutboundText;
    this.drawer = drawer;
    this.findMyReturnTicket = findMyReturnTicket;
    this.fromLocationEditText = fromLocationEditText;
    this.noThank = noThank;
    this.returnImage = returnImage;
    this.subTitleContainer = subTitleContainer;
    this.swapButton = swapButton;
    this.toLocationEditText = toLocationEditText;
    this.urgencyContainer = urgencyContainer;
    this.urgencyLogo = urgencyLogo;
    this.urgencyTitle = urgencyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnPromptSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params; prefer the three-argument
    // overload when the sheet's host view is available.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnPromptSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching is done separately below so
    // the same path serves both cases.
    View root = inflater.inflate(R.layout.return_prompt_sheet, parent, false);
    // attachToParent true with a null parent fails on addView, so callers pairing true with a
    // parent must pass a real ViewGroup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnPromptSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in declaration order, starting here; if both bottomSheetSubTitle and
      // urgencyTitle are absent, the error names bottomSheetSubTitle because the block exits at
      // the first miss.
      id = R.id.bottomSheetSubTitle;
      TextView bottomSheetSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSubTitle == null) {
        break missingId;
      }

      id = R.id.bottomSheetTitle;
      TextView bottomSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitle == null) {
        break missingId;
      }

      id = R.id.dateOutboundText;
      TextView dateOutboundText = ViewBindings.findChildViewById(rootView, id);
      if (dateOutboundText == null) {
        break missingId;
      }

      id = R.id.drawer;
      ImageView drawer = ViewBindings.findChildViewById(rootView, id);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.findMyReturnTicket;
      // A view with this id that is not a Button fails with ClassCastException at this assignment,
      // not with the missing-view error.
      Button findMyReturnTicket = ViewBindings.findChildViewById(rootView, id);
      if (findMyReturnTicket == null) {
        break missingId;
      }

      id = R.id.fromLocationEditText;
      TextView fromLocationEditText = ViewBindings.findChildViewById(rootView, id);
      if (fromLocationEditText == null) {
        break missingId;
      }

      id = R.id.noThank;
      Button noThank = ViewBindings.findChildViewById(rootView, id);
      if (noThank == null) {
        break missingId;
      }

      id = R.id.returnImage;
      ImageView returnImage = ViewBindings.findChildViewById(rootView, id);
      if (returnImage == null) {
        break missingId;
      }

      id = R.id.subTitleContainer;
      // Container lookups follow the same rule as leaf views: a missing container aborts the whole
      // bind.
      ConstraintLayout subTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (subTitleContainer == null) {
        break missingId;
      }

      id = R.id.swapButton;
      ImageView swapButton = ViewBindings.findChildViewById(rootView, id);
      if (swapButton == null) {
        break missingId;
      }

      id = R.id.toLocationEditText;
      TextView toLocationEditText = ViewBindings.findChildViewById(rootView, id);
      if (toLocationEditText == null) {
        break missingId;
      }

      id = R.id.urgencyContainer;
      ConstraintLayout urgencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (urgencyContainer == null) {
        break missingId;
      }

      id = R.id.urgencyLogo;
      ImageView urgencyLogo = ViewBindings.findChildViewById(rootView, id);
      if (urgencyLogo == null) {
        break missingId;
      }

      id = R.id.urgencyTitle;
      TextView urgencyTitle = ViewBindings.findChildViewById(rootView, id);
      if (urgencyTitle == null) {
        break missingId;
      }

      // The root is cast only after every child lookup passed, so a wrong root class surfaces as
      // ClassCastException rather than a missing-view error.
      return new ReturnPromptSheetBinding((ConstraintLayout) rootView, bottomSheetSubTitle,
          bottomSheetTitle, dateOutboundText, drawer, findMyReturnTicket, fromLocationEditText,
          noThank, returnImage, subTitleContainer, swapButton, toLocationEditText, urgencyContainer,
          urgencyLogo, urgencyTitle);
    }
    // For example, if only urgencyLogo is missing, id equals R.id.urgencyLogo here and the message
    // ends with ":id/urgencyLogo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
