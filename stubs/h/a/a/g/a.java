package h.a.a.g;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Stand-in for the app's observer base: forwards onNext to {@link #d}.
 */
public abstract class a<T> implements Observer<T> {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public final void onNext(T t) {
        d(t);
    }

    /**
     * Receives each result.
     */
    public abstract void d(T t);
}
