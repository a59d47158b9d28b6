package evvelin.features.home.ui.home.helper.mapper;

import evvelin.features.home.ui.priorityinbox.helper.mapper.PriorityNotificationUIMapper;

import im.a_2;

import in.z_2;

/**
 * Builds a PriorityInboxUIMapper that wraps a PriorityNotificationUIMapper and a dispatcher. A new
 * mapper is created on every get(), and no instance is held here.
 */
public final class PriorityInboxUIMapper_Factory implements a_2 {
  private final a_2<PriorityNotificationUIMapper> notificationMapperProvider;

  private final a_2<z_2> dispatcherProvider;

  public PriorityInboxUIMapper_Factory(
      a_2<PriorityNotificationUIMapper> notificationMapperProvider,
      a_2<z_2> dispatcherProvider) {
    this.notificationMapperProvider = notificationMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PriorityInboxUIMapper get() {
    // The notification mapper is read before the dispatcher, matching the constructor order.
    return newInstance(notificationMapperProvider.get(), dispatcherProvider.get());
  }

  public static PriorityInboxUIMapper_Factory create(
      a_2<PriorityNotificationUIMapper> notificationMapperProvider,
      a_2<z_2> dispatcherProvider) {
    return new PriorityInboxUIMapper_Factory(notificationMapperProvider, dispatcherProvider);
  }

  public static PriorityInboxUIMapper newInstance(PriorityNotificationUIMapper notificationMapper,
      z_2 dispatcher) {
    return new PriorityInboxUIMapper(notificationMapper, dispatcher);
  }
}
