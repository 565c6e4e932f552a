/*
 * Parcelable creator that reads nothing from the parcel: createFromParcel returns a fresh default
 * AudioItem and newArray returns an array of nulls.
 */
package com.mivorio.dev24957.app43275;

import android.os.Parcel;
import android.os.Parcelable;

final class AudioItemCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel in) {
        return new AudioItem();
    }

    public final Object[] newArray(int size) {
        return new AudioItem[size];
    }

}
