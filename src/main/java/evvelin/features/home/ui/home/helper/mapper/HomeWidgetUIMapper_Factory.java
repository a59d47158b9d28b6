package evvelin.features.home.ui.home.helper.mapper;

import im.a_2;

import in.z_2;

/**
 * Combines the priority inbox, team time-off and celebration mappers with a dispatcher into a
 * HomeWidgetUIMapper. Each get() asks all four suppliers again, so any reuse of those mappers must
 * come from the suppliers.
 */
public final class HomeWidgetUIMapper_Factory implements a_2 {
  private final a_2<PriorityInboxUIMapper> priorityInboxUIMapperProvider;

  private final a_2<TeamTimeOffUIMapper> teamTimeOffUIMapperProvider;

  private final a_2<CelebrationUIMapper> celebrationUIMapperProvider;

  private final a_2<z_2> dispatcherProvider;

  public HomeWidgetUIMapper_Factory(a_2<PriorityInboxUIMapper> priorityInboxUIMapperProvider,
      a_2<TeamTimeOffUIMapper> teamTimeOffUIMapperProvider,
      a_2<CelebrationUIMapper> celebrationUIMapperProvider,
      a_2<z_2> dispatcherProvider) {
    this.priorityInboxUIMapperProvider = priorityInboxUIMapperProvider;
    this.teamTimeOffUIMapperProvider = teamTimeOffUIMapperProvider;
    this.celebrationUIMapperProvider = celebrationUIMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public HomeWidgetUIMapper get() {
    return newInstance(priorityInboxUIMapperProvider.get(), teamTimeOffUIMapperProvider.get(), celebrationUIMapperProvider.get(), dispatcherProvider.get());
  }

  public static HomeWidgetUIMapper_Factory create(
      a_2<PriorityInboxUIMapper> priorityInboxUIMapperProvider,
      a_2<TeamTimeOffUIMapper> teamTimeOffUIMapperProvider,
      a_2<CelebrationUIMapper> celebrationUIMapperProvider,
      a_2<z_2> dispatcherProvider) {
    return new HomeWidgetUIMapper_Factory(priorityInboxUIMapperProvider, teamTimeOffUIMapperProvider, celebrationUIMapperProvider, dispatcherProvider);
  }

  /**
   * The argument order here must match get(), create() and the HomeWidgetUIMapper constructor. All
   * four types differ, so a swapped argument fails to compile rather than passing silently.
   */
  public static HomeWidgetUIMapper newInstance(PriorityInboxUIMapper priorityInboxUIMapper,
      TeamTimeOffUIMapper teamTimeOffUIMapper, CelebrationUIMapper celebrationUIMapper,
      z_2 dispatcher) {
    return new HomeWidgetUIMapper(priorityInboxUIMapper, teamTimeOffUIMapper, celebrationUIMapper, dispatcher);
  }
}
