/*
 * Consumer that reacts to a FetchResponseProto in one of two ways, chosen by the kind given at
 * construction. Kind 0 writes the response through the writer's storage and then runs a
 * DispatchTask. Any other kind collects one id per entry, fetches through the repository's
 * fetcher, maps the result and flat-maps it into a DispatchTask built from those ids. Both
 * branches subscribe an EmptyObserver on the calling thread. Both rethrow any subscription failure
 * as a NullPointerException whose cause is the original error.
 */
package app.callbacks;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import app.db.room.DispatchTask;
import app.errors.ErrorHooks;
import completable.ForwardingObserver;
import disposables.DisposableHelper;
import functions.Consumer;
import handlers.SchedulerHolder;
import model.Entry;
import observers.EmptyObserver;
import operators.FlatMapSingle;
import proto.FetchResponseProto;
import reactive.Completable;
import reactive.CompletableObserver;
import reactive.Single;
import util.Checks;
import io.reactivex.exceptions.Exceptions;

public final class ActionFunction implements Consumer
{
    /**
     * Selects the branch in apply: 0 for the storage write, every other value for the fetch path.
     */
    final public int kind;
    /**
     * Supplies the writer used by kind 0 and the fetcher used by every other kind; both are read
     * from it on each call, not cached.
     */
    final public ConfigRepository source;

    public ActionFunction(final ConfigRepository source, final int kind)
    {
        this.kind   = kind;
        this.source = source;
    }

    @Override
    public void apply(Object arg0)
    {
        switch (kind)
        {
            case 0:
            {
                // The cast throws ClassCastException if the argument is not a FetchResponseProto.
                FetchResponseProto response = (FetchResponseProto) arg0;
                ResponseWriter writer = source.writer;

                // DispatchTask with code 15 runs only after a successful write; a failure goes to
                // ERROR_HANDLER first, and ErrorMapper then decides whether it is turned into a
                // normal completion.
                Completable completable = writer.storage.write(response)
                        .doOnComplete(new DispatchTask(writer, response, 15))
                        .doOnError(SchedulerHolder.ERROR_HANDLER)
                        .onErrorComplete(ErrorMapper.INSTANCE);

                SchedulerHolder completeHandler = SchedulerHolder.COMPLETE_HANDLER;
                EmptyObserver observer = new EmptyObserver();

                try
                {
                    ForwardingObserver forwarder = new ForwardingObserver(observer, completeHandler);
                    // The forwarder is attached to the observer with setOnce before subscribing,
                    // so disposing the observer can reach the upstream subscription.
                    DisposableHelper.setOnce(observer, forwarder);
                    completable.subscribe(forwarder);

                    return;
                }
                catch (NullPointerException e)
                {
                    // A NullPointerException is rethrown as is, so the catch below never wraps it
                    // a second time.
                    throw e;
                }
                catch (Throwable e)
                {
                    // Fatal errors are rethrown here; all others are reported to ErrorHooks before
                    // being wrapped.
                    Exceptions.throwIfFatal(e);
                    ErrorHooks.onError(e);

                    // other failures can only leave wrapped in a NullPointerException
                    NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    npe.initCause(e);
                    throw npe;
                }
            }

            default:
            {
                FetchResponseProto fetchResponse = (FetchResponseProto) arg0;

                CampaignFetcher fetcher = source.fetcher;
                Set<Object> evtSet = new HashSet<>();

                // An entry whose kind passes Checks.check(kind, 1) contributes its primary id, any
                // other its secondary id; the set drops duplicates, so two entries sharing id X
                // give one element.
                for (Entry entry : fetchResponse.getEntries())
                {
                    evtSet.add(Checks.check(entry.getKind(), 1) ? entry.getPrimary().getId()
                                                                : entry.getSecondary().getId());
                }

                evtSet.toString();

                // The fetch result is mapped with CampaignFetcher.MAPPER before it reaches the
                // flat-map step.
                Single capsResponse = fetcher.fetch().map(CampaignFetcher.MAPPER);
                // DispatchTask with code 20 holds the fetcher and the id set and serves as the
                // mapping function for FlatMapObserver.
                DispatchTask task = new DispatchTask(fetcher, evtSet, 20);
                CompletableObserver observer = new EmptyObserver();
                Objects.requireNonNull(observer, "observer is null");

                try
                {
                    FlatMapSingle.FlatMapObserver parent = new FlatMapSingle.FlatMapObserver<>(observer, task);
                    // onSubscribe receives parent before capsResponse is subscribed, so the
                    // observer holds the disposable before any signal can arrive.
                    observer.onSubscribe(parent);
                    capsResponse.subscribe(parent);

                    return;
                }
                catch (NullPointerException e)
                {
                    throw e;
                }
                catch (Throwable e)
                {
                    Exceptions.throwIfFatal(e);
                    ErrorHooks.onError(e);

                    // other failures can only leave wrapped in a NullPointerException
                    NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    npe.initCause(e);
                    throw npe;
                }
            }
        }
    }
}
