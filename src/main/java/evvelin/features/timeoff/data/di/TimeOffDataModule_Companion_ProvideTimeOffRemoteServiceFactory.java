/*
 * Supplies a TimeOffRemoteService on demand. It pulls a Retrofit instance from a provider, passes
 * it to the companion provide method of TimeOffDataModule and rejects a null result.
 */
package evvelin.features.timeoff.data.di;

import evvelin.features.timeoff.data.datasource.remote.service.TimeOffRemoteService;

import java.util.Objects;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class TimeOffDataModule_Companion_ProvideTimeOffRemoteServiceFactory implements Provider<TimeOffRemoteService> {
  private final Provider<Retrofit> retrofitProvider;

  public TimeOffDataModule_Companion_ProvideTimeOffRemoteServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TimeOffRemoteService get() {
    // Each call fetches a Retrofit from the provider and runs the static provide method again, so
    // nothing is cached in this class and any reuse depends on the provider.
    return provideTimeOffRemoteService(retrofitProvider.get());
  }

  public static TimeOffDataModule_Companion_ProvideTimeOffRemoteServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new TimeOffDataModule_Companion_ProvideTimeOffRemoteServiceFactory(retrofitProvider);
  }

  public static TimeOffRemoteService provideTimeOffRemoteService(Retrofit retrofit) {
    TimeOffRemoteService service = TimeOffDataModule.Companion.provideTimeOffRemoteService(retrofit);
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
