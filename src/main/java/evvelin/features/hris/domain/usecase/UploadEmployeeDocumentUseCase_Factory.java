/*
 * Supplies UploadEmployeeDocumentUseCase objects from an HRISRepository provider and a
 * CoroutineDispatcher provider. get resolves both providers in constructor order and passes the
 * values to newInstance. create is the static entry that builds the factory from the two
 * providers.
 */
package evvelin.features.hris.domain.usecase;

import evvelin.features.hris.data.repository.HRISRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UploadEmployeeDocumentUseCase_Factory implements Provider<UploadEmployeeDocumentUseCase> {
  private final Provider<HRISRepository> hrisRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public UploadEmployeeDocumentUseCase_Factory(Provider<HRISRepository> hrisRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.hrisRepositoryProvider = hrisRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UploadEmployeeDocumentUseCase get() {
    return newInstance(hrisRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static UploadEmployeeDocumentUseCase_Factory create(
      Provider<HRISRepository> hrisRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new UploadEmployeeDocumentUseCase_Factory(hrisRepositoryProvider, dispatcherProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the use case without any provider.
   */
  public static UploadEmployeeDocumentUseCase newInstance(HRISRepository hrisRepository,
      CoroutineDispatcher dispatcher) {
    return new UploadEmployeeDocumentUseCase(hrisRepository, dispatcher);
  }
}
