/*
 * Binds the WebViewFragment's WebView and ProgressBar fields to their views by id and type, and
 * clears them again on unbind. A second call to unbind throws because target has already been set
 * to null.
 */
package com.ellaro.rosie.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaro.rosie.R;

public class WebViewFragment_ViewBinding implements Unbinder{

    private WebViewFragment target;

    @UiThread
    public WebViewFragment_ViewBinding(WebViewFragment target, View view) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view found is
        // not of the given class.
        target.mWebView = Utils.findRequiredViewAsType(view, R.id.faq_section_fragment_webview, "field 'mWebView'",
                WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(view,
                R.id.indeterminate_horizontal_progress_library, "field 'progressBar'",
                ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.progressBar = null;
    }
}
