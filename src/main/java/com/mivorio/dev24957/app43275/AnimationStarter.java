/*
 * Starts a preset animation on a view when run, as BannerBase does through a delayed handler post;
 * the view is held weakly so a pending post does not keep it alive.
 */
package com.mivorio.dev24957.app43275;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class AnimationStarter implements Runnable {

    private final Animation animation;

    private final WeakReference<View> viewRef;

    public AnimationStarter(View view, Animation anim) {
        this.viewRef = new WeakReference<>(view);
        this.animation = anim;
    }

    public final void run() {
        View view = this.viewRef.get();

        // A collected view, a null animation or a view already set to GONE makes the run do
        // nothing.
        if (view != null && this.animation != null && view.getVisibility() != View.GONE)
            view.startAnimation(this.animation);
    }
}
