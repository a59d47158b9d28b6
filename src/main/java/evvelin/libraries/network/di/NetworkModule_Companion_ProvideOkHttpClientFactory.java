/*
 * Supplies an OkHttpClient for injection. get takes an OkHttpClientFactory from the held provider
 * on each call and passes it to NetworkModule.Companion.provideOkHttpClient, so each client
 * request resolves the factory first.
 */
package evvelin.libraries.network.di;

import evvelin.libraries.network.okhttp.OkHttpClientFactory;

import javax.inject.Provider;

import java.util.Objects;

import okhttp3.OkHttpClient;

public final class NetworkModule_Companion_ProvideOkHttpClientFactory implements Provider<OkHttpClient> {
  private final Provider<OkHttpClientFactory> okHttpClientFactoryProvider;

  public NetworkModule_Companion_ProvideOkHttpClientFactory(
      Provider<OkHttpClientFactory> okHttpClientFactoryProvider) {
    this.okHttpClientFactoryProvider = okHttpClientFactoryProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient(okHttpClientFactoryProvider.get());
  }

  public static NetworkModule_Companion_ProvideOkHttpClientFactory create(
      Provider<OkHttpClientFactory> okHttpClientFactoryProvider) {
    return new NetworkModule_Companion_ProvideOkHttpClientFactory(okHttpClientFactoryProvider);
  }

  /**
   * Can be called without a provider when an OkHttpClientFactory is already at hand; a null return
   * from the module method becomes a NullPointerException.
   */
  public static OkHttpClient provideOkHttpClient(OkHttpClientFactory okHttpClientFactory) {
    return Objects.requireNonNull(NetworkModule.Companion.provideOkHttpClient(okHttpClientFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
