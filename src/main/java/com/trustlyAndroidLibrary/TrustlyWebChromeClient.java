package com.trustlyAndroidLibrary;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.browser.customtabs.CustomTabsIntent;

import java.lang.ref.WeakReference;

/**
 * Handles requests to open a new window by handing out a helper WebView
 * whose navigations are opened in a Custom Tab.
 */
public class TrustlyWebChromeClient extends WebChromeClient {

	@Override
	public boolean onCreateWindow(WebView view,
								  boolean isDialog, boolean isUserGesture, Message resultMsg) {
		// The WeakReference is dereferenced at once while the new WebView is still strongly
		// reachable, so get() returns that same view here.
		WebView newWebView = new WeakReference<>(new WebView(view.getContext())).get();
		if (newWebView != null) {
			// Navigations in the new window go to Client, which opens them in a Custom Tab instead
			// of loading them inside the WebView.
			newWebView.setWebViewClient(new Client());
			((WebView.WebViewTransport) resultMsg.obj).setWebView(newWebView);
			// The WebView must be set on the transport before the message is sent, otherwise the
			// caller receives no window.
			resultMsg.sendToTarget();
			return true;
		}
		// Returning false tells the WebView that no new window was created.
		return false;
	}

	public static class Client extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			// Forward every navigation of the new window to a Custom Tab.
			new CustomTabsIntent.Builder().build().launchUrl(view.getContext(),request.getUrl());
			// Returning true stops the helper WebView from loading the URL itself.
			return true;
		}
	}

}
