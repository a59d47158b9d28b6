package contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import app.attachments2.AttachFilesInput
import app.attachments2.AttachFilesResult
import attachment.Attachment
import camera.attachment.AttachmentResult
import camera.attachment.CameraAttachmentInput

/**
 * The app's activity-result contracts, chosen by kind:
 * 0 asks for one runtime permission (input: the permission name, result: granted or not),
 * 1 takes a photo with CameraAttachmentActivity (input: CameraAttachmentInput, result: AttachmentResult),
 * 2 picks files with FileAttachmentActivity (input: AttachFilesInput, result: AttachFilesResult).
 * A cancelled camera or file screen gives a null result.
 */
class ResultContract<I, O>(private val kind: Int) : ActivityResultContract<I, O>() {

    companion object {
        private const val KEY_FILE_PREFIX_NAME = "KEY_FILE_PREFIX_NAME"
        private const val KEY_IS_CAMERA_ATTACHMENT_SUCCESS = "KEY_IS_CAMERA_ATTACHMENT_SUCCESS"
        private const val KEY_CAMERA_ATTACHMENT_ERROR_CODE = "KEY_CAMERA_ATTACHMENT_ERROR_CODE"
        private const val KEY_ALLOW_MULTIPLE_SELECTION = "KEY_ALLOW_MULTIPLE_SELECTION"
        private const val KEY_IS_FILE_ATTACHMENT_SUCCESS = "KEY_IS_FILE_ATTACHMENT_SUCCESS"
        private const val KEY_FILE_ATTACHMENT_ERROR_CODE = "KEY_FILE_ATTACHMENT_ERROR_CODE"

        // The attachment screens, named so that this contract does not need their classes.
        private const val CAMERA_ATTACHMENT_ACTIVITY = "com.dorvalin.attachment.camera.view.impl.CameraAttachmentActivity"
        private const val FILE_ATTACHMENT_ACTIVITY = "com.dorvalin.attachment.file.view.impl.FileAttachmentActivity"

        /** The Attachment a successful camera screen returns. */
        const val KEY_CAMERA_ATTACHMENT = "KEY_CAMERA_ATTACHMENT"

        /** The list of Attachments a successful file screen returns. */
        const val KEY_FILE_ATTACHMENTS = "KEY_FILE_ATTACHMENTS"

        /** The error code used when a failed screen sends none. */
        private const val UNKNOWN_ERROR = 3
        private val ERROR_CODE_NAMES = listOf("USER_DENIED_STORAGE_PERMISSION", "NO_ATTACHMENT_APPLICATION", "UNKNOWN_ERROR")
    }

    private val permissionContract = ActivityResultContracts.RequestPermission()

    override fun createIntent(context: Context, input: I): Intent = when (kind) {
        0 -> permissionContract.createIntent(context, input as String)
        1 -> Intent().setClassName(context, CAMERA_ATTACHMENT_ACTIVITY)
            .putExtra(KEY_FILE_PREFIX_NAME, (input as CameraAttachmentInput).filePrefixName)
        else -> Intent().setClassName(context, FILE_ATTACHMENT_ACTIVITY)
            .putExtra(KEY_ALLOW_MULTIPLE_SELECTION, (input as AttachFilesInput).allowMultipleSelection)
    }

    @Suppress("UNCHECKED_CAST")
    override fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = when (kind) {
        0 -> permissionContract.getSynchronousResult(context, input as String) as SynchronousResult<O>?
        else -> null
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun parseResult(resultCode: Int, intent: Intent?): O {
        if (kind == 0) return permissionContract.parseResult(resultCode, intent) as O
        if (resultCode != Activity.RESULT_OK || intent == null) return null as O
        return when (kind) {
            1 -> if (intent.getBooleanExtra(KEY_IS_CAMERA_ATTACHMENT_SUCCESS, false)) {
                intent.getParcelableExtra<Attachment>(KEY_CAMERA_ATTACHMENT)?.let { AttachmentResult.Success(it) }
            } else {
                AttachmentResult.Error(errorCodeOf(intent.getStringExtra(KEY_CAMERA_ATTACHMENT_ERROR_CODE)))
            }
            else -> if (intent.getBooleanExtra(KEY_IS_FILE_ATTACHMENT_SUCCESS, false)) {
                AttachFilesResult.Success(intent.getParcelableArrayListExtra<Attachment>(KEY_FILE_ATTACHMENTS).orEmpty())
            } else {
                AttachFilesResult.Error(errorCodeOf(intent.getStringExtra(KEY_FILE_ATTACHMENT_ERROR_CODE)))
            }
        } as O
    }

    /** The attachment screens send their error code by name; codes count from 1 in this order. */
    private fun errorCodeOf(name: String?): Int =
        ERROR_CODE_NAMES.indexOf(name).takeIf { it >= 0 }?.plus(1) ?: UNKNOWN_ERROR
}
