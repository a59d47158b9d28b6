/*
 * Builds FutureBalanceLeaveTypeUIMapper objects for Dagger: the factory keeps a provider of the
 * coroutine dispatcher, and each get() pulls a dispatcher from it and passes it to newInstance,
 * which calls the constructor, so every get() yields a new mapper.
 */
package evvelin.features.timeoff.ui.balances.helper.mapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FutureBalanceLeaveTypeUIMapper_Factory implements Provider<FutureBalanceLeaveTypeUIMapper> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FutureBalanceLeaveTypeUIMapper_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FutureBalanceLeaveTypeUIMapper get() {
    return newInstance(dispatcherProvider.get());
  }

  public static FutureBalanceLeaveTypeUIMapper_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FutureBalanceLeaveTypeUIMapper_Factory(dispatcherProvider);
  }

  public static FutureBalanceLeaveTypeUIMapper newInstance(CoroutineDispatcher dispatcher) {
    return new FutureBalanceLeaveTypeUIMapper(dispatcher);
  }
}
