/*
 * Offers two static error helpers. createScheduler runs a supplied factory and rethrows any
 * failure, a null result included, through ThrowableWrapper.wrap. onUncaughtError normalizes an
 * error, wrapping unrecognized types in UndeliverableException, prints it, and passes it to the
 * current thread's uncaught-exception handler.
 */
package app.errors;

import util.ThrowableWrapper;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

import java.util.Objects;
import java.util.concurrent.Callable;

import scheduling.TaskScheduler;

public final class ErrorHooks {
  public static TaskScheduler createScheduler(Callable<TaskScheduler> scheduler) {
    try {
      // The NullPointerException from requireNonNull is thrown inside the try, so a null result is
      // also wrapped rather than escaping directly.
      return Objects.requireNonNull(scheduler.call(), "Scheduler Callable result can't be null");
    } catch (Throwable throwable) {
      throw ThrowableWrapper.wrap(throwable);
    }
  }

  public static void onUncaughtError(Throwable e) {
    if (e == null) {
      e =
          new NullPointerException(
              "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
    } else {
      // anything that is not one of the known bug types is wrapped as undeliverable
      boolean wrapAsUndeliverable =
          !(e instanceof OnErrorNotImplementedException)
              && !(e instanceof MissingBackpressureException)
              && !(e instanceof IllegalStateException)
              && !(e instanceof NullPointerException)
              && !(e instanceof IllegalArgumentException)
              && !(e instanceof CompositeException);
      // instanceof also matches subclasses: a NumberFormatException passes through unwrapped as an
      // IllegalArgumentException, while an IOException becomes an UndeliverableException.
      if (wrapAsUndeliverable) {
        e = new UndeliverableException(e);
      }
    }
    e.printStackTrace();
    Thread currentThread = Thread.currentThread();
    Thread.UncaughtExceptionHandler uncaughtExceptionHandler =
        currentThread.getUncaughtExceptionHandler();
    uncaughtExceptionHandler.uncaughtException(currentThread, e);
  }
}
