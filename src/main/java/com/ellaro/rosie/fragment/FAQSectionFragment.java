/*
 * Shows a FAQ page in a WebView whose address comes in as the "URL" argument and is kept across
 * recreation through the saved instance state. On each resume it either shows a no-connection
 * toast that retries when dismissed, or loads the page with a progress bar. The bar's simulated
 * loading runs until FAQWebviewClient reports that the page has finished. The onPageFinishedCalled
 * flag is shared by the fragment and its client: it is cleared before each load and decides
 * whether navigations are pulled back to the FAQ address.
 */
package com.ellaro.rosie.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaro.rosie.R;
import com.ellaro.rosie.ui.ToastManager;
import com.ellaro.rosie.util.NetworkUtil;
import com.ellaro.rosie.util.ProgressUtil;

public class FAQSectionFragment extends BaseFragment {

    @BindView(R.id.faq_section_fragment_webview)
    WebView mWebView;
    String URL;
    @BindView(R.id.indeterminate_horizontal_progress_library)
    ProgressBar progressBar;
    boolean onPageFinishedCalled = false;

    /**
     * Stores the address under the "URL" key, which onCreate reads back when there is no saved
     * state.
     */
    public static FAQSectionFragment newInstance(String URL) {
        FAQSectionFragment fragment = new FAQSectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("URL", URL);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the arguments, so after recreation the value written by
        // onSaveInstanceState is the one used.
        if (savedInstanceState != null) {
            URL = savedInstanceState.getString("URL");
        } else {
            URL = getArguments().getString("URL");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("URL", URL);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.faq_section_fragment, null);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!NetworkUtil.hasInternetConnection(getActivity())) {
            // Dismissing the toast calls onResume again, which repeats the connectivity check. The
            // lambda returns kotlin.Unit because the listener is a Kotlin function type.
            ToastManager.INSTANCE.showNoInternetConnectionDismissListener(getView(), () -> {
                    onResume();
                    return kotlin.Unit.INSTANCE;
            });
        } else {
            mWebView.getSettings().setJavaScriptEnabled(true);
            // Cleared before every load, so the client's redirect rule applies again until this
            // load's first page finishes.
            onPageFinishedCalled = false;
            mWebView.setWebViewClient(new FAQWebviewClient());
            mWebView.loadUrl(URL);
            ProgressUtil.simulateLoading(progressBar);
        }
    }

    /**
     * Hands tel: links to the dialer, and until the first page has finished, pulls any address
     * without "ellaro" back to the FAQ page.
     */
    public class FAQWebviewClient extends WebViewClient {
        /**
         * Returning true stops the WebView from loading url itself. For example, before the first
         * onPageFinished, a link without the required substring reloads URL; after it, the same
         * link returns false and the WebView follows it.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean handled = false;
            if (url.startsWith("tel:")) {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse(url));
                startActivity(callIntent);
                handled = true;
            } else if (!onPageFinishedCalled && !url.contains("ellaro")) {
                mWebView.loadUrl(URL);
                handled = true;
            }

            return handled;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            onPageFinishedCalled = true;
            ProgressUtil.stopLoading(progressBar);
        }
    }
}
