/*
 * Handler task for a cache hit that reads the drawable from the cache again when it runs; nothing
 * is delivered if that read returns null or the callback is null.
 */
package com.mivorio.dev24957.app43275;

import android.graphics.drawable.Drawable;

final class ReloadCallbackTask implements Runnable {

    final LoadRequest request;

    final IconLoadWorker worker;

    ReloadCallbackTask(IconLoadWorker worker, LoadRequest request) {
        this.worker = worker;
        this.request = request;
    }

    public final void run() {
        Drawable d;
        if(this.request.callback != null && (d = this.worker.loader.cache.getDrawable(this.request.resourceId)) != null) {
            this.request.callback.onDrawableLoaded(d);
        }

    }

}
