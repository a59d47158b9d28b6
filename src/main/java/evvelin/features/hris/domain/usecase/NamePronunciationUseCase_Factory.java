/*
 * Creates NamePronunciationUseCase objects for injection from a NamePronunciationRepository
 * provider and a CoroutineDispatcher provider. The factory keeps only the providers. get resolves
 * them on each call and forwards the results to newInstance, the only place the use case
 * constructor is called. If that constructor's parameters change, newInstance, get and create must
 * change to match.
 */
package evvelin.features.hris.domain.usecase;

import evvelin.features.hris.data.repository.NamePronunciationRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class NamePronunciationUseCase_Factory implements Provider<NamePronunciationUseCase> {
  private final Provider<NamePronunciationRepository> employeeNamePronunciationRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public NamePronunciationUseCase_Factory(
      Provider<NamePronunciationRepository> employeeNamePronunciationRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.employeeNamePronunciationRepositoryProvider = employeeNamePronunciationRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NamePronunciationUseCase get() {
    // Each call creates a new use case, and nothing here is memoised.
    return newInstance(employeeNamePronunciationRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static NamePronunciationUseCase_Factory create(
      Provider<NamePronunciationRepository> employeeNamePronunciationRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new NamePronunciationUseCase_Factory(employeeNamePronunciationRepositoryProvider, dispatcherProvider);
  }

  public static NamePronunciationUseCase newInstance(
      NamePronunciationRepository employeeNamePronunciationRepository,
      CoroutineDispatcher dispatcher) {
    return new NamePronunciationUseCase(employeeNamePronunciationRepository, dispatcher);
  }
}
