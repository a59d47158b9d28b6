/*
 * Supplies HRISInteractor instances for dependency injection. On each call, get pulls an
 * HRISRepository from the held provider and passes it to newInstance, which calls the constructor.
 * create is the static way to build the factory itself.
 */
package evvelin.features.hris.domain.interactor;

import evvelin.features.hris.data.repository.HRISRepository;

import javax.inject.Provider;

public final class HRISInteractor_Factory implements Provider<HRISInteractor> {
  private final Provider<HRISRepository> hrisRepositoryProvider;

  public HRISInteractor_Factory(Provider<HRISRepository> hrisRepositoryProvider) {
    this.hrisRepositoryProvider = hrisRepositoryProvider;
  }

  @Override
  public HRISInteractor get() {
    return newInstance(hrisRepositoryProvider.get());
  }

  public static HRISInteractor_Factory create(
      Provider<HRISRepository> hrisRepositoryProvider) {
    return new HRISInteractor_Factory(hrisRepositoryProvider);
  }

  public static HRISInteractor newInstance(HRISRepository hrisRepository) {
    return new HRISInteractor(hrisRepository);
  }
}
