/*
 * Encodes a bitmap, shrinks large ones, uploads the bytes as an employee avatar and then reports
 * the outcome. All the I/O runs on Dispatchers.IO. On success it also fetches the user through the
 * view model's repository into userRef and starts the session worker. onResult then gets the raw
 * response, the success flag and the fetched user.
 */
package app.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.hris.customfields.StringResponseCapture
import app.interview.DateFormatUtils
import evvelin.Evvelin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import startup.SessionManager
import java.io.ByteArrayOutputStream
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlin.math.ceil

suspend fun uploadImageCoroutine(
    onResult: (responseJson: String, isSuccess: Boolean, user: Any?) -> Unit,
    viewModel: EditProfileImageViewModel,
    userRef: Ref.ObjectRef<Any?>,
    bitmap: Bitmap,
    domain: String,
    userId: String
) {
    val responseJson = withContext(Dispatchers.IO) {
        val responseCapture = Ref.ObjectRef<String>()
        responseCapture.element = ""
        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        var dataBytes = byteArrayOutputStream.toByteArray()

        // byteCount is the decoded pixel memory, not the PNG size.
        if (bitmap.byteCount > 2097152L) {
            val bounds = BitmapFactory.Options()
            bounds.inJustDecodeBounds = true
            BitmapFactory.decodeByteArray(dataBytes, 0, dataBytes.size, bounds)
            // Example: a height of 3000 and a width of 2000 give ratios of 6 and 4, so the sample
            // size is 6. BitmapFactory decodes with a power-of-two factor near that value.
            val heightRatio = ceil(bounds.outHeight.toDouble() / 512.0).toInt()
            val widthRatio = ceil(bounds.outWidth.toDouble() / 512.0).toInt()
            if (heightRatio > 1 || widthRatio > 1) {
                if (heightRatio > widthRatio) {
                    bounds.inSampleSize = heightRatio
                } else {
                    bounds.inSampleSize = widthRatio
                }
            }
            bounds.inJustDecodeBounds = false
            // If decoding fails, the original full-size bitmap is compressed instead.
            val scaledBitmap = BitmapFactory.decodeByteArray(dataBytes, 0, dataBytes.size, bounds) ?: bitmap
            var quality = 100

            // Lower the JPEG quality step by step until the image fits the size limit.
            val newByteArrayOutputStream = ByteArrayOutputStream()
            // Quality goes 100, 95 and on down to 0, which is at most 21 tries. If even quality 0
            // reaches 2097152 bytes, those last bytes are uploaded anyway.
            do {
                newByteArrayOutputStream.reset()
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, quality, newByteArrayOutputStream)
                dataBytes = newByteArrayOutputStream.toByteArray()
                quality -= 5
            } while (quality >= 0 && dataBytes.size >= 2097152L)

            dataBytes = newByteArrayOutputStream.toByteArray()
        }

        // The file name is "android_", then userId, then the current time as yyyy-MM-ddTHH:mm:ssZ.
        // The response is read from responseCapture right after this call returns.
        Evvelin.uploadEmployeeAvatar(
            domain,
            userId,
            dataBytes,
            "android_${userId}_${DateFormatUtils.format(Date(), "yyyy-MM-dd'T'HH:mm:ss'Z'")}",
            StringResponseCapture(responseCapture)
        )

        val response = responseCapture.element
        // Still on the IO dispatcher, so the user fetch and the worker start run off the caller's
        // thread.
        if (viewModel.isSuccessResponse(response)) {
            userRef.element = viewModel.repository.fetchUser(domain, userId)
            SessionManager.getInstance().startSessionWorker(viewModel.app, domain)
        }
        response
    }

    // This runs back on the caller's context. The status is parsed a second time here, and userRef
    // stays as the caller passed it when the upload failed.
    onResult(responseJson, viewModel.isSuccessResponse(responseJson), userRef.element)
}
