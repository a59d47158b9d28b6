/*
 * Assembles HomeWidgetUIMapper from three sub-mappers for the priority inbox, team time off and
 * celebrations, plus a CoroutineDispatcher. Each sub-mapper is itself provided, so one get() here
 * builds the whole chain below it. For example, CelebrationUIMapper pulls in
 * CelebrationUserUIMapper, which pulls in CelebrationHelper.
 */
package evvelin.features.home.ui.home.helper.mapper;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class HomeWidgetUIMapper_Factory implements Provider {
  private final Provider<PriorityInboxUIMapper> priorityInboxUIMapperProvider;

  private final Provider<TeamTimeOffUIMapper> teamTimeOffUIMapperProvider;

  private final Provider<CelebrationUIMapper> celebrationUIMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public HomeWidgetUIMapper_Factory(Provider<PriorityInboxUIMapper> priorityInboxUIMapperProvider,
      Provider<TeamTimeOffUIMapper> teamTimeOffUIMapperProvider,
      Provider<CelebrationUIMapper> celebrationUIMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.priorityInboxUIMapperProvider = priorityInboxUIMapperProvider;
    this.teamTimeOffUIMapperProvider = teamTimeOffUIMapperProvider;
    this.celebrationUIMapperProvider = celebrationUIMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public HomeWidgetUIMapper get() {
    // The providers resolve in the order priority inbox, team time off, celebration, then
    // dispatcher. The four values go to newInstance by position, matching the mapper's
    // constructor.
    return newInstance(priorityInboxUIMapperProvider.get(), teamTimeOffUIMapperProvider.get(), celebrationUIMapperProvider.get(), dispatcherProvider.get());
  }

  public static HomeWidgetUIMapper_Factory create(
      Provider<PriorityInboxUIMapper> priorityInboxUIMapperProvider,
      Provider<TeamTimeOffUIMapper> teamTimeOffUIMapperProvider,
      Provider<CelebrationUIMapper> celebrationUIMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new HomeWidgetUIMapper_Factory(priorityInboxUIMapperProvider, teamTimeOffUIMapperProvider, celebrationUIMapperProvider, dispatcherProvider);
  }

  /**
   * Constructs the combined mapper directly when the four collaborators already exist, bypassing
   * their providers.
   */
  public static HomeWidgetUIMapper newInstance(PriorityInboxUIMapper priorityInboxUIMapper,
      TeamTimeOffUIMapper teamTimeOffUIMapper, CelebrationUIMapper celebrationUIMapper,
      CoroutineDispatcher dispatcher) {
    return new HomeWidgetUIMapper(priorityInboxUIMapper, teamTimeOffUIMapper, celebrationUIMapper, dispatcher);
  }
}
