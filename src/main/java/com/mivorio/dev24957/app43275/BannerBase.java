/*
 * Inflates a banner layout, lets the subclass wire it up, adds it to a container and, when
 * auto-hide is on, slides it off screen after a delay. The show method drives the flow: isEnabled
 * and getLayoutId choose the layout, and attachView fills it. For UP or DOWN with auto-hide, a
 * TranslateAnimation is then posted through AnimationStarter, with BannerAnimationListener
 * handling its events. The onAttach, onResume and onPause methods are empty hooks for subclasses.
 */
package com.mivorio.dev24957.app43275;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class BannerBase {

    boolean shown = false;
    private boolean initialized = false;
    BannerHost host;

    protected abstract boolean attachView(Activity activity, View bannerView);

    protected void onAttach(Activity activity) {}

    protected abstract boolean isEnabled();

    protected abstract int getLayoutId();

    public boolean show(Activity activity, ViewGroup layout, BannerPosition position)
    {
        // A null activity or container returns false before anything is inflated.
        if(activity == null || layout == null)
            return false;

        boolean success = false;
        LayoutInflater inflater = activity.getLayoutInflater();
        int layoutId = getLayoutId();
        View bannerLayout = null;
        if(this.isEnabled() && inflater != null) {
            // Inflated with a null parent, so the view gets its layout params only from the
            // addView call below.
            bannerLayout = inflater.inflate(layoutId, null);
            if(bannerLayout != null) {
                // Success depends only on inflation; the result of attachView does not change what
                // show returns.
                this.attachView(activity, bannerLayout);
            }
        }

        if(bannerLayout != null) {
            layout.addView(bannerLayout);

            // Slide the banner out of view after 20 seconds
            switch(position) {
                case DOWN:
                    if(BannerSettings.autoHideEnabled(activity)) {
                        Handler handler = new Handler();
                        // Moves along Y from 0 to 1.0 of the banner's own height, sliding it down
                        // past its bottom edge over 500 ms.
                        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 1.0F);
                        animation.setDuration(500L);
                        animation.setInterpolator(new AccelerateInterpolator(1.0F));
                        animation.setAnimationListener(new BannerAnimationListener(bannerLayout));
                        // Runs after 20000 ms on the Handler created above on the current thread;
                        // if the banner is GONE by then, AnimationStarter skips it.
                        handler.postDelayed(new AnimationStarter(bannerLayout, animation), 20000L);
                        // Returns true at once, the same result the path through the end of the
                        // method gives.
                        return true;
                    }
                    break;
                case UP:
                    if(BannerSettings.autoHideEnabled(activity)) {
                        Handler handler = new Handler();
                        // Same as DOWN but ends at -1.0, so the banner slides up out of view.
                        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, -1.0F);
                        animation.setDuration(500L);
                        animation.setInterpolator(new AccelerateInterpolator(1.0F));
                        animation.setAnimationListener(new BannerAnimationListener(bannerLayout));
                        handler.postDelayed(new AnimationStarter(bannerLayout, animation), 20000L);
                    }
                    break;
                default:
                    break;
            }
            // Reached for UP, for DOWN without auto-hide and for any other position; the banner
            // was added in every case.
            success = true;
        }

        return success;
    }

    protected void onResume(Activity activity) {}

    protected void onPause(Activity activity) {}
}
