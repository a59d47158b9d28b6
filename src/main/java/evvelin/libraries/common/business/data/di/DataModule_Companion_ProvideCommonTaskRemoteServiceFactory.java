/*
 * Turns a Retrofit instance into a CommonTaskRemoteService by delegating to
 * DataModule.Companion.provideCommonTaskRemoteService. get asks the Retrofit provider on every
 * call and passes the result to the static helper, which rejects a null service.
 */
package evvelin.libraries.common.business.data.di;

import evvelin.libraries.common.business.data.datasource.task.remote.service.CommonTaskRemoteService;

import javax.inject.Provider;

import java.util.Objects;

import retrofit2.Retrofit;

public final class DataModule_Companion_ProvideCommonTaskRemoteServiceFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  public DataModule_Companion_ProvideCommonTaskRemoteServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CommonTaskRemoteService get() {
    return provideCommonTaskRemoteService(retrofitProvider.get());
  }

  public static DataModule_Companion_ProvideCommonTaskRemoteServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new DataModule_Companion_ProvideCommonTaskRemoteServiceFactory(retrofitProvider);
  }

  public static CommonTaskRemoteService provideCommonTaskRemoteService(Retrofit retrofit) {
    CommonTaskRemoteService service = DataModule.Companion.provideCommonTaskRemoteService(retrofit);
    // A null from the module method fails here with a NullPointerException carrying this message,
    // so callers never receive a null service.
    Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
    return service;
  }
}
