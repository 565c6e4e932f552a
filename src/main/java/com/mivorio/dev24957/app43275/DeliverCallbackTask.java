/*
 * Handler task that passes a freshly loaded drawable to the request's callback; with a null
 * callback the result is dropped.
 */
package com.mivorio.dev24957.app43275;

import android.graphics.drawable.Drawable;

final class DeliverCallbackTask implements Runnable {

    final LoadRequest request;

    final Drawable drawable;

    final IconLoadWorker worker;

    DeliverCallbackTask(IconLoadWorker worker, LoadRequest request, Drawable drawable) {
        this.worker = worker;
        this.request = request;
        this.drawable = drawable;
    }

    public final void run() {
        if(this.request.callback != null) {
            this.request.callback.onDrawableLoaded(this.drawable);
        }
    }

}
