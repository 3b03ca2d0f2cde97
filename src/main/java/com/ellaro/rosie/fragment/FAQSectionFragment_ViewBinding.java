/*
 * Binds the two views of FAQSectionFragment's layout into its fields and clears them again on
 * unbind.
 */
package com.ellaro.rosie.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.lib.R;

public class FAQSectionFragment_ViewBinding implements Unbinder {
  private FAQSectionFragment target;

  @UiThread
  public FAQSectionFragment_ViewBinding(FAQSectionFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout change fails at bind time.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.faq_section_fragment_webview, "field 'mWebView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.indeterminate_horizontal_progress_library, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQSectionFragment target = this.target;
    // target is nulled first, so a second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.progressBar = null;
  }
}
