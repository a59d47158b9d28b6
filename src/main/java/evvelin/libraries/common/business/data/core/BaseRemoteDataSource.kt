package evvelin.libraries.common.business.data.core

import evvelin.libraries.network.exception.NetworkException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine
import retrofit2.Response

/**
 * Base Remote data source class to be used across the product
 */
abstract class BaseRemoteDataSource(private val coroutineDispatcher: CoroutineDispatcher) {

    /**
     * Runs the given block on the data source's dispatcher and suspends until the block
     * resumes the passed continuation.
     */
    suspend fun <T> executeRemoteRequest(block: (Continuation<T>) -> Unit) =
        withContext(coroutineDispatcher) {
            // Suspends until block resumes the continuation; never resuming hangs this call, and a
            // second resume throws IllegalStateException.
            suspendCoroutine<T> {
                block(it)
            }
        }

    /**
     * Executes a Retrofit call and returns its body.
     * Throws ServerException for an unsuccessful response and NetworkException when the
     * network layer fails.
     */
    inline fun <reified T> executeRetrofitRemoteRequest(crossinline block: () -> Response<T>): T =
        try {
            // Runs on the caller's context; unlike executeRemoteRequest, no dispatcher switch
            // happens here.
            val response = block()
            if (response.isSuccessful) {
                // A successful response with a null body is still reported as a ServerException.
                response.body()?.let { return it }
                throw RetrofitRemoteDataStoreException.ServerException(
                    httpStatusCode = response.code(),
                    errorBody = response.errorBody()?.string()
                )
            } else
                throw RetrofitRemoteDataStoreException.ServerException(
                    httpStatusCode = response.code(),
                    errorBody = response.errorBody()?.string()
                )
        } catch (e: NetworkException) {
            // Network-layer failures are rethrown as RetrofitRemoteDataStoreException so callers
            // catch one family.
            throw RetrofitRemoteDataStoreException.NetworkException(e.message, e)
        }
}
