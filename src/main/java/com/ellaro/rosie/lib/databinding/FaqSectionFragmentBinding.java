/*
 * Binds the faq_section_fragment layout: a RelativeLayout root containing a WebView and a
 * MaterialProgressBar. inflate builds the tree and hands it to bind, which checks for the web view
 * first and the progress bar second and then constructs the object. If either is absent, the
 * NullPointerException names the first ID that was not found and no binding is returned.
 */
package com.ellaro.rosie.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.lib.R;
import com.ellaro.rosie.ui.view.progressview.MaterialProgressBar;

public final class FaqSectionFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WebView faqSectionFragmentWebview;

  /**
   * Typed as the project's MaterialProgressBar, so the view with this ID must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final MaterialProgressBar indeterminateHorizontalProgressLibrary;

  private FaqSectionFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull WebView faqSectionFragmentWebview,
      @NonNull MaterialProgressBar indeterminateHorizontalProgressLibrary) {
    this.rootView = rootView;
    this.faqSectionFragmentWebview = faqSectionFragmentWebview;
    this.indeterminateHorizontalProgressLibrary = indeterminateHorizontalProgressLibrary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqSectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqSectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters that suit parent
    // without adding it; the branch that follows does the adding.
    View root = inflater.inflate(R.layout.faq_section_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqSectionFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.faq_section_fragment_webview;
      WebView faqSectionFragmentWebview = ViewBindings.findChildViewById(rootView, id);
      if (faqSectionFragmentWebview == null) {
        break missingId;
      }

      id = R.id.indeterminate_horizontal_progress_library;
      MaterialProgressBar indeterminateHorizontalProgressLibrary = ViewBindings.findChildViewById(rootView, id);
      if (indeterminateHorizontalProgressLibrary == null) {
        break missingId;
      }

      return new FaqSectionFragmentBinding((RelativeLayout) rootView, faqSectionFragmentWebview,
          indeterminateHorizontalProgressLibrary);
    }
    // For example, if the web view exists but the progress bar does not, id holds
    // indeterminate_horizontal_progress_library here, and that ID's resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
