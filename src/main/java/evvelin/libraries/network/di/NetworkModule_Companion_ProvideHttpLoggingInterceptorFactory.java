/*
 * Supplies an HttpLoggingInterceptor for injection by delegating to NetworkModule.Companion and
 * rejecting a null result with NullPointerException; create returns one shared, stateless factory.
 */
package evvelin.libraries.network.di;

import okhttp3.logging.HttpLoggingInterceptor;

import javax.inject.Provider;

import java.util.Objects;

public final class NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory implements Provider<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    return provideHttpLoggingInterceptor();
  }

  public static NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * get calls this each time, so the module method runs on every request to the provider; nothing
   * is cached here.
   */
  public static HttpLoggingInterceptor provideHttpLoggingInterceptor() {
    return Objects.requireNonNull(NetworkModule.Companion.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder is initialized lazily on the first create call, which creates the single instance.
   */
  public static final class InstanceHolder {
    private static final NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory INSTANCE = new NetworkModule_Companion_ProvideHttpLoggingInterceptorFactory();

    private InstanceHolder() {}
  }
}
