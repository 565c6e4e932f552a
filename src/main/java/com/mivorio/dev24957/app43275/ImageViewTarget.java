/*
 * Callback that sets a loaded drawable on an ImageView only while the view's tag still holds the
 * Integer load id given here; a view whose tag changed to another id or to a non-Integer ignores
 * the result.
 */
package com.mivorio.dev24957.app43275;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewTarget implements DrawableCallback {

    private final SoftReference<ImageView> imageRef;

    private final int loadId;

    public ImageViewTarget(ImageView image, int loadId) {
        imageRef = new SoftReference<>(image);
        this.loadId = loadId;
    }

    public final void onDrawableLoaded(Drawable drawable) {
        ImageView image = imageRef.get();

        if(image != null) {
            Object tag = image.getTag();
            if(tag instanceof Integer) {
                int loadId = ((Integer) tag).intValue();
                if(loadId == this.loadId) {
                    // Clearing the tag makes any later delivery for the same id a no-op.
                    image.setTag(null);
                    image.setImageDrawable(drawable);
                }
            }
        }
    }
}
