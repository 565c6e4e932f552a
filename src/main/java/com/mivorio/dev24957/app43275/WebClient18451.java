package com.mivorio.dev24957.app43275;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebClient18451 extends WebViewClient {

    final Custompage18451 owner;

    WebClient18451(Custompage18451 owner) {
        this.owner = owner;
    }

    /**
     * The flag lets a menu created during the load show the progress view too.
     */
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.owner.showProgress = true;
        this.owner.showLoadingIndicator();
    }

    public final void onPageFinished(WebView view, String url) {
        this.owner.showProgress = false;
        this.owner.hideLoadingIndicator();
    }
}
