package evvelin.features.timeoff.ui.statement.mapper;

import android.content.Context;

import im.a_2;

import in.z_2;

/**
 * Each get() resolves both the dispatcher and the context, then returns a new StatementUIMapper.
 * Which Context arrives depends on the provider's binding.
 */
public final class StatementUIMapper_Factory implements a_2<StatementUIMapper> {
  private final a_2<z_2> dispatcherProvider;

  private final a_2<Context> contextProvider;

  public StatementUIMapper_Factory(a_2<z_2> dispatcherProvider,
      a_2<Context> contextProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StatementUIMapper get() {
    return newInstance(dispatcherProvider.get(), contextProvider.get());
  }

  public static StatementUIMapper_Factory create(a_2<z_2> dispatcherProvider,
      a_2<Context> contextProvider) {
    return new StatementUIMapper_Factory(dispatcherProvider, contextProvider);
  }

  /**
   * Arguments follow the constructor's order: dispatcher first, then context.
   */
  public static StatementUIMapper newInstance(z_2 dispatcher, Context context) {
    return new StatementUIMapper(dispatcher, context);
  }
}
