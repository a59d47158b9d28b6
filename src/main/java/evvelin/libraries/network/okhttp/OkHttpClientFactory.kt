/*
 * Builds the OkHttpClient from three application interceptors, which run in the order they are
 * added. The order matters: the offline check runs first, so no host rewriting or logging happens
 * without a network. Logging runs last, so it records the rewritten URL and added headers.
 */
package evvelin.libraries.network.okhttp

import evvelin.libraries.network.okhttp.interceptor.ClientRequestInfoInterceptor
import evvelin.libraries.network.okhttp.interceptor.LoggingInterceptor
import evvelin.libraries.network.okhttp.interceptor.NetworkStateInterceptor
import okhttp3.OkHttpClient

class OkHttpClientFactory constructor(
    private val networkStateInterceptor: NetworkStateInterceptor,
    private val clientRequestInfoInterceptor: ClientRequestInfoInterceptor,
    private val loggingInterceptor: LoggingInterceptor
) {

    /**
     * Creates an OkHttpClient
     */
    fun create(): OkHttpClient {
        return OkHttpClient.Builder().apply {
            addInterceptor(networkStateInterceptor)
            addInterceptor(clientRequestInfoInterceptor)
            addInterceptor(loggingInterceptor)
        }.build()
    }
}
