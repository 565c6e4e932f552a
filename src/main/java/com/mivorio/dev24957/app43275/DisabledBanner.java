/*
 * Banner that never displays: show is overridden to return false at once, skipping inflation, and
 * the other members report disabled with layout id 0.
 */
package com.mivorio.dev24957.app43275;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class DisabledBanner extends BannerBase {

    protected final boolean attachView(Activity activity, View bannerView) {
        return false;
    }

    public final boolean show(Activity activity, ViewGroup layout, BannerPosition position) {
        return false;
    }

    protected final boolean isEnabled() {
        return false;
    }

    protected final int getLayoutId() {
        return 0;
    }
}
