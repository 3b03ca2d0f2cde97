/*
 * Gives typed access to a layout whose LinearLayout root holds a Toolbar and a WebView. Both
 * inflate methods end in bind, and callers that already hold an inflated root can call bind
 * directly. bind confirms that both children exist before it builds the object, so neither public
 * field ever holds null.
 */
package com.ellaro.rosie.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellaro.rosie.ui.R;

public final class ActivityLayoutWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbarLayout;

  @NonNull
  public final WebView webviewLayout;

  private ActivityLayoutWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar toolbarLayout, @NonNull WebView webviewLayout) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLayoutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLayoutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the parent is passed only so that the new
    // root gets layout parameters suited to it. Attaching is done by hand below, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_layout_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLayoutWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block, which skips the constructor and falls through to
    // the throw with id still set. For example, if toolbar_layout is found but webview_layout is
    // not, id is left at R.id.webview_layout.
    missingId: {
      id = R.id.toolbar_layout;
      Toolbar toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.webview_layout;
      WebView webviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayout == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a LinearLayout throws ClassCastException
      // instead of the missing-view error.
      return new ActivityLayoutWebviewBinding((LinearLayout) rootView, toolbarLayout,
          webviewLayout);
    }
    // getResourceName returns the id in its full package:type/entry form, which is then appended
    // to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
