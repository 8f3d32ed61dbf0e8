/*
 * Keeps every link navigation inside the WebView it is attached to, and posts message 206 to the
 * owning controller's handler when a page load ends.
 */
package com.albetor.sdk.diagnosis;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class DiagnoseController$1 extends WebViewClient {
	private DiagnoseController controller;

	DiagnoseController$1(DiagnoseController controller) {
		this.controller = controller;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading the URL in this view and returning true means the link never leaves this view.
		view.loadUrl(url);
		return true;
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// tell the controller that the page has finished loading
		controller.handler.obtainMessage(206).sendToTarget();
	}
}
