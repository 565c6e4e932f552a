package com.mivorio.dev24957.app43275;

import android.content.Context;

/**
 * Finds drawables of the application's package by name.
 */
public final class IconLookup {

    /**
     * Returns the id of the drawable with the given name, or 0 if there is none.
     */
    public final int getIcon(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
