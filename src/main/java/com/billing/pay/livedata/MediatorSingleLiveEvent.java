/*
 * Delivers each value at most once. setValue raises pending, and every observer is wrapped so that
 * it runs only if it can clear that flag. When LiveData replays a stored value to a returning
 * observer, the flag is already cleared and the value is dropped. Because all wrapped observers
 * share the one flag, a value goes to whichever wrapper runs first.
 */
package com.billing.pay.livedata;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A MediatorLiveData whose each value reaches the observer once: a value kept from before is not
 * handed again when the observer comes back (after a configuration change, say).
 */
public class MediatorSingleLiveEvent<T> extends MediatorLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, value -> {
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        // Raised before the value is stored, so the dispatch that setValue triggers finds it set.
        // postValue also ends here on the main thread.
        pending.set(true);
        super.setValue(value);
    }
}
