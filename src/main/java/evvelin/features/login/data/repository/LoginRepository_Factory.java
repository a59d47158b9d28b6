/*
 * Builds LoginRepository from a LoginLocalDataSource Provider, linking the login data-source
 * factory to the repository in the injection graph.
 */
package evvelin.features.login.data.repository;

import evvelin.features.login.data.datasource.local.LoginLocalDataSource;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Provider<LoginRepository> {
  private final Provider<LoginLocalDataSource> loginLocalDataSourceProvider;

  public LoginRepository_Factory(Provider<LoginLocalDataSource> loginLocalDataSourceProvider) {
    this.loginLocalDataSourceProvider = loginLocalDataSourceProvider;
  }

  @Override
  public LoginRepository get() {
    // A data source is requested on every call, so it is new each time unless the provider itself
    // caches; this factory holds no instance.
    return newInstance(loginLocalDataSourceProvider.get());
  }

  public static LoginRepository_Factory create(
      Provider<LoginLocalDataSource> loginLocalDataSourceProvider) {
    return new LoginRepository_Factory(loginLocalDataSourceProvider);
  }

  public static LoginRepository newInstance(LoginLocalDataSource loginLocalDataSource) {
    return new LoginRepository(loginLocalDataSource);
  }
}
