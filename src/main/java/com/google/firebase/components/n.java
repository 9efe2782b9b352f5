/*
 * Dispatches events to handlers registered per event class, each paired with the Executor that
 * runs it. Events published before a() is called wait in a queue; a() takes that queue once, sets
 * pendingEvents to null for good, and replays them, after which publishing dispatches at once.
 * Registration and the queue swap hold the instance lock, but dispatch runs outside it, so a
 * handler may register or publish without waiting on the lock.
 */
package com.google.firebase.components;

import com.google.android.gms.common.internal.aa;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class n implements com.google.firebase.b.c, com.google.firebase.b.d {
    /**
     * The outer HashMap is guarded by the instance lock; the inner maps are ConcurrentHashMap, so
     * an entry set from getHandlers can be walked after the lock is released while other handlers
     * are being added.
     */
    private final Map<Class<?>, ConcurrentHashMap<com.google.firebase.b.b<Object>, Executor>> handlers = new HashMap<>();
    private final Executor defaultExecutor;
    /**
     * Non-null only until a() runs; null means events go straight to their handlers.
     */
    private Queue<com.google.firebase.b.a<?>> pendingEvents = new ArrayDeque<>();

    n(Executor executor) {
        this.defaultExecutor = executor;
    }

    private synchronized Set<Map.Entry<com.google.firebase.b.b<Object>, Executor>> getHandlers(com.google.firebase.b.a<?> event) {
        Map<com.google.firebase.b.b<Object>, Executor> map = this.handlers.get(event.a());
        return map == null ? Collections.emptySet() : map.entrySet();
    }

    final void a() {
        Queue<com.google.firebase.b.a<?>> queue;
        synchronized (this) {
            // Only the first call gets a queue to replay; later calls find null and do nothing.
            if (this.pendingEvents != null) {
                queue = this.pendingEvents;
                this.pendingEvents = null;
            } else {
                queue = null;
            }
        }
        if (queue != null) {
            Iterator<com.google.firebase.b.a<?>> it = queue.iterator();
            while (it.hasNext()) {
                // pendingEvents is already null here, so each replayed event is dispatched rather
                // than queued again.
                a(it.next());
            }
        }
    }

    public void a(com.google.firebase.b.a<?> event) {
        aa.a(event);
        synchronized (this) {
            if (this.pendingEvents != null) {
                this.pendingEvents.add(event);
                return;
            }
        }
        // Each handler runs through its own executor; with a direct one such as Runnable::run it
        // finishes on this thread before the loop moves on.
        for (Map.Entry<com.google.firebase.b.b<Object>, Executor> entry : getHandlers(event)) {
            entry.getValue().execute(() -> entry.getKey().a((com.google.firebase.b.a<Object>) event));
        }
    }

    @Override
    public <T> void a(Class<T> cls, com.google.firebase.b.b<? super T> subscriber) {
        a(cls, this.defaultExecutor, subscriber);
    }

    @Override
    public synchronized <T> void a(Class<T> cls, Executor executor, com.google.firebase.b.b<? super T> subscriber) {
        aa.a(cls);
        aa.a(subscriber);
        aa.a(executor);
        if (!this.handlers.containsKey(cls)) {
            this.handlers.put(cls, new ConcurrentHashMap<>());
        }
        // Registering the same subscriber again for a class replaces its executor rather than
        // adding a second entry.
        this.handlers.get(cls).put((com.google.firebase.b.b<Object>) subscriber, executor);
    }
}
