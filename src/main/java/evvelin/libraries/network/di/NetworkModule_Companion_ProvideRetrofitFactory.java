/*
 * Supplies Retrofit for injection by combining three inputs. get resolves the scalars converter
 * factory, the Gson converter factory and the OkHttpClient from their providers, in that order. It
 * passes them to provideRetrofit, which delegates to NetworkModule.Companion and rejects a null
 * result. Each get call resolves all three providers again.
 */
package evvelin.libraries.network.di;

import javax.inject.Provider;

import java.util.Objects;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class NetworkModule_Companion_ProvideRetrofitFactory implements Provider<Retrofit> {
  private final Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Only stores the providers, so none of the three dependencies is built until get runs.
   */
  public NetworkModule_Companion_ProvideRetrofitFactory(
      Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.scalarsConverterFactoryProvider = scalarsConverterFactoryProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Arguments are evaluated left to right, so an exception from the scalars provider stops the
    // Gson and client providers from being called.
    return provideRetrofit(scalarsConverterFactoryProvider.get(), gsonConverterFactoryProvider.get(), okHttpClientProvider.get());
  }

  public static NetworkModule_Companion_ProvideRetrofitFactory create(
      Provider<ScalarsConverterFactory> scalarsConverterFactoryProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_Companion_ProvideRetrofitFactory(scalarsConverterFactoryProvider, gsonConverterFactoryProvider, okHttpClientProvider);
  }

  /**
   * Static entry point for callers that already hold the three instances, bypassing the providers;
   * a null result throws NullPointerException.
   */
  public static Retrofit provideRetrofit(ScalarsConverterFactory scalarsConverterFactory,
      GsonConverterFactory gsonConverterFactory, OkHttpClient okHttpClient) {
    return Objects.requireNonNull(NetworkModule.Companion.provideRetrofit(scalarsConverterFactory, gsonConverterFactory, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
