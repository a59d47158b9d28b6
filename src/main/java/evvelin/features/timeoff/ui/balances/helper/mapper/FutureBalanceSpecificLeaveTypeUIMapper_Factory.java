/*
 * Supplies FutureBalanceSpecificLeaveTypeUIMapper objects through the Provider interface. create()
 * wraps a context provider and a dispatcher provider. get() resolves both, context first and then
 * dispatcher, and hands them to newInstance, which calls the mapper's constructor directly, so
 * each get() builds a fresh mapper.
 */
package evvelin.features.timeoff.ui.balances.helper.mapper;

import android.content.Context;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FutureBalanceSpecificLeaveTypeUIMapper_Factory implements Provider<FutureBalanceSpecificLeaveTypeUIMapper> {
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FutureBalanceSpecificLeaveTypeUIMapper_Factory(Provider<Context> contextProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.contextProvider = contextProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FutureBalanceSpecificLeaveTypeUIMapper get() {
    return newInstance(contextProvider.get(), dispatcherProvider.get());
  }

  public static FutureBalanceSpecificLeaveTypeUIMapper_Factory create(
      Provider<Context> contextProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FutureBalanceSpecificLeaveTypeUIMapper_Factory(contextProvider, dispatcherProvider);
  }

  /**
   * Takes already-resolved values, so a mapper can be built without any providers; get() routes
   * through here so both paths construct the mapper the same way.
   */
  public static FutureBalanceSpecificLeaveTypeUIMapper newInstance(Context context,
      CoroutineDispatcher dispatcher) {
    return new FutureBalanceSpecificLeaveTypeUIMapper(context, dispatcher);
  }
}
