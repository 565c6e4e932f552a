/*
 * Answers WebView storage and location requests for its owning page: a database that runs out of
 * room gets twice its estimated size, and location is granted only while the owner's
 * geolocationEnabled flag is true.
 */
package com.mivorio.dev24957.app43275;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

final class WebChromeClient18433 extends WebChromeClient {

    final Custompage18433 owner;

    WebChromeClient18433(Custompage18433 owner) {
        this.owner = owner;
    }


    public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        // An estimated size of 5,000,000 bytes gives a new quota of 10,000,000; the current and
        // total quotas are not read.
        quotaUpdater.updateQuota(estimatedDatabaseSize * 2L);
    }

    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if(this.owner.geolocationEnabled) {
            // The true grants location to this origin; the false asks WebView not to keep the
            // grant beyond the current page.
            callback.invoke(origin, true, false);
        }

    }
}
