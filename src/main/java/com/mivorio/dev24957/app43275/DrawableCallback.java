/*
 * Receives the drawable once an icon load is delivered.
 */
package com.mivorio.dev24957.app43275;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {

    void onDrawableLoaded(Drawable d);

}
