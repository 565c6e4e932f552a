/*
 * Opens a download from the page's WebView by wrapping its URL in an ACTION_VIEW intent and
 * starting it from the owning page through ActivityLauncher.
 */
package com.mivorio.dev24957.app43275;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

final class DownloadListener18433 implements DownloadListener {

    final Custompage18433 owner;

    DownloadListener18433(Custompage18433 owner) {
        this.owner = owner;
    }

    /**
     * The download is handed to whichever app views the URL.
     */
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The user agent, disposition, MIME type and length are ignored; only the URL decides the
        // target.
        ActivityLauncher.launch(this.owner, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
