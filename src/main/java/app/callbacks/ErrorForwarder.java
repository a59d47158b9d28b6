/*
 * Failure listener that passes the exception from a failed task to a single emitter; the emitter
 * must be a CreateSingle.CreateEmitter, or the cast in onFailure throws.
 */
package app.callbacks;

import operators.CreateSingle;
import reactive.SingleEmitter;
import com.google.android.gms.tasks.OnFailureListener;

public final class ErrorForwarder implements OnFailureListener
{
    public final SingleEmitter observer;

    public ErrorForwarder(final SingleEmitter observer)
    {
        this.observer = observer;
    }

    @Override
    public void onFailure(final Exception e)
    {
        CreateSingle.CreateEmitter emitter = (CreateSingle.CreateEmitter) observer;

        emitter.onError(e);
        emitter.onComplete();
    }
}
