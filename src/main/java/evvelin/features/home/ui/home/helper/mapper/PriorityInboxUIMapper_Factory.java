/*
 * Provides PriorityInboxUIMapper instances built from a PriorityNotificationUIMapper and a
 * CoroutineDispatcher. The notification mapper comes from the priorityinbox package and reaches
 * this factory only through its provider, which get() resolves before the dispatcher.
 */
package evvelin.features.home.ui.home.helper.mapper;

import evvelin.features.home.ui.priorityinbox.helper.mapper.PriorityNotificationUIMapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PriorityInboxUIMapper_Factory implements Provider {
  private final Provider<PriorityNotificationUIMapper> notificationMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PriorityInboxUIMapper_Factory(
      Provider<PriorityNotificationUIMapper> notificationMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.notificationMapperProvider = notificationMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PriorityInboxUIMapper get() {
    // Each call yields a new mapper. Whether the notification mapper or the dispatcher is shared
    // between calls depends on their providers.
    return newInstance(notificationMapperProvider.get(), dispatcherProvider.get());
  }

  public static PriorityInboxUIMapper_Factory create(
      Provider<PriorityNotificationUIMapper> notificationMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PriorityInboxUIMapper_Factory(notificationMapperProvider, dispatcherProvider);
  }

  public static PriorityInboxUIMapper newInstance(PriorityNotificationUIMapper notificationMapper,
      CoroutineDispatcher dispatcher) {
    return new PriorityInboxUIMapper(notificationMapper, dispatcher);
  }
}
