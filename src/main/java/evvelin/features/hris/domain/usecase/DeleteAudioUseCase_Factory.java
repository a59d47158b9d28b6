/*
 * Builds DeleteAudioUseCase objects from two providers, one for a NamePronunciationRepository and
 * one for a CoroutineDispatcher. Each get call asks both providers for a value and passes the
 * values to newInstance. Whether use cases share a repository or dispatcher therefore depends on
 * how those providers are scoped.
 */
package evvelin.features.hris.domain.usecase;

import evvelin.features.hris.data.repository.NamePronunciationRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeleteAudioUseCase_Factory implements Provider<DeleteAudioUseCase> {
  private final Provider<NamePronunciationRepository> employeeNamePronunciationRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DeleteAudioUseCase_Factory(
      Provider<NamePronunciationRepository> employeeNamePronunciationRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.employeeNamePronunciationRepositoryProvider = employeeNamePronunciationRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeleteAudioUseCase get() {
    // Fetches the arguments in constructor order, the repository first and then the dispatcher.
    return newInstance(employeeNamePronunciationRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static DeleteAudioUseCase_Factory create(
      Provider<NamePronunciationRepository> employeeNamePronunciationRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DeleteAudioUseCase_Factory(employeeNamePronunciationRepositoryProvider, dispatcherProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the use case without a factory or any
   * providers.
   */
  public static DeleteAudioUseCase newInstance(
      NamePronunciationRepository employeeNamePronunciationRepository,
      CoroutineDispatcher dispatcher) {
    return new DeleteAudioUseCase(employeeNamePronunciationRepository, dispatcher);
  }
}
