/*
 * Supplies the HRISRemoteService on every get() by handing the Retrofit instance from its provider
 * to HRISDataModule.Companion.provideTimeOffRemoteService and returning the result.
 */
package evvelin.features.hris.data.di;

import evvelin.features.hris.data.datasource.remote.service.HRISRemoteService;

import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class HRISDataModule_Companion_ProvideTimeOffRemoteServiceFactory implements Provider<HRISRemoteService> {
  private final Provider<Retrofit> retrofitProvider;

  public HRISDataModule_Companion_ProvideTimeOffRemoteServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HRISRemoteService get() {
    return provideTimeOffRemoteService(retrofitProvider.get());
  }

  public static HRISRemoteService provideTimeOffRemoteService(Retrofit retrofit) {
    // A null from the module method becomes a NullPointerException with this message right away,
    // instead of null reaching the code that receives the service.
    return Objects.requireNonNull(HRISDataModule.Companion.provideTimeOffRemoteService(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HRISDataModule_Companion_ProvideTimeOffRemoteServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new HRISDataModule_Companion_ProvideTimeOffRemoteServiceFactory(retrofitProvider);
  }
}
