/*
 * One queued icon load: the array index and the callback to notify.
 */
package com.mivorio.dev24957.app43275;

final class LoadRequest {

    final IconLoader loader;

    public DrawableCallback callback;

    public int resourceId;

    LoadRequest(IconLoader loader) {
        this.loader = loader;
    }

}
