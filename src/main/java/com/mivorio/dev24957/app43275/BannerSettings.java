package com.mivorio.dev24957.app43275;

import android.content.Context;

public final class BannerSettings {

    /**
     * Whether UP and DOWN banners slide out of view after they are shown.
     */
    public static boolean autoHideEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.banner_auto_hide);
    }
}
