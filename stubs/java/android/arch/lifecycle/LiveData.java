/*
 * Stand-in for the android.arch.lifecycle class of the same name, which no registry serves here
 * (shared/android-build.md): just the members the support library 28.0.0 calls.
 */
package android.arch.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/** Holds a value and hands it to the observers whose owner is at least STARTED. */
public abstract class LiveData<T> {
    private final Map<Observer<? super T>, LifecycleOwner> mObservers = new LinkedHashMap<>();
    private final ArrayList<Observer<? super T>> mActive = new ArrayList<>();
    private T mData;
    private boolean mHasData;

    public void observe(final LifecycleOwner owner, final Observer<? super T> observer) {
        // A repeat observer is silently ignored whatever its owner, whereas the library throws
        // IllegalArgumentException when that observer is already bound to a different owner.
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED || mObservers.containsKey(observer)) {
            return;
        }
        mObservers.put(observer, owner);
        owner.getLifecycle().addObserver(new GenericLifecycleObserver() {
            @Override
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (!mObservers.containsKey(observer)) {
                    source.getLifecycle().removeObserver(this);
                    return;
                }
                if (source.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    removeObserver(observer);
                    source.getLifecycle().removeObserver(this);
                    return;
                }
                setActive(observer, source.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
            }
        });
    }

    private void setActive(Observer<? super T> observer, boolean active) {
        boolean was = mActive.contains(observer);
        if (active == was) {
            return;
        }
        boolean hadActive = !mActive.isEmpty();
        if (active) {
            mActive.add(observer);
            if (!hadActive) {
                onActive();
            }
            // Hands over the stored value every time an observer turns active again; the library
            // tracks versions and skips a value it has already delivered.
            if (mHasData) {
                observer.onChanged(mData);
            }
        } else {
            mActive.remove(observer);
            if (mActive.isEmpty()) {
                onInactive();
            }
        }
    }

    public void removeObserver(Observer<? super T> observer) {
        if (mObservers.remove(observer) != null && mActive.remove(observer) && mActive.isEmpty()) {
            onInactive();
        }
    }

    /**
     * Posts every value separately; the library keeps only the latest pending one.
     */
    protected void postValue(final T value) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                setValue(value);
            }
        });
    }

    /**
     * Has no main-thread check, unlike the library, which throws IllegalStateException off the
     * main thread.
     */
    protected void setValue(T value) {
        mData = value;
        mHasData = true;
        for (Observer<? super T> observer : new ArrayList<>(mActive)) {
            observer.onChanged(value);
        }
    }

    public T getValue() {
        return mHasData ? mData : null;
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    public boolean hasObservers() {
        return !mObservers.isEmpty();
    }

    public boolean hasActiveObservers() {
        return !mActive.isEmpty();
    }
}
