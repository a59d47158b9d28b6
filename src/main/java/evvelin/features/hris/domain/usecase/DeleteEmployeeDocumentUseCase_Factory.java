/*
 * Builds DeleteEmployeeDocumentUseCase objects by pairing an HRISRepository with a
 * CoroutineDispatcher, each taken from its own provider. create wraps the two providers in a
 * factory. get resolves both on every call, and newInstance is the one place the use case
 * constructor is called.
 */
package evvelin.features.hris.domain.usecase;

import evvelin.features.hris.data.repository.HRISRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeleteEmployeeDocumentUseCase_Factory implements Provider<DeleteEmployeeDocumentUseCase> {
  private final Provider<HRISRepository> hrisRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DeleteEmployeeDocumentUseCase_Factory(Provider<HRISRepository> hrisRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.hrisRepositoryProvider = hrisRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeleteEmployeeDocumentUseCase get() {
    // Nothing is cached, so each call yields a new use case built from whatever the providers
    // return at that moment.
    return newInstance(hrisRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static DeleteEmployeeDocumentUseCase_Factory create(
      Provider<HRISRepository> hrisRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DeleteEmployeeDocumentUseCase_Factory(hrisRepositoryProvider, dispatcherProvider);
  }

  public static DeleteEmployeeDocumentUseCase newInstance(HRISRepository hrisRepository,
      CoroutineDispatcher dispatcher) {
    return new DeleteEmployeeDocumentUseCase(hrisRepository, dispatcher);
  }
}
