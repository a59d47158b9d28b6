/*
 * Downloads a candidate's attachments into an "attachments" folder under the app's external cache
 * and returns content URIs for them through LiveData. getFileUriListLiveData checks connectivity
 * first, then fetches every attachment in parallel on the IO dispatcher, reusing any file already
 * cached under the same derived name. Each call posts exactly one result: a Success holding one
 * URI per attachment in input order, or a Failure as soon as any attachment yields no file. The
 * other LiveData fields and isLoading are not read or written here.
 */
package candidate.attachments

import android.accounts.NetworkErrorException
import android.app.Application
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.employee.form.EmployeeFormSections
import app.recruit.model.CandidateActionData
import evvelin.libraries.common.business.data.model.common.Attachment
import evvelin.libraries.common.business.data.model.common.ErrorResponse
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CandidateDetailsViewModel(application: Application) :
    AndroidViewModel(application) {
    val attachmentsLiveData = MutableLiveData<CandidateActionData>()
    val errorLiveData = MutableLiveData<ErrorResponse>()
    val loadingLiveData = MutableLiveData<Boolean>()
    var isLoading = false

    /**
     * Success carries the content URIs. Failure carries a NetworkErrorException when offline, or a
     * FileNotFoundException when any attachment failed.
     */
    sealed class AttachmentResult {
        data class Success(val emailAttachments: List<Uri>) : AttachmentResult()
        data class Failure(val exception: Exception) : AttachmentResult()
    }

    /**
     * Each call builds a fresh LiveData, and its value is always set with postValue, including the
     * immediate offline Failure.
     */
    fun getFileUriListLiveData(attachments: List<Attachment>): LiveData<AttachmentResult> {
        val fileListLiveData: MutableLiveData<AttachmentResult> = MutableLiveData()
        if (!EmployeeFormSections.isNetworkConnected(getApplication())) {
            fileListLiveData.postValue(AttachmentResult.Failure(NetworkErrorException()))
            return fileListLiveData
        }
        // The downloads run in viewModelScope, so clearing the ViewModel cancels them and nothing
        // is posted.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Downloads each attachment into the external cache and yields its local file name, or null on failure
                val uriNames = attachments.map {
                    async {
                        val context = getApplication<Application>()
                        var inputStream: InputStream? = null
                        var outputStream: FileOutputStream? = null
                        var incompleteFile: File? = null
                        try {
                            val urlConnection = URL(it.expiringUrls.original)
                            val fileName = Uri.parse(urlConnection.toString()).lastPathSegment
                            // Only the first two dot-separated parts are kept: "report.final.pdf"
                            // with id 42 becomes "report_42.final", and "photo" with id 7 becomes
                            // "photo_7".
                            val fileNameWithId = if (fileName != null) {
                                val splitString = fileName.split(".").toTypedArray()
                                splitString[0] + "_" + it.id + if (splitString.size > 1) "." + splitString[1] else ""
                            } else {
                                null
                            }
                            val cacheDir = File(context.externalCacheDir, "attachments")
                            // If externalCacheDir is null, cacheDir has no parent and creation is
                            // skipped, so the later write fails into the IOException branch. The
                            // result of mkdir is ignored.
                            if (cacheDir.parent != null && !cacheDir.isDirectory && !cacheDir.exists()) {
                                cacheDir.mkdir()
                            }
                            if (fileNameWithId == null) return@async null
                            val destinationFile = File(cacheDir, fileNameWithId)
                            // An existing file is trusted as complete. This holds only because
                            // interrupted downloads are deleted in the finally block.
                            if (destinationFile.exists()) {
                                return@async fileNameWithId
                            }
                            inputStream = urlConnection.openStream()
                            // The file is marked for deletion before it is opened, so a failure
                            // partway through the copy removes the partial file.
                            incompleteFile = destinationFile
                            outputStream = FileOutputStream(destinationFile)
                            val bufferSize = 1024
                            val buffer = ByteArray(bufferSize)
                            // The stream is copied in 1024-byte chunks until read returns -1.
                            var result = inputStream.read(buffer)
                            while (result != -1) {
                                outputStream.write(buffer, 0, result)
                                outputStream.flush()
                                result = inputStream.read(buffer)
                            }
                            // Clearing the mark here keeps the finished file when finally runs.
                            incompleteFile = null
                            return@async fileNameWithId
                        } catch (e: FileNotFoundException) {
                            // download failed, the attachment yields null
                        } catch (e: MalformedURLException) {
                            // invalid attachment url, the attachment yields null
                        } catch (e: IOException) {
                            // download failed, the attachment yields null
                        } finally {
                            // Close errors are swallowed separately, so the input stream is still
                            // closed and the partial file still deleted even if closing the output
                            // stream fails.
                            try {
                                outputStream?.close()
                            } catch (e: IOException) {
                                e.message
                            }
                            try {
                                inputStream?.close()
                            } catch (e: IOException) {
                                e.message
                            }
                            incompleteFile?.delete()
                        }
                        // This is reached only after a caught exception, because the successful
                        // paths return from inside try.
                        null
                    }
                }.awaitAll()
                val context = getApplication<Application>()
                // awaitAll keeps input order, so the URI at each index matches the attachment at
                // that index.
                val uriList = uriNames.map { result ->
                    return@map if (result != null) {
                        val destinationFile = File(context.externalCacheDir, "attachments/$result")
                        // getUriForFile needs a FileProvider registered under this authority whose
                        // paths cover the attachments folder.
                        FileProvider.getUriForFile(context, context.packageName + ".provider", destinationFile)
                    } else {
                        // The first failed attachment posts Failure and abandons the whole batch,
                        // so no Success is posted. Files already downloaded stay cached for the
                        // next call.
                        fileListLiveData.postValue(AttachmentResult.Failure(FileNotFoundException()))
                        return@withContext
                    }
                }
                fileListLiveData.postValue(AttachmentResult.Success(uriList))
            }
        }

        return fileListLiveData
    }
}
