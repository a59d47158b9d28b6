/*
 * Turns a Retrofit instance into a CommonTimeOffRemoteService by delegating to
 * DataModule.Companion.provideCommonTimeOffRemoteService. get takes a Retrofit from its provider
 * on each call and hands it to the static helper, which refuses a null result.
 */
package evvelin.libraries.common.business.data.di;

import evvelin.libraries.common.business.data.datasource.timeoff.remote.service.CommonTimeOffRemoteService;

import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class DataModule_Companion_ProvideCommonTimeOffRemoteServiceFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_Companion_ProvideCommonTimeOffRemoteServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonTimeOffRemoteService get() {
    return provideCommonTimeOffRemoteService(retrofitProvider.get());
  }

  public static DataModule_Companion_ProvideCommonTimeOffRemoteServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_Companion_ProvideCommonTimeOffRemoteServiceFactory(retrofitProvider);
  }

  public static CommonTimeOffRemoteService provideCommonTimeOffRemoteService(Retrofit retrofit) {
    CommonTimeOffRemoteService service = DataModule.Companion.provideCommonTimeOffRemoteService(retrofit);
    // If the module method returns null, this throws NullPointerException with the given message
    // instead of passing null on to the data source that needs the service.
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
