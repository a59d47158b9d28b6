/*
 * Wraps an injected HttpLoggingInterceptor at BASIC level, which logs request and response lines
 * without headers or bodies.
 */
package evvelin.libraries.network.okhttp.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class LoggingInterceptor constructor(private val interceptor: HttpLoggingInterceptor) : Interceptor {

    init {
        // This mutates the injected instance, so other holders of it also log at BASIC.
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        return interceptor.intercept(chain)
    }
}
