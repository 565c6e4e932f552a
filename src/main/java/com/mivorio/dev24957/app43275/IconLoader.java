package com.mivorio.dev24957.app43275;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Holds the queue, cache, handler and icon TypedArray used by IconLoadWorker; the thread is
 * created here and started by loadIcon.
 */
public final class IconLoader {

    final IconLoadWorker worker;

    final ArrayList<LoadRequest> queue;

    final DrawableCache cache;

    WeakReference<TypedArray> arrayRef = null;

    private int iconArrayId;

    WeakReference<Context> contextRef = null;

    final Handler handler;

    Thread thread;

    IconLoader(DrawableCache cache, Context context) {
        // The handler binds to the constructing thread's looper, so results are posted back to
        // that thread; that thread must have a looper.
        this.handler = new Handler();
        this.worker = new IconLoadWorker(this);
        this.thread = new Thread(this.worker);

        this.cache = cache;
        this.queue = new ArrayList<>();
        this.iconArrayId = R.array.activity_000_icons;
        this.contextRef = new WeakReference<>(context);
        Resources res = context.getResources();
        if(res != null) {
            // Held weakly; if it is collected, the worker obtains it again through reloadArray.
            this.arrayRef = new WeakReference<>(res.obtainTypedArray(R.array.activity_000_icons));
        }

    }

    /**
     * Queues the icon at the given index of the icon array and starts the worker on a thread.
     */
    public final void loadIcon(int index, DrawableCallback callback) {
        LoadRequest request = new LoadRequest(this);
        request.resourceId = index;
        request.callback = callback;
        synchronized (this.worker) {
            this.queue.add(request);
        }
        // A thread starts only once, so every call after the first needs a new one.
        if (this.thread.getState() != Thread.State.NEW) {
            this.thread = new Thread(this.worker);
        }
        this.thread.start();
    }

    public final void recycleArray() {
        if(this.arrayRef != null) {
            TypedArray a = this.arrayRef.get();
            if(a != null) {
                a.recycle();
            }
        }

    }

    /**
     * The old array is recycled before a new one is obtained with the stored array id.
     */
    public final void reloadArray(Resources res) {
        this.recycleArray();
        if(res != null) {
            this.arrayRef = new WeakReference<>(res.obtainTypedArray(this.iconArrayId));
        }

    }
}
