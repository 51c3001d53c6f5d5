package app.ui.base2;

import android.util.Log;

import androidx.lifecycle.LiveData;

import b.n.l;
import b.n.s;
import b.n.t;

import d.d.b.h;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A {@link LiveData} that delivers each value set with {@link #b(Object)} at most once.
 * Only one observer will be notified of changes.
 *
 * <p>To be notified of all events, use {@link LiveData} directly.</p>
 */
public final class SingleLiveEvent<T> extends s<T> {

    /**
     * True while a value has been set and not yet delivered.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    public static final AtomicBoolean getPending(SingleLiveEvent event) {
        return event.pending;
    }

    @Override
    public void b(T t) {
        // update displayed data in LiveData
        pending.set(true);
        super.b(t);
    }

    @Override
    public void a(l lifecycleOwner, t<? super T> observer) {
        if (lifecycleOwner == null) {
            h.a("owner");
            throw null;
        }
        if (observer == null) {
            h.a("observer");
            throw null;
        }
        // Every wrapper shares one pending flag, so only the first observer to run receives a
        // value.
        if (b()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        // Wrap the observer so that it only receives pending values
        super.a(lifecycleOwner, new ObserverWrapper<>(this, observer));
    }

}
