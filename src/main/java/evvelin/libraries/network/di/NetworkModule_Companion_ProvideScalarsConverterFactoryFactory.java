/*
 * Supplies a ScalarsConverterFactory for injection by delegating to NetworkModule.Companion and
 * rejecting a null result. The factory takes no inputs, so create returns one shared instance,
 * while each get call runs the module method again.
 */
package evvelin.libraries.network.di;

import javax.inject.Provider;

import java.util.Objects;

import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class NetworkModule_Companion_ProvideScalarsConverterFactoryFactory implements Provider<ScalarsConverterFactory> {
  @Override
  public ScalarsConverterFactory get() {
    return provideScalarsConverterFactory();
  }

  public static NetworkModule_Companion_ProvideScalarsConverterFactoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScalarsConverterFactory provideScalarsConverterFactory() {
    return Objects.requireNonNull(NetworkModule.Companion.provideScalarsConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder is initialized on first access, so the shared factory is created on the first
   * create call.
   */
  public static final class InstanceHolder {
    private static final NetworkModule_Companion_ProvideScalarsConverterFactoryFactory INSTANCE = new NetworkModule_Companion_ProvideScalarsConverterFactoryFactory();

    private InstanceHolder() {}
  }
}
