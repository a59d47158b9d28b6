/*
 * Sends an employee's document delete and upload requests through HRISRemoteService, building each
 * body with HRISRemoteDataSourceUtil. Both paths turn an unsuccessful HTTP reply into
 * ServerException through getOrThrow, and rewrap the network library's NetworkException as
 * RetrofitRemoteDataStoreException.NetworkException. Deletion is a suspend call that returns once
 * the reply arrives. Upload is a cold callbackFlow: it emits Loading with progress while the parts
 * are written, then a single Success, then closes.
 */
package evvelin.features.hris.data.datasource.remote

import android.content.Context
import attachment.Attachment
import evvelin.features.hris.data.datasource.remote.service.HRISRemoteService
import evvelin.features.hris.data.datasource.remote.util.HRISRemoteDataSourceUtil
import evvelin.libraries.common.business.data.core.BaseRemoteDataSource
import evvelin.libraries.common.business.data.core.RetrofitRemoteDataStoreException
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.business.domain.core.FlowResult
import evvelin.libraries.network.exception.NetworkException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import retrofit2.Response

class HRISRemoteDataSource internal constructor(
    private val context: Context,
    private val hrisRemoteService: HRISRemoteService,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : BaseRemoteDataSource(dispatcher) {

    ///////////////////////////////////////////////////////////////////////////
    // Delete Document
    ///////////////////////////////////////////////////////////////////////////

    suspend fun deleteEmployeeDocument(
        id: String,
        fieldId: String,
        attachmentId: String,
        documentId: String
    ) {
        // The caller's fieldId goes in as categoryId, attachmentId as fieldID, and documentId as
        // id.
        val request = HRISRemoteDataSourceUtil.formDeleteUserDocument(
            categoryId = fieldId,
            fieldID = attachmentId,
            id = documentId
        )
        try {
            val response = hrisRemoteService.deleteEmployeeDocument(
                userId = id,
                body = request
            )
            // The body is discarded; this call only serves to throw on a non-successful reply.
            response.getOrThrow()
        } catch (exception: NetworkException) {
            // Only the network library's NetworkException is caught here, so a ServerException
            // from getOrThrow reaches the caller as thrown.
            throw RetrofitRemoteDataStoreException.NetworkException(
                exception.message,
                exception
            )
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // Upload Document
    ///////////////////////////////////////////////////////////////////////////

    fun uploadEmployeeDocument(
        userID: String,
        fieldID: String,
        attachment: Attachment
    ): Flow<FlowResult<Unit>> = callbackFlow {
        // The producer runs only when the flow is collected, so nothing is sent before that.
        try {
            // The context is used only here, to build the multipart parts; each progress value is
            // pushed as Loading and blocks the writing thread while the channel buffer is full.
            val request = HRISRemoteDataSourceUtil.formUploadEmployeeDocumentMultiParts(
                context = context,
                userID = userID,
                fieldID = fieldID,
                attachment = attachment,
                onRequestProgress = { uploadProgress ->
                    trySendBlocking(FlowResult.Loading(uploadProgress))
                }
            )
            val response = hrisRemoteService.uploadEmployeeDocument(
                userId = userID,
                parts = request
            )
            response.getOrThrow()
        } catch (exception: NetworkException) {
            // A thrown exception ends the flow with that error, so the collector never receives
            // Success.
            throw RetrofitRemoteDataStoreException.NetworkException(
                exception.message,
                exception
            )
        }
        // Reached only when getOrThrow did not throw.
        trySendBlocking(FlowResult.Success(Unit))
        // callbackFlow throws IllegalStateException if its block returns while the channel is
        // still open, so the channel must be closed here.
        close()
    }

}

/**
 * The body of a successful reply; any other reply becomes ServerException with its code and error body.
 */
private fun <T> Response<T>.getOrThrow(): T? =
    if (isSuccessful) body()
    else throw RetrofitRemoteDataStoreException.ServerException(code(), errorBody()?.string())
