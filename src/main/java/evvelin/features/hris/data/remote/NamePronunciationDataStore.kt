/*
 * Sends changes to a user's name-pronunciation audio to a remote host through Evvelin calls, each
 * run by the inherited executeRemoteRequest. Uploads send the audio bytes with a file name and
 * return the status text from the reply. Deletions send a JSON body through the employee-update
 * call.
 */
package evvelin.features.hris.data.remote

import android.content.Context
import android.net.Uri

import com.google.gson.Gson

import evvelin.Evvelin
import evvelin.libraries.common.business.data.core.BaseRemoteDataSource
import evvelin.libraries.common.business.data.core.SuspendGOApiResponse
import evvelin.libraries.common.business.data.model.hris.DeleteNamePronunciation
import evvelin.libraries.common.business.data.model.hris.NamePronunciation
import evvelin.libraries.common.business.data.model.hris.Status
import evvelin.libraries.common.business.di.qualifier.IoDispatcher
import evvelin.libraries.common.ui.helper.extension.android.getBytes

import kotlinx.coroutines.CoroutineDispatcher

import java.io.File

class NamePronunciationDataStore(
    private val gson: Gson,
    private val context: Context,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : BaseRemoteDataSource(dispatcher) {

    suspend fun uploadAudio(
        host: String,
        userId: String,
        audioUri: Uri,
    ): String {
        val file = File(audioUri.toString())
        val byteArray = audioUri.getBytes(context)
        // The reply is handled as a Status, and only its status field is returned.
        return executeRemoteRequest<Status> { cont ->
            Evvelin.uploadEmployeeAudio(
                host,
                userId,
                byteArray,
                file.name,
                SuspendGOApiResponse(gson, cont, Status::class.java)
            )
        }.status
    }

    suspend fun deleteAudio(
        host: String,
        userId: String,
        audioInfo: NamePronunciation,
    ) {
        val deleteNamePronunciation = DeleteNamePronunciation(
            DeleteNamePronunciation.UserAudioInfo(
                audioInfo
            )
        )
        // Serialized with the same Gson instance that reads the reply; the Status result is
        // discarded.
        val namePronunciationJson = gson.toJson(deleteNamePronunciation)
        executeRemoteRequest<Status> { cont ->
            Evvelin.updateEmployee(
                host,
                userId,
                namePronunciationJson,
                SuspendGOApiResponse(gson, cont, Status::class.java)
            )
        }
    }
}
