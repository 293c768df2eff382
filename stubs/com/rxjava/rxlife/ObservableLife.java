/*
 * Ties an upstream subscription to a LifecycleOwner: Bound forwards events until disposed,
 * terminated or the owner is destroyed, adding and removing itself as observer on the main thread.
 */
package com.rxjava.rxlife;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Stand-in for RxLife's lifecycle-bound observable: disposed when its owner reaches ON_DESTROY.
 */
public class ObservableLife<T> {
    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /**
     * Subscribes; nothing is delivered once disposed or after the owner is destroyed.
     */
    public void subscribe(Observer<? super T> observer) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() != Lifecycle.State.DESTROYED) {
            // If the owner is already destroyed, nothing subscribes and the observer's onSubscribe
            // is never called.
            upstream.subscribe(new Bound(observer, lifecycle));
        }
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else AndroidSchedulers.mainThread().scheduleDirect(r);
    }

    /**
     * Forwards events while live; the Disposable handed downstream and the lifecycle watcher.
     */
    private final class Bound implements Observer<T>, Disposable, LifecycleEventObserver {
        private final Observer<? super T> down;
        private final Lifecycle lifecycle;
        private volatile Disposable up;
        private volatile boolean off;

        Bound(Observer<? super T> down, Lifecycle lifecycle) {
            this.down = down;
            this.lifecycle = lifecycle;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) dispose();
        }

        @Override
        public void dispose() {
            off = true;
            if (up != null) up.dispose();
            onMain(() -> lifecycle.removeObserver(this));
        }

        @Override
        public boolean isDisposed() {
            return off;
        }

        private boolean live() {
            return !off && lifecycle.getCurrentState() != Lifecycle.State.DESTROYED;
        }

        @Override
        public void onSubscribe(Disposable d) {
            up = d;
            onMain(() -> {
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) dispose();
                else if (!off) lifecycle.addObserver(this);
            });
            down.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            if (live()) down.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            if (!live()) return;
            off = true;
            lifecycle.removeObserver(this);
            down.onError(e);
        }

        @Override
        public void onComplete() {
            if (!live()) return;
            off = true;
            lifecycle.removeObserver(this);
            down.onComplete();
        }
    }
}
