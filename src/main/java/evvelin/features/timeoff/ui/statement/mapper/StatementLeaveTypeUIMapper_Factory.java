package evvelin.features.timeoff.ui.statement.mapper;

import im.a_2;

import in.z_2;

/**
 * Each get() resolves the dispatcher again, so every StatementLeaveTypeUIMapper gets whatever that
 * provider yields at that moment.
 */
public final class StatementLeaveTypeUIMapper_Factory implements a_2<StatementLeaveTypeUIMapper> {
  private final a_2<z_2> dispatcherProvider;

  public StatementLeaveTypeUIMapper_Factory(a_2<z_2> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public StatementLeaveTypeUIMapper get() {
    return newInstance(dispatcherProvider.get());
  }

  public static StatementLeaveTypeUIMapper_Factory create(
      a_2<z_2> dispatcherProvider) {
    return new StatementLeaveTypeUIMapper_Factory(dispatcherProvider);
  }

  /**
   * Builds the mapper directly from a dispatcher already in hand.
   */
  public static StatementLeaveTypeUIMapper newInstance(z_2 dispatcher) {
    return new StatementLeaveTypeUIMapper(dispatcher);
  }
}
