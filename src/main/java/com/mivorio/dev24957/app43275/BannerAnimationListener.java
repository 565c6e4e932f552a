package com.mivorio.dev24957.app43275;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the banner view once it has slid out of view.
 */
final class BannerAnimationListener implements Animation.AnimationListener {

    private final View view;

    BannerAnimationListener(View view) {
        this.view = view;
    }

    public final void onAnimationStart(Animation animation) {}

    public final void onAnimationEnd(Animation animation) {
        this.view.setVisibility(View.GONE);
    }

    public final void onAnimationRepeat(Animation animation) {}
}
