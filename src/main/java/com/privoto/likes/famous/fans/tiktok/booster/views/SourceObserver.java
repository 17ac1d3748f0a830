/*
 * Observes an Integer trigger and keeps exactly one source attached to the given MediatorLiveData
 * at a time. Each trigger value goes through function. When the result differs from the current
 * source, the old source is removed and the new one's values are forwarded to the mediator. The
 * current source is tracked in this instance, not in the mediator.
 */
package com.privoto.likes.famous.fans.tiktok.booster.views;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

/**
 * switchMap for a trigger: each trigger value swaps the mediator's source for the LiveData the
 * function gives for it.
 */
public final class SourceObserver implements Observer<Integer> {
    public final Function<Integer, LiveData> function;
    public final MediatorLiveData mediator;
    /**
     * The LiveData now feeding the mediator. It is null before the first trigger and whenever
     * function returned null.
     */
    private LiveData source;

    public SourceObserver(Function<Integer, LiveData> function, MediatorLiveData mediator) {
        this.function = function;
        this.mediator = mediator;
    }

    @Override
    public void onChanged(Integer value) {
        LiveData next = function.apply(value);
        // The same LiveData again keeps its existing subscription. Re-adding it with a new method
        // reference would make MediatorLiveData.addSource throw, because it refuses a source
        // already added with a different observer.
        if (next == source) {
            return;
        }
        if (source != null) {
            // The old source is detached before the new one is attached, so values from a stale
            // source no longer reach the mediator.
            mediator.removeSource(source);
        }
        source = next;
        if (source != null) {
            // Every value of the new source is copied into the mediator unchanged.
            mediator.addSource(source, mediator::setValue);
        }
    }
}
