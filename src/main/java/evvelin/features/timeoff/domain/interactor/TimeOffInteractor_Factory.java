/*
 * Provider that builds a TimeOffInteractor. get asks the held repository provider for a
 * TimeOffRepository on every call and passes it to newInstance, so each get returns a new
 * interactor.
 */
package evvelin.features.timeoff.domain.interactor;

import evvelin.features.timeoff.data.repository.TimeOffRepository;

import javax.inject.Provider;

public final class TimeOffInteractor_Factory implements Provider<TimeOffInteractor> {
  private final Provider<TimeOffRepository> timeOffRepositoryProvider;

  public TimeOffInteractor_Factory(Provider<TimeOffRepository> timeOffRepositoryProvider) {
    this.timeOffRepositoryProvider = timeOffRepositoryProvider;
  }

  @Override
  public TimeOffInteractor get() {
    return newInstance(timeOffRepositoryProvider.get());
  }

  public static TimeOffInteractor_Factory create(
      Provider<TimeOffRepository> timeOffRepositoryProvider) {
    return new TimeOffInteractor_Factory(timeOffRepositoryProvider);
  }

  /**
   * Builds the interactor straight from a repository already at hand, without going through a
   * provider.
   */
  public static TimeOffInteractor newInstance(TimeOffRepository timeOffRepository) {
    return new TimeOffInteractor(timeOffRepository);
  }
}
