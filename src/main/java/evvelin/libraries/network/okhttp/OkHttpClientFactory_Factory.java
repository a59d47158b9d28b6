/*
 * Supplies OkHttpClientFactory for injection. get resolves the network-state, client-request-info
 * and logging interceptors from three providers, left to right, and passes them to newInstance.
 * newInstance calls the OkHttpClientFactory constructor with them in the same order. A new factory
 * is built on every get call, while whether the interceptors are shared depends on what their
 * providers return.
 */
package evvelin.libraries.network.okhttp;

import evvelin.libraries.network.okhttp.interceptor.ClientRequestInfoInterceptor;
import evvelin.libraries.network.okhttp.interceptor.LoggingInterceptor;
import evvelin.libraries.network.okhttp.interceptor.NetworkStateInterceptor;

import javax.inject.Provider;

public final class OkHttpClientFactory_Factory implements Provider<OkHttpClientFactory> {
  private final Provider<NetworkStateInterceptor> networkStateInterceptorProvider;

  private final Provider<ClientRequestInfoInterceptor> clientRequestInfoInterceptorProvider;

  private final Provider<LoggingInterceptor> loggingInterceptorProvider;

  /**
   * Only stores the providers; no interceptor is created until get is called.
   */
  public OkHttpClientFactory_Factory(
      Provider<NetworkStateInterceptor> networkStateInterceptorProvider,
      Provider<ClientRequestInfoInterceptor> clientRequestInfoInterceptorProvider,
      Provider<LoggingInterceptor> loggingInterceptorProvider) {
    this.networkStateInterceptorProvider = networkStateInterceptorProvider;
    this.clientRequestInfoInterceptorProvider = clientRequestInfoInterceptorProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
  }

  @Override
  public OkHttpClientFactory get() {
    return newInstance(networkStateInterceptorProvider.get(), clientRequestInfoInterceptorProvider.get(), loggingInterceptorProvider.get());
  }

  public static OkHttpClientFactory_Factory create(
      Provider<NetworkStateInterceptor> networkStateInterceptorProvider,
      Provider<ClientRequestInfoInterceptor> clientRequestInfoInterceptorProvider,
      Provider<LoggingInterceptor> loggingInterceptorProvider) {
    return new OkHttpClientFactory_Factory(networkStateInterceptorProvider, clientRequestInfoInterceptorProvider, loggingInterceptorProvider);
  }

  /**
   * Usable directly when the three interceptors already exist; the argument order must match the
   * OkHttpClientFactory constructor.
   */
  public static OkHttpClientFactory newInstance(NetworkStateInterceptor networkStateInterceptor,
      ClientRequestInfoInterceptor clientRequestInfoInterceptor,
      LoggingInterceptor loggingInterceptor) {
    return new OkHttpClientFactory(networkStateInterceptor, clientRequestInfoInterceptor, loggingInterceptor);
  }
}
