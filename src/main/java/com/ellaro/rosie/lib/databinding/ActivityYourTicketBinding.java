/*
 * Binds the activity_your_ticket layout, whose root is a ConstraintLayout, to typed fields for a
 * downloading section, a retry section with its button, a progress bar, an image, three text views
 * and a toolbar. inflate creates the tree without attaching it, optionally adds it to the parent,
 * then calls bind. bind resolves all nine child ids in a fixed order and returns only if each one
 * is found; otherwise it throws, naming the first missing id. The root is cast, not looked up, and
 * that cast runs only after every lookup succeeds.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;

public final class ActivityYourTicketBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns it without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout downloadingLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar loadingProgressbar;

  @NonNull
  public final LinearLayout retryLayout;

  @NonNull
  public final AppCompatTextView textDescription1;

  @NonNull
  public final AppCompatTextView textDescription2;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button tryAgainButton;

  /**
   * Private; bind is the only caller and passes each view only after its null check.
   */
  private ActivityYourTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout downloadingLayout, @NonNull ImageView imageView,
      @NonNull ProgressBar loadingProgressbar, @NonNull LinearLayout retryLayout,
      @NonNull AppCompatTextView textDescription1, @NonNull AppCompatTextView textDescription2,
      @NonNull AppCompatTextView textTitle, @NonNull Toolbar toolbar,
      @NonNull Button tryAgainButton) {
    this.rootView = rootView;
    this.downloadingLayout = downloadingLayout;
    this.imageView = imageView;
    this.loadingProgressbar = loadingProgressbar;
    this.retryLayout = retryLayout;
    this.textDescription1 = textDescription1;
    this.textDescription2 = textDescription2;
    this.textTitle = textTitle;
    this.toolbar = toolbar;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYourTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYourTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_your_ticket, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYourTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if only textDescription2 and tryAgainButton are missing, the block exits with
    // id set to R.id.textDescription2, the earlier of the two in lookup order.
    missingId: {
      id = R.id.downloadingLayout;
      LinearLayout downloadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadingLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loadingProgressbar;
      ProgressBar loadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressbar == null) {
        break missingId;
      }

      id = R.id.retryLayout;
      LinearLayout retryLayout = ViewBindings.findChildViewById(rootView, id);
      if (retryLayout == null) {
        break missingId;
      }

      id = R.id.textDescription1;
      // textDescription1 and textDescription2 are separate ids, and both must exist for bind to
      // succeed.
      AppCompatTextView textDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (textDescription1 == null) {
        break missingId;
      }

      id = R.id.textDescription2;
      AppCompatTextView textDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (textDescription2 == null) {
        break missingId;
      }

      id = R.id.textTitle;
      AppCompatTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tryAgainButton;
      Button tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups, so a wrong root type surfaces as
      // ClassCastException only once every id was found.
      return new ActivityYourTicketBinding((ConstraintLayout) rootView, downloadingLayout,
          imageView, loadingProgressbar, retryLayout, textDescription1, textDescription2, textTitle,
          toolbar, tryAgainButton);
    }
    // getResourceName turns the failed numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
