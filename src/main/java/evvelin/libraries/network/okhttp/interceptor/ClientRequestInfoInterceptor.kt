package evvelin.libraries.network.okhttp.interceptor

import evvelin.libraries.network.okhttp.ClientNetworkInfo
import okhttp3.Interceptor
import okhttp3.Response

class ClientRequestInfoInterceptor constructor(private val clientNetworkInfo: ClientNetworkInfo) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()

        // Update Base-URL for middleware
        val requestUrl = request.url.toString()
        val middleWareUrl = clientNetworkInfo.host(requestUrl)
        // host() must return a bare host name, since HttpUrl.Builder.host throws on an invalid
        // host.
        val url = request.url.newBuilder().host(middleWareUrl).build()

        // Add headers
        val headers = clientNetworkInfo.headers(requestUrl)
        headers.forEach {
            // addHeader appends, so a name already on the request ends up with two values.
            requestBuilder.addHeader(it.key, it.value)
        }

        // Update requestBuilder URL
        requestBuilder.url(url)

        return chain.proceed(requestBuilder.build())
    }
}
