/*
 * Supplies StatementLeaveTypeUIMapper objects. Each one is built with a dispatcher taken from the
 * single Provider<CoroutineDispatcher> this factory holds.
 */
package evvelin.features.timeoff.ui.statement.mapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StatementLeaveTypeUIMapper_Factory implements Provider<StatementLeaveTypeUIMapper> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public StatementLeaveTypeUIMapper_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Resolves the dispatcher again on every call, so each returned mapper is a new object using
   * whatever dispatcher the provider yields.
   */
  @Override
  public StatementLeaveTypeUIMapper get() {
    return newInstance(dispatcherProvider.get());
  }

  public static StatementLeaveTypeUIMapper_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new StatementLeaveTypeUIMapper_Factory(dispatcherProvider);
  }

  /**
   * Direct construction path for callers that already hold a dispatcher.
   */
  public static StatementLeaveTypeUIMapper newInstance(CoroutineDispatcher dispatcher) {
    return new StatementLeaveTypeUIMapper(dispatcher);
  }
}
