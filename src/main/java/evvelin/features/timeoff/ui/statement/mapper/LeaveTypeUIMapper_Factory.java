package evvelin.features.timeoff.ui.statement.mapper;

import im.a_2;

import in.z_2;

/**
 * Each get() reads the dispatcher provider again and returns a new LeaveTypeUIMapper.
 */
public final class LeaveTypeUIMapper_Factory implements a_2<LeaveTypeUIMapper> {
  private final a_2<z_2> dispatcherProvider;

  public LeaveTypeUIMapper_Factory(a_2<z_2> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LeaveTypeUIMapper get() {
    return newInstance(dispatcherProvider.get());
  }

  public static LeaveTypeUIMapper_Factory create(
      a_2<z_2> dispatcherProvider) {
    return new LeaveTypeUIMapper_Factory(dispatcherProvider);
  }

  /**
   * Builds the mapper directly from a dispatcher already in hand.
   */
  public static LeaveTypeUIMapper newInstance(z_2 dispatcher) {
    return new LeaveTypeUIMapper(dispatcher);
  }
}
