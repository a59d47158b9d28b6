/*
 * Supplies LeaveTypeUIMapper objects. It takes a CoroutineDispatcher from its provider and passes
 * it to the mapper's constructor.
 */
package evvelin.features.timeoff.ui.statement.mapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LeaveTypeUIMapper_Factory implements Provider<LeaveTypeUIMapper> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LeaveTypeUIMapper_Factory(Provider<CoroutineDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Asks the provider for a dispatcher on each call and builds a new mapper; this factory caches
   * nothing.
   */
  @Override
  public LeaveTypeUIMapper get() {
    return newInstance(dispatcherProvider.get());
  }

  public static LeaveTypeUIMapper_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LeaveTypeUIMapper_Factory(dispatcherProvider);
  }

  /**
   * Lets a caller that already has a dispatcher build the mapper without a provider.
   */
  public static LeaveTypeUIMapper newInstance(CoroutineDispatcher dispatcher) {
    return new LeaveTypeUIMapper(dispatcher);
  }
}
