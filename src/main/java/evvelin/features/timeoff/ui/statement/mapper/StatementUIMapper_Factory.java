/*
 * Supplies StatementUIMapper objects. Each one is built from two provided values: a
 * CoroutineDispatcher and an Android Context.
 */
package evvelin.features.timeoff.ui.statement.mapper;

import android.content.Context;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StatementUIMapper_Factory implements Provider<StatementUIMapper> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Context> contextProvider;

  public StatementUIMapper_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Reads both providers on each call, dispatcher first and then context, and returns a new
   * mapper; nothing is cached here.
   */
  @Override
  public StatementUIMapper get() {
    return newInstance(dispatcherProvider.get(), contextProvider.get());
  }

  /**
   * Returns a new factory wrapping the two providers, in the same order as the constructor.
   */
  public static StatementUIMapper_Factory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider) {
    return new StatementUIMapper_Factory(dispatcherProvider, contextProvider);
  }

  /**
   * Builds the mapper directly from a dispatcher and a context, bypassing the providers.
   */
  public static StatementUIMapper newInstance(CoroutineDispatcher dispatcher, Context context) {
    return new StatementUIMapper(dispatcher, context);
  }
}
