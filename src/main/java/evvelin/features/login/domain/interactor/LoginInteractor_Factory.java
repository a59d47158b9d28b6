/*
 * Creates LoginInteractor objects from a LoginRepository Provider; get pulls a repository and
 * forwards it to newInstance, which calls the constructor.
 */
package evvelin.features.login.domain.interactor;

import evvelin.features.login.data.repository.LoginRepository;

import javax.inject.Provider;

public final class LoginInteractor_Factory implements Provider<LoginInteractor> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public LoginInteractor_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public LoginInteractor get() {
    return newInstance(loginRepositoryProvider.get());
  }

  /**
   * create and the public constructor are interchangeable; neither checks that the provider is
   * non-null, so a null provider only fails once get runs.
   */
  public static LoginInteractor_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new LoginInteractor_Factory(loginRepositoryProvider);
  }

  public static LoginInteractor newInstance(LoginRepository loginRepository) {
    return new LoginInteractor(loginRepository);
  }
}
