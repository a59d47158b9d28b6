package evvelin.libraries.common.business.data.core

import evvelin.libraries.common.business.data.helper.constants.NetworkConstants
import evvelin.libraries.common.business.data.model.common.ErrorResponse

/**
 * The exception object that should be thrown by the data stores
 */
class RemoteDataStoreException(val errorResponse: ErrorResponse?) : Exception() {
    val errorCode: String?
        get() = errorResponse?.ErrorCode
    /**
     * Only ErrorCode "10001" counts; a null errorResponse is never a network error.
     */
    fun isNetworkError() = errorResponse?.ErrorCode == NetworkConstants.NETWORK_ERROR
}
