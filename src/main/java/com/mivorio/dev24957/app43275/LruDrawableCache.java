/*
 * DrawableCache backed by Picasso's LruCache of bitmaps, keyed by the index as a decimal string,
 * so index 42 is stored under "42". Drawables are stored as bitmaps and come back on each read as
 * new BitmapDrawables built with the context's resources.
 */
package com.mivorio.dev24957.app43275;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruDrawableCache implements DrawableCache {

    private final LruCache cache;
    private WeakReference<Context> contextRef = null;

    public LruDrawableCache(Context context) {
        cache = new LruCache(context);
        contextRef = new WeakReference<>(context);
    }

    public final Drawable getDrawable(int id) {
        Resources res = null;
        Bitmap bitmap = cache.get(Integer.toString(id));
        if(contextRef != null) {
            Context context = contextRef.get();
            if(context != null) {
                res = context.getResources();
            }
        }
        // Returns null if the bitmap is absent, or if the context has been collected even though
        // the bitmap is cached.
        return bitmap != null && res != null ? new BitmapDrawable(res, bitmap) : null;
    }

    public final void putDrawable(int id, Drawable dr) {
        Bitmap bitmap = null;
        if(dr instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) dr).getBitmap();
        } else {
            // Other drawables are drawn into a bitmap at their intrinsic size; a width or height
            // of 0 or -1, as for a plain color, becomes 1, so -1 by 24 gives a 1x24 bitmap.
            int width = dr.getIntrinsicWidth();
            if(width <= 0) {
                width = 1;
            }

            int height = dr.getIntrinsicHeight();
            if(height <= 0) {
                height = 1;
            }

            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            dr.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            dr.draw(canvas);
        }

        if(bitmap != null) {
            this.cache.set(Integer.toString(id), bitmap);
        }
    }

    public final boolean containsDrawable(int id) {
        // Checks only the bitmap, so this can return true while getDrawable still returns null.
        return this.cache.get(Integer.toString(id)) != null;
    }

}
