/*
 * Guards one observer of a SingleLiveEvent so that it receives a value only while the event's
 * pending flag is set.
 */
package app.ui.base2;

import androidx.lifecycle.Observer;

/**
 * Wrapper for a {@link SingleLiveEvent} observer.
 */
public final class ObserverWrapper<T> implements Observer<T> {

    public final SingleLiveEvent<T> event;
    public final Observer<? super T> observer;

    public ObserverWrapper(SingleLiveEvent<T> event, Observer<? super T> observer) {
        this.event = event;
        this.observer = observer;
    }

    @Override
    public final void onChanged(T t) {
        // compareAndSet clears the flag atomically, so each setValue is delivered once: with two
        // wrappers, the first to run gets the value and the second sees false.
        if (SingleLiveEvent.getPending(event).compareAndSet(true, false)) {
            observer.onChanged(t);
        }
    }
}
