/*
 * Success listener with two roles chosen by kind. Kind 0 hands the task result to a CreateSingle
 * emitter. Any other kind treats the target as FirebaseMessaging and the result as a Handle that
 * may be started.
 */
package app.callbacks;

import com.google.firebase.messaging.FirebaseMessaging;

import disposables.DisposableHelper;
import messaging.Handle;
import operators.CreateSingle;
import resources.Disposable;
import com.google.android.gms.tasks.OnSuccessListener;

public final class ResultConsumer implements OnSuccessListener
{
    public final int kind;
    public final Object target;

    public ResultConsumer(final Object target, final int kind)
    {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(final Object result)
    {
        switch (kind)
        {
            case 0:
                CreateSingle.CreateEmitter emitter = (CreateSingle.CreateEmitter) target;

                // getAndSet swaps in DISPOSED before delivering, so only the first caller that
                // finds a live state delivers; a later call skips straight to onComplete.
                if (emitter.get() != DisposableHelper.DISPOSED)
                {
                    Disposable d = (Disposable) emitter.getAndSet(DisposableHelper.DISPOSED);

                    if (d != DisposableHelper.DISPOSED)
                    {
                        try {
                            // A null result is never passed to accept but reported as a
                            // NullPointerException through the observer's onError.
                            if (result != null) { emitter.observer.accept(result); }
                            else { emitter.observer.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources.")); }
                        } finally {
                            // The previous disposable is released in finally, so it is disposed
                            // even if accept or onError throws.
                            if (d != null) { d.dispose(); }
                        }
                    }
                }

                emitter.onComplete();
                return;

            default:
                FirebaseMessaging instance = (FirebaseMessaging) target;
                Handle handle = (Handle) result;

                if (instance.g.b()) {
                    handle.start();
                }

                return;
        }
    }
}
