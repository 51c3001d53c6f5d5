package app.ui.base2;

import b.n.t;

/**
 * Wrapper for a {@link SingleLiveEvent} observer.
 */
public final class ObserverWrapper<T> implements t<T> {

    public final SingleLiveEvent<T> event;
    public final t<? super T> observer;

    public ObserverWrapper(SingleLiveEvent<T> event, t<? super T> observer) {
        this.event = event;
        this.observer = observer;
    }

    @Override
    public final void a(T t) {
        // Clearing the flag atomically means a value set once reaches the observer at most once,
        // even after re-subscribing.
        if (SingleLiveEvent.getPending(event).compareAndSet(true, false)) {
            observer.a(t);
        }
    }
}
