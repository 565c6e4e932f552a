package com.mivorio.dev24957.app43275;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An item with no state of its own; it writes nothing to a parcel, as AudioItemCreator reads
 * nothing.
 */
public final class AudioItem implements Parcelable {

    public static final Parcelable.Creator CREATOR = new AudioItemCreator();

    AudioItem() {
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel out, int flags) {
    }
}
