/*
 * Store of drawables keyed by integer index, used by the icon loader.
 */
package com.mivorio.dev24957.app43275;

import android.graphics.drawable.Drawable;

public interface DrawableCache {

    Drawable getDrawable(int i);

    void putDrawable(int i, Drawable d);

    boolean containsDrawable(int i);

}
