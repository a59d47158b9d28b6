/*
 * Copies attachment data into the app cache, and describes or shares attachments through Android
 * content APIs. downloadAttachmentToCache streams a URL into an "attachments" subfolder of the
 * cache and inserts a caller-given suffix into the file name. It reuses a file that already exists
 * and returns a DownloadResult, not an exception, for a null name, a path outside that folder, and
 * URL or I/O errors. fromUri builds an attachment record from a file or content URI, and
 * attachToIntent puts such records on an Intent. The methods share no state.
 */
package app.attachment

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import android.webkit.MimeTypeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import download.DownloadResult
import attachment.Attachment as Attachment2
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.MalformedURLException
import java.net.URL

object AttachmentUtil {
    const val DEFAULT_CODE = 0

    private const val TAG = "oc.a"

    /**
     * All work runs on the IO dispatcher. Both streams are closed in the finally block whether the
     * copy succeeds or fails.
     */
    suspend fun downloadAttachmentToCache(context: Context, urlString: String, suffix: String): DownloadResult =
        withContext(Dispatchers.IO) {
            var fileOutputStream: FileOutputStream? = null
            var inputStream: InputStream? = null
            try {
                val url = URL(urlString)
                // lastPathSegment is null when the URL has no path segments, and that case ends in
                // the "attachmentFileName is null" Error.
                var attachmentFileName = Uri.parse(url.toString()).lastPathSegment
                if (null != attachmentFileName) {
                    val stringBuilder = StringBuilder(attachmentFileName)
                    // The suffix goes before the extension, or at the end when there is none
                    val dotIndex = attachmentFileName.lastIndexOf(".")
                    // Example with suffix "42": "doc.pdf" becomes "doc_42.pdf" and "readme"
                    // becomes "readme_42".
                    stringBuilder.insert(if (dotIndex >= 0) dotIndex else attachmentFileName.length, "_$suffix")
                    attachmentFileName = stringBuilder.toString()
                }
                val cacheDir = context.cacheDir
                val attachmentDir = File(cacheDir, "attachments")

                // mkdir creates only the last level, which is enough because the cache directory
                // is its parent.
                if (attachmentDir.parent != null) {
                    val dir = attachmentDir
                    if (!dir.isDirectory) {
                        if (!dir.exists()) {
                            dir.mkdir()
                        }
                    }
                }
                attachmentFileName?.let {
                    val filePayloadDownload = File(attachmentDir, it)
                    // Canonical paths resolve ".." segments, so a name that escapes attachmentDir
                    // is rejected before any network access. The added separator stops a sibling
                    // such as "attachments2" from matching the prefix.
                    if (!filePayloadDownload.canonicalPath.startsWith(attachmentDir.canonicalPath + File.separator)) {
                        return@let DownloadResult.Error(Exception("attachmentFileName is outside the attachments directory"))
                    }

                    // A file that already exists under this name counts as already downloaded, so
                    // repeated calls reuse it without opening the URL.
                    if (!filePayloadDownload.exists()) {
                        /* Open a connection to that URL. */
                        inputStream = url.openStream()
                        /*
                         * Create the output stream to the file in the attachment cache directory.
                         */
                        val file = File(attachmentDir, it)
                        try {
                            fileOutputStream = FileOutputStream(file)

                            /*
                             * Read bytes to the Buffer until there is nothing more to read
                             * (-1).
                             */
                            val buf =
                                ByteArray(1024)
                            var read = 0
                            // Copies in 1024-byte chunks until read returns -1, and flushes after
                            // each chunk.
                            while (inputStream.read(buf).also { read = it } != -1) {
                                fileOutputStream.write(buf, 0, read)
                                fileOutputStream.flush()
                            }
                        } catch (e: Exception) {
                            // Removes the partial file so a later call's exists() check does not
                            // treat it as complete, then rethrows. IOException subclasses become
                            // Error results in the handlers below.
                            file.delete()
                            throw e
                        }
                    }
                    val uri = Uri.fromFile(filePayloadDownload)
                    DownloadResult.Success(uri)
                }?:DownloadResult.Error(Exception("attachmentFileName is null"))
            } catch (e: FileNotFoundException) {
                // Each handler wraps a new, empty Exception, so the original cause and message do
                // not reach the caller.
                DownloadResult.Error(Exception())
            } catch (e: MalformedURLException) {
                DownloadResult.Error(Exception())
            } catch (e: IOException) {
                DownloadResult.Error(Exception())
            } finally {
                // Each close swallows its own IOException, so a failure closing the output still
                // lets the input be closed.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream?.close()
                    } catch (ioe: IOException) {
                        // Failures while closing are ignored
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream?.close()
                    } catch (ioe: IOException) {
                        // Failures while closing are ignored
                    }
                }
            }
        }

    /**
     * Returns null only when an exception is thrown and logged. Any other scheme yields an empty
     * name, size 0 and "application/octet-stream".
     */
    fun fromUri(context: Context, uri: Uri): Attachment2? {
        var filename: String? = null
        var size: Long = 0
        var mimeType: String? = null
        try {
            if ("file" == uri.scheme) {
                val file = File(uri.path)
                filename = file.name
                size = file.length()
                mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    file.name?.run {
                        // The extension is whatever follows the last dot, unless a slash comes
                        // after that dot. "a.tar.gz" gives "gz", and a name with no dot passes an
                        // empty string. A null lookup result falls back to the default type below.
                        val dotPos = this.lastIndexOf('.')
                        if (0 <= dotPos) {
                            val slashPos = this.lastIndexOf('/')
                            if (slashPos < dotPos) {
                                return@run this.substring(dotPos + 1)
                            }
                        }
                        return@run ""
                    })


            } else if ("content" == uri.scheme) {
                val returnCursor = context.contentResolver.query(uri, null, null, null, null)
                try {
                    if (returnCursor != null && returnCursor.moveToFirst()) {
                        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        val sizeIndex = returnCursor.getColumnIndex(OpenableColumns.SIZE)
                        filename = returnCursor.getString(nameIndex)
                        size = returnCursor.getLong(sizeIndex)
                        mimeType = context.contentResolver.getType(uri)
                    }
                } finally {
                    returnCursor?.close()
                }
                // A reported size of 0 is replaced by the byte count of reading the whole stream.
                // For example, reads of 1024, 1024 and 500 bytes give 2548.
                if (size == 0L) {
                    val `is` = context.contentResolver.openInputStream(uri)
                    if (null != `is`) {
                        try {
                            val buff = ByteArray(1024)
                            var nread: Int
                            while (`is`.read(buff).also { nread = it } >= 0) {
                                size += nread.toLong()
                            }
                        } finally {
                            `is`.close()
                        }
                    }
                }
            }
            val a = Attachment2(filename ?: "", size, mimeType ?: "application/octet-stream", uri)
            return a
        } catch (e: Exception) {
            Log.wtf(TAG, e)
        }
        return null
    }

    /**
     * A null or empty list leaves the intent unchanged. One attachment goes into data. Several go
     * into a ClipData that lists every mime type; the first item is passed to the constructor and
     * the rest are added with addItem.
     */
    fun attachToIntent(intent: Intent, attachments: List<Attachment2>?) {
        if (attachments != null && attachments.size > 0) {
            if (attachments.size == 1) {
                intent.data = attachments[0].uri
            } else {
                val uris: MutableList<ClipData.Item> =
                    ArrayList()
                val mimeTypes: MutableList<String> =
                    ArrayList()
                for (attachment in attachments) {
                    if (attachment != null) {
                        val item = ClipData.Item(attachment.uri)
                        uris.add(item)
                        mimeTypes.add(attachment.mimeType)
                    }
                }
                if (uris.size > 0) {
                    val clipData = ClipData(
                        "Attachments",
                        mimeTypes.toTypedArray(),
                        uris[0]
                    )
                    if (uris.size > 1) {
                        var i = 1
                        val size = uris.size
                        while (i < size) {
                            clipData.addItem(uris[i])
                            i += 1
                        }
                    }
                    intent.clipData = clipData
                }
            }
            // Added in both cases so the receiving component can open the attached URIs.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }
}
