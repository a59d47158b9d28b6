/*
 * Obtains HomeRemoteService from a Retrofit instance. get() takes Retrofit from its provider and
 * passes it to the static provideHomeRemoteService, which delegates to HomeDataModule.Companion
 * and rejects a null result.
 */
package evvelin.features.home.data.di;

import evvelin.features.home.data.datasource.remote.service.HomeRemoteService;

import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class HomeDataModule_Companion_ProvideHomeRemoteServiceFactory implements Provider<HomeRemoteService> {
  private final Provider<Retrofit> retrofitProvider;

  public HomeDataModule_Companion_ProvideHomeRemoteServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HomeRemoteService get() {
    return provideHomeRemoteService(retrofitProvider.get());
  }

  /**
   * Returns a new factory on each call, wrapping the given Retrofit provider.
   */
  public static HomeDataModule_Companion_ProvideHomeRemoteServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new HomeDataModule_Companion_ProvideHomeRemoteServiceFactory(retrofitProvider);
  }

  public static HomeRemoteService provideHomeRemoteService(Retrofit retrofit) {
    HomeRemoteService service = HomeDataModule.Companion.provideHomeRemoteService(retrofit);
    // A null service from the module throws NullPointerException with this message, so callers of
    // get() never receive null.
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
