/*
 * Creates HomeInteractor around a HomeRepository. create() stores the repository provider, and
 * each get() resolves it and constructs a new interactor through newInstance.
 */
package evvelin.features.home.domain.interactor;

import evvelin.features.home.data.repository.HomeRepository;

import javax.inject.Provider;

public final class HomeInteractor_Factory implements Provider<HomeInteractor> {
  private final Provider<HomeRepository> repositoryProvider;

  public HomeInteractor_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeInteractor get() {
    return newInstance(repositoryProvider.get());
  }

  public static HomeInteractor_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new HomeInteractor_Factory(repositoryProvider);
  }

  /**
   * Static entry point that builds the interactor from an already resolved repository, without
   * going through a provider.
   */
  public static HomeInteractor newInstance(HomeRepository repository) {
    return new HomeInteractor(repository);
  }
}
