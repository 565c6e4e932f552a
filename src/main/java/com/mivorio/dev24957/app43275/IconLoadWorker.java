/*
 * Drains IconLoader's request queue on a background thread, turning each request's index into a
 * drawable from the loader's TypedArray. Misses are loaded, stored in the cache and delivered
 * through DeliverCallbackTask. Hits are delivered through ReloadCallbackTask, which reads the
 * cache again. Both tasks are posted to the loader's handler, so callbacks run on that handler's
 * thread. loadIcon adds requests while holding this worker's lock, the same lock that run holds.
 */
package com.mivorio.dev24957.app43275;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

final class IconLoadWorker implements Runnable {

    final IconLoader loader;

    IconLoadWorker(IconLoader loader) {
        this.loader = loader;
    }

    public final void run() {
        TypedArray array;
        LoadRequest request = null;
        // Holding the lock for the whole loop makes loadIcon wait until the queue is drained; the
        // thread it starts next handles the newly added request.
        synchronized (this) {
            while (this.loader.queue.size() > 0) {
                request = this.loader.queue.remove(0);
                if (request != null) {
                    Context context = null;

                    // A request counts as a miss when the cache lacks the index or returns null
                    // for it, for example because the cache's context is gone.
                    if (!this.loader.cache.containsDrawable(request.resourceId) || this.loader.cache.getDrawable(request.resourceId) == null) {
                        if (this.loader.contextRef != null) {
                            context = this.loader.contextRef.get();
                        }
                        if (this.loader.arrayRef != null) {
                            array = this.loader.arrayRef.get();
                        } else {
                            array = null;
                        }
                        // The array was collected; obtain it again from the resources
                        if (array == null && context != null) {
                            // reloadArray recycles the old array before obtaining a new one; the
                            // new weak reference can still come back empty, leaving array null.
                            this.loader.reloadArray(context.getResources());
                            array = null;
                            if (this.loader.arrayRef != null) {
                                array = this.loader.arrayRef.get();
                            }
                        }

                        // The index must lie between 0 and 16777214 and also below the array
                        // length; out-of-range indexes, a lost context or a missing array drop the
                        // request with no callback.
                        if (context != null && array != null && request != null && request.resourceId >= 0 && request.resourceId < 16777215) {
                            if (request.resourceId < array.length()) {
                                try {
                                    Drawable drawable = array.getDrawable(request.resourceId);
                                    if (drawable != null) {
                                        this.loader.cache.putDrawable(request.resourceId, drawable);
                                        this.loader.handler.post(new DeliverCallbackTask(this, request, drawable));
                                    }
                                } catch (Resources.NotFoundException e) {}
                            }
                        }
                    } else {
                        // Cache hit: nothing is read from the array.
                        this.loader.handler.post(new ReloadCallbackTask(this, request));
                    }
                }
            }
        }
    }
}
