package com.mivorio.dev24957.app43275;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class Custompage18430WebViewClient extends WebViewClient {

    final Custompage18430 owner;

    Custompage18430WebViewClient(Custompage18430 owner) {
        this.owner = owner;
    }

    /**
     * The flag lets a menu created during the load show the progress view too.
     */
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        this.owner.progressOnCreate = true;
        this.owner.showRefreshProgress();
    }

    public final void onPageFinished(WebView view, String url) {
        this.owner.progressOnCreate = false;
        this.owner.hideRefreshProgress();
    }
}
