package evvelin.libraries.common.business.data.core

import java.io.IOException

/**
 * As IOException subclasses, these can pass through OkHttp interceptors and calls that only allow
 * IOException.
 */
sealed class RetrofitRemoteDataStoreException(message: String? = null, cause: Throwable? = null) :
    IOException(message, cause) {

    /**
     * The original network-layer exception is kept as cause.
     */
    class NetworkException(message: String? = null, cause: Throwable? = null) :
        RetrofitRemoteDataStoreException(message, cause)

    /**
     * The server exception which ought to be thrown by every remote data store implementation
     * httpStatusCode - http status code (ex- 404), returned from the server
     * errorBody - the raw error body response which is equivalent to the backend error body
     */
    class ServerException(val httpStatusCode: Int, val errorBody: String?, message: String? = null, cause: Throwable? = null) :
        RetrofitRemoteDataStoreException(message, cause)
}
