/*
 * Builds a NamePronunciationRepository from the SessionRepository and the
 * NamePronunciationDataStore. get() asks both providers for a value each time and passes them to
 * newInstance, which calls the repository constructor with the session repository first and the
 * data store second.
 */
package evvelin.features.hris.data.repository;

import evvelin.features.hris.data.remote.NamePronunciationDataStore;
import evvelin.libraries.common.business.data.repository.user.SessionRepository;

import javax.inject.Provider;

public final class NamePronunciationRepository_Factory implements Provider<NamePronunciationRepository> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<NamePronunciationDataStore> namePronunciationDataStoreProvider;

  public NamePronunciationRepository_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<NamePronunciationDataStore> namePronunciationDataStoreProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.namePronunciationDataStoreProvider = namePronunciationDataStoreProvider;
  }

  @Override
  public NamePronunciationRepository get() {
    // No instance is kept between calls, so every get() yields a separate repository holding
    // whatever the two providers return at that moment.
    return newInstance(sessionRepositoryProvider.get(), namePronunciationDataStoreProvider.get());
  }

  public static NamePronunciationRepository_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<NamePronunciationDataStore> namePronunciationDataStoreProvider) {
    return new NamePronunciationRepository_Factory(sessionRepositoryProvider, namePronunciationDataStoreProvider);
  }

  /**
   * Static entry point for callers that already have both dependencies.
   */
  public static NamePronunciationRepository newInstance(SessionRepository sessionRepository,
      NamePronunciationDataStore namePronunciationDataStore) {
    return new NamePronunciationRepository(sessionRepository, namePronunciationDataStore);
  }
}
