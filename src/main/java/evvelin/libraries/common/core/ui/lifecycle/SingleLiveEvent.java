package evvelin.libraries.common.core.ui.lifecycle;

import androidx.annotation.MainThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Live data that delivers each set value to its observers only once.
 * @param <T> Type of the data
 */

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private static final String TAG = "SingleLiveEvent";
    private final AtomicBoolean mPending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        hasActiveObservers();
        // Forward a change only while a value is pending
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // Only the first wrapper to run clears the flag. With several observers only one
                // receives each value, and a re-attached observer never gets a stale value
                // replayed.
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @MainThread
    @Override
    public void setValue(T t) {
        // Set before dispatch so the wrapped observers see this value as pending.
        mPending.set(true);
        super.setValue(t);
    }

    /**
     * Triggers the observers once with a null value.
     */
    @MainThread
    public void call() {
        setValue(null);
    }

    /**
     * postValue later reaches setValue on the main thread, which sets the pending flag.
     */
    public void postCall() {
        postValue(null);
    }

}
