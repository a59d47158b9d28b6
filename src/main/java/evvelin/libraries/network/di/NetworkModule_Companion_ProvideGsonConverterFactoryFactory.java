/*
 * Supplies a GsonConverterFactory for injection. get asks the held Gson provider for an instance
 * on every call and passes it to provideGsonConverterFactory, which delegates to
 * NetworkModule.Companion.
 */
package evvelin.libraries.network.di;

import com.google.gson.Gson;

import javax.inject.Provider;

import java.util.Objects;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_Companion_ProvideGsonConverterFactoryFactory implements Provider<GsonConverterFactory> {
  private final Provider<Gson> gsonProvider;

  public NetworkModule_Companion_ProvideGsonConverterFactoryFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideGsonConverterFactory(gsonProvider.get());
  }

  public static NetworkModule_Companion_ProvideGsonConverterFactoryFactory create(
      Provider<Gson> gsonProvider) {
    return new NetworkModule_Companion_ProvideGsonConverterFactoryFactory(gsonProvider);
  }

  /**
   * Objects.requireNonNull turns a null result from the module method into a NullPointerException
   * with a fixed message instead of passing null on.
   */
  public static GsonConverterFactory provideGsonConverterFactory(Gson gson) {
    return Objects.requireNonNull(NetworkModule.Companion.provideGsonConverterFactory(gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
