/*
 * Guards every call with a connectivity check and normalises connection failures into
 * NetworkException. When the checker reports offline, it throws before any request leaves the
 * device.
 */
package evvelin.libraries.network.okhttp.interceptor

import evvelin.libraries.network.checker.NetworkChecker
import evvelin.libraries.network.exception.NetworkException
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class NetworkStateInterceptor constructor(private val networkChecker: NetworkChecker) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        if (!networkChecker.isNetworkAvailable()) {
            throw NetworkException()
        }

        return proceedRequest(chain)
    }

    private fun proceedRequest(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(chain.request())
        } catch (exception: IOException) {
            // The result is always thrown. Known connectivity failures come out wrapped, and any
            // other IOException is rethrown unchanged.
            throw mapException(exception)
        }
    }

    private fun mapException(exception: IOException): IOException {
        return if (exception is ConnectException || exception is SocketTimeoutException || exception is UnknownHostException) {
            // The original exception is kept as the cause, so the specific failure stays
            // inspectable.
            NetworkException(exception)
        } else {
            exception
        }
    }
}
