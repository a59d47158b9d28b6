package evvelin.libraries.network.okhttp

/**
 * Headers and updating host against some middle ware specific
 */
interface ClientNetworkInfo {

    /**
     * Both methods receive the same value, derived from the original request URL.
     */
    fun headers(url: String): Map<String, String>

    /**
     * Must return a bare host name; HttpUrl.Builder.host throws on invalid input.
     */
    fun host(url: String): String
}
