package app.ui.base2;

import android.util.Log;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A {@link LiveData} that delivers each value set with {@link #setValue(Object)} at most once.
 * Only one observer will be notified of changes.
 *
 * <p>To be notified of all events, use {@link LiveData} directly.</p>
 */
public final class SingleLiveEvent<T> extends MutableLiveData<T> {

    /**
     * True while a value has been set and not yet delivered.
     */
    public final AtomicBoolean pending = new AtomicBoolean(false);

    public static final AtomicBoolean getPending(SingleLiveEvent event) {
        return event.pending;
    }

    @Override
    public void setValue(T t) {
        // update displayed data in LiveData
        pending.set(true);
        super.setValue(t);
    }

    @Override
    public void observe(LifecycleOwner lifecycleOwner, Observer<? super T> observer) {
        if (lifecycleOwner == null) {
            Intrinsics.checkParameterIsNotNull(lifecycleOwner, "owner");
            throw null;
        }
        if (observer == null) {
            Intrinsics.checkParameterIsNotNull(observer, "observer");
            throw null;
        }
        // Every wrapper shares one pending flag, so only the first observer to run receives a
        // value.
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        // Wrap the observer so that it only receives pending values
        super.observe(lifecycleOwner, new ObserverWrapper<>(this, observer));
    }

}
